/*
 * Supplies the call notification helper as one application-wide instance whose tap intent opens
 * AVChatActivity.
 */
package com.evratix.thinksnsplus.modules.chat.avchat.notification

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatActivity

class TSAVChatNotification private constructor(context: Context) : AVChatNotification(context) {

    val context: Context

    companion object {

        private var instance: TSAVChatNotification? = null

        fun obtain(context: Context): TSAVChatNotification {
            // The first caller's application context builds and caches the instance; later calls
            // return it whatever context they pass.
            return instance ?: TSAVChatNotification(context.applicationContext).also { instance = it }
        }
    }

    init {
        this.context = context
        // Sets the inherited notificationManager and creates the notification channel once, when
        // the instance is built.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        AVChatNotificationChannelCompat26.createNotificationChannel(this.context)
    }

    override fun createActivityIntent(): Intent {
        val intent = Intent()
        val component = ComponentName(context, AVChatActivity::class.java)
        intent.component = component
        // SINGLE_TOP makes a tap reuse an AVChatActivity already on top instead of stacking
        // another.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }
}
