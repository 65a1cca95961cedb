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

        // the cached instance is never assigned here, so a new notification is created when none is set
        fun obtain(context: Context): TSAVChatNotification {
            return instance ?: TSAVChatNotification(context)
        }
    }

    init {
        this.context = context
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every construction, since obtain caches no instance.
        AVChatNotificationChannelCompat26.createNotificationChannel(this.context)
    }

    override fun createActivityIntent(): Intent {
        val intent = Intent()
        val component = ComponentName(context, AVChatActivity::class.java)
        intent.component = component
        // If AVChatActivity is already on top of its task, it gets the intent through onNewIntent
        // instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        return intent
    }
}
