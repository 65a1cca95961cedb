/*
 * Turns incoming-call broadcasts into either a shown notification or a started call screen, for
 * both one-to-one and team calls. The two companion builders pack the call details into an intent
 * limited to the app's package. With isIncoming true they broadcast it at once under the
 * notification action; otherwise they wrap it in a PendingIntent under the clicked action, for a
 * notification to fire later. onReceive reads the same extra keys back, branching first on the
 * action and then on EXTRA_IS_TEAM, so the keys written and read must stay identical.
 */
package com.evratix.thinksnsplus.modules.chat.avchat.notification

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit
import com.evratix.thinksnsplus.modules.chat.avchat.TSAVChatProfile
import com.evratix.thinksnsplus.modules.chat.teamavchat.TeamAvChatFragment
import com.evratix.thinksnsplus.modules.chat.teamavchat.util.TeamAVChatProfile

/**
 * @descrip 广播发送通知
 *
 */
class NotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) {
            return
        }

        // Intents without an action are ignored, like null intents above.
        val action = intent.action ?: return

        when (action) {
            // This action only displays a notification through the shared TSAVChatNotification
            // instance and opens no screen.
            ACTION_INCOMING_NOTIFICATION -> if (intent.getBooleanExtra(EXTRA_IS_TEAM, false)) {
                TSAVChatNotification.obtain(context)
                        .showTeamIncomingCallNotification(intent.getIntExtra("callType", 1), intent.getStringExtra("teamId"), intent.getStringExtra("roomId"), intent.getStringArrayListExtra("accounts"), intent.getStringExtra("teamName"))
            } else {
                TSAVChatNotification.obtain(context)
                        .showIncomingCallNotification(intent.getSerializableExtra("avChatData") as AVChatData, intent.getStringExtra("displayName"))
            }
            ACTION_INCOMING_NOTIFICATION_CLICKED -> if (intent.getBooleanExtra(EXTRA_IS_TEAM, false)) {
                // The chatting flag is set before the team screen is started, so it is already
                // true while that screen opens.
                TeamAVChatProfile.getInstance().setTeamAVChatting(true)
                // A received call: this member joins, it did not call. callType defaults to 1, so a
                // missing extra is passed as true.
                TeamAvChatFragment.startTeamAVChat(AVChatKit.getContext(), false,
                        intent.getIntExtra("callType", 1) == 1,
                        intent.getStringExtra("teamId"), intent.getStringExtra("roomId"),
                        intent.getStringArrayListExtra("accounts"), intent.getStringExtra("teamName"))

            } else {
                // A nullable cast here, so a missing call payload simply skips the branch below.
                val avChatData = intent.getSerializableExtra("avChatData") as AVChatData?
                val displayName = intent.getStringExtra("displayName")
                if (avChatData != null) {
                    // incoming call
                    if (!TSAVChatProfile.isActive()) {
                        // Marks the profile active before showing the call, so a second click
                        // while a call is active falls through and does nothing.
                        TSAVChatProfile.setActive(true)
                        TSAVChatProfile.showIncomingCall(avChatData, displayName, 0)
                        return
                    }
                }
            }
        }
    }

    companion object {

        // 来电通知启动的Action
        const val ACTION_INCOMING_NOTIFICATION = "action.avchat.IncomingNotification"
        // 来电通知点击后启动的Action
        const val ACTION_INCOMING_NOTIFICATION_CLICKED = "action.avchat.IncomingNotification.CLICKED"
        /**
         * Chooses team or one-to-one handling under both actions; a missing value reads as false.
         */
        const val EXTRA_IS_TEAM = "bundle_is_team"

        @JvmStatic
        @JvmOverloads
        fun createAVChatClickedIntent(isIncoming: Boolean = true, requestCode: Int = -1, context: Context, avChatData: AVChatData, displayName: String): PendingIntent? {
            val intent = Intent()
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_IS_TEAM, false)
            intent.putExtra("avChatData", avChatData)
            intent.putExtra("displayName", displayName)
            // Example: isIncoming true gives ACTION_INCOMING_NOTIFICATION, an immediate
            // sendBroadcast and a null return; false gives the clicked action inside a
            // PendingIntent.
            intent.action = if (isIncoming) ACTION_INCOMING_NOTIFICATION else ACTION_INCOMING_NOTIFICATION_CLICKED
            return if (isIncoming) {
                context.sendBroadcast(intent)
                null
            } else {
                // With FLAG_UPDATE_CURRENT, a later call with the same requestCode and a matching
                // intent replaces the extras of the existing PendingIntent instead of adding a
                // second one.
                PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        }

        @JvmStatic
        @JvmOverloads
        fun createTeamClickedIntent(isIncoming: Boolean = true, requestCode: Int = -1, context: Context, callType: Int, teamId: String, roomId: String, accounts: ArrayList<String>, teamName: String): PendingIntent? {
            val teamIntent = Intent()
            teamIntent.`package` = context.packageName
            teamIntent.putExtra(EXTRA_IS_TEAM, true)
            teamIntent.putExtra("callType", callType)
            teamIntent.putExtra("teamId", teamId)
            teamIntent.putExtra("roomId", roomId)
            teamIntent.putExtra("teamName", teamName)
            teamIntent.putStringArrayListExtra("accounts", accounts)
            // Same split as the one-to-one builder, with team extras under the keys onReceive
            // reads.
            teamIntent.action = if (isIncoming) ACTION_INCOMING_NOTIFICATION else ACTION_INCOMING_NOTIFICATION_CLICKED
            return if (isIncoming) {
                context.sendBroadcast(teamIntent)
                null
            } else {
                PendingIntent.getBroadcast(context, requestCode, teamIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }

}
