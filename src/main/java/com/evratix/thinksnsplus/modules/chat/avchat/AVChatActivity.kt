package com.evratix.thinksnsplus.modules.chat.avchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppBasePresenter

import kotlin.jvm.JvmStatic

class AVChatActivity : TSActivity<AppBasePresenter<*>, AVChatFragment>() {

    private fun setWindowFlags() {

        // Lets the call screen wake the device and show above the lock screen, and keeps the
        // screen on while it is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isIdle is cleared only by startIncoming and startOutgoing, and onDestroy sets it back. A
        // launch by any other route closes at once.
        if (isIdle) {
            finish()
            return
        }

        TSAVChatProfile.cancelReset()
        setWindowFlags()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the flag so the next start must go through startIncoming or startOutgoing again.
        // A configuration change recreates the same call screen, so the flag stays as it is.
        if (!isChangingConfigurations) {
            isIdle = true
        }
    }

    override fun componentInject() {

    }

    override fun getFragment(): AVChatFragment {
        // The launch extras go to the fragment unchanged. Which keys are present depends on
        // whether the call is incoming or outgoing.
        return AVChatFragment.newInstance(intent.extras)
    }

    companion object {
        // 未经 startIncoming / startOutgoing 启动时为 true，此时界面直接关闭
        var isIdle = true
        const val SOURCE_NOTIFY = 1
        const val SOURCE_DEFAULT = 0
        const val SOURCE_NONE = -1

        /**
         * 接收来电
         */
        fun startIncoming(context: Context, data: AVChatData?, displayName: String?, source: Int) {
            isIdle = false
            val intent = Intent()
            intent.setClass(context, AVChatActivity::class.java)
            // NEW_TASK allows starting from a non-activity context. SINGLE_TOP reuses a call
            // screen already on top instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("KEY_CALL_CONFIG", data)
            intent.putExtra("KEY_DISPLAY_NAME", displayName)
            // true marks an incoming call, which carries the call data. Outgoing calls set false
            // and pass an account and call type instead.
            intent.putExtra("KEY_IN_CALLING", true)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }

        /**
         * 拨打电话
         */
        @JvmStatic
        fun startOutgoing(context: Context, account: String?, displayName: String?, callType: Int, source: Int) {
            isIdle = false
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.setClass(context, AVChatActivity::class.java)
            intent.putExtra("KEY_ACCOUNT", account)
            intent.putExtra("KEY_DISPLAY_NAME", displayName)
            intent.putExtra("KEY_IN_CALLING", false)
            intent.putExtra("KEY_CALL_TYPE", callType)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }
}
