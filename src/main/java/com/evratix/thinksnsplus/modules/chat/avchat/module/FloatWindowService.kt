/*
 * Shows a small overlay window over other apps during an audio or video call. The window can be
 * dragged, or tapped to reopen the call screen. onCreate inflates the layout and adds it to the
 * window manager. onBind then reads chatType and account from the binding intent and fills it in:
 * a status line for audio, or the remote video render for video. onDestroy removes the view and
 * detaches the remote render. Bound clients reach the instance through FloatWindowBinder.
 * FloatWindowConstant.showing and account mirror the window's state for other code.
 */
package com.evratix.thinksnsplus.modules.chat.avchat.module

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatActivity
import com.evratix.thinksnsplus.modules.chat.avchat.constant.CallStateEnum
import com.evratix.thinksnsplus.modules.chat.avchat.constant.FloatWindowConstant

/**
 * 悬浮窗口
 */
class FloatWindowService : Service() {


    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var chatTag: String? = null
    private var floatView: View? = null
    // 通话中小窗口
    var voiceWindowLayout: ConstraintLayout? = null // 语音电话小窗口
    var iconView: ImageView? = null
    var statusView: TextView? = null
    var smallPreviewLayout: FrameLayout? = null // 可视电话小窗口
    var smallPreview: LinearLayout? = null
    var smallPreviewCover: ImageView? = null
    /**
     * The last raw pointer position seen, used to turn each move event into a delta.
     */
    private var lastRawX: Int = 0
    private var lastRawY: Int = 0
    private var rawX: Int = 0
    private var rawY: Int = 0
    /**
     * The press and release positions are compared on release to tell a drag from a tap.
     */
    private var downX: Int = 0
    private var downY: Int = 0
    private var upX: Int = 0
    private var upY: Int = 0
    /**
     * True only from the release of a drag until the next press.
     */
    private var moved: Boolean = false
    /**
     * This default holds until onBind overwrites it from the intent.
     */
    var chatType: String = FloatWindowConstant.AUDIO
    var account: String = "-1"

    override fun onBind(intent: Intent): IBinder {
        // A missing extra falls back to audio, so the voice layout is shown.
        chatType = intent.getStringExtra("chatType") ?: "audio"
        account = intent.getStringExtra("account") ?: ""
        // Content is filled in on each bind; the view itself already exists from onCreate.
        setupFloatWindow()
        return FloatWindowBinder()
    }

    override fun onCreate() {
        super.onCreate()
        // The window is added here, before onBind has chosen any content.
        createFloatView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // floatView is cleared after removal, so this check prevents a second removeView call.
        if (floatView != null) {
            windowManager?.removeView(floatView) // 移除显示
            floatView = null
            FloatWindowConstant.showing = false
        }
        // Passes a null renderer for the last account stored by showRemoteVideo. It runs whether
        // or not a video render was ever set up.
        AVChatManager.getInstance().setupRemoteVideoRender(FloatWindowConstant.account, null, false, 0)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 悬浮窗显示的内容
     */
    private fun setupFloatWindow() {
        // A team chat type or any other value matches neither branch and leaves the layout as
        // inflated.
        if (chatType == FloatWindowConstant.AUDIO) {
            showWaitingState(CallStateEnum.AUDIO)
        } else if (chatType == FloatWindowConstant.VIDEO) {
            showRemoteVideo(account)
        }
        FloatWindowConstant.showing = true
        // Both touch and click listeners are set, and the touch listener's return value decides
        // whether the click still fires.
        floatView?.setOnTouchListener(FloatingListener())

        floatView?.setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                val intent = Intent(this@FloatWindowService, AVChatActivity::class.java)
                // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }

        })

    }

    /**
     * 创建一个悬浮球窗口并设置默认参数
     */
    private fun createFloatView() {
        windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager //系统服务管理器类
        layoutParams = WindowManager.LayoutParams().apply {
            // From API 26, app overlay windows must use TYPE_APPLICATION_OVERLAY; older versions
            // use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            // NOT_FOCUSABLE and NOT_TOUCH_MODAL let touches outside the window and key input reach
            // whatever is beneath it.
            flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // With END gravity, x is measured from the right edge. So x 70 places the window 70 px
            // in from the right, and y places it 210 px down from the top.
            gravity = Gravity.TOP or Gravity.END //悬浮球Gravity位置
            x = 70
            y = 210
        }

        // The parent is null because the window manager, not a view hierarchy, hosts this view.
        floatView = LayoutInflater.from(applicationContext).inflate(R.layout.alert_float_video_layout, null)

        voiceWindowLayout = floatView?.findViewById(R.id.cl_voice_window_layout)
        iconView = floatView?.findViewById(R.id.iv_icon)
        statusView = floatView?.findViewById(R.id.tv_chat_status)
        smallPreviewLayout = floatView?.findViewById(R.id.small_size_preview_layout)
        smallPreview = floatView?.findViewById(R.id.small_size_preview)
        smallPreviewCover = floatView?.findViewById(R.id.smallSizePreviewCoverImg)

        windowManager?.addView(floatView, layoutParams)

    }

    fun showWaitingState(callState: CallStateEnum) {
        // Hides the video preview so only the voice layout shows.
        smallPreviewLayout?.visibility = View.GONE
        voiceWindowLayout?.visibility = View.VISIBLE
        // The AUDIO and VIDEO states show the avchat_in_call string; every other state shows
        // team_avchat_wait_recieve.
        statusView?.text = getString(if (callState == CallStateEnum.AUDIO || callState == CallStateEnum.VIDEO) R.string.avchat_in_call else R.string.team_avchat_wait_recieve)
    }


    /**
     * 渲染对方图像
     * @param account 对方帐号
     */
    fun showRemoteVideo(account: String) {
        // Stored so that onDestroy can detach the render for this same account.
        FloatWindowConstant.account = account
        val smallSizePreviewSurfaceView = AVChatSurfaceViewRenderer(this)
        AVChatManager.getInstance().setupRemoteVideoRender(account, smallSizePreviewSurfaceView, false, 1)
        // A view can have only one parent, so the renderer is removed from any existing parent
        // before it is added here.
        val smallSizeParent = smallSizePreviewSurfaceView.parent as ViewGroup?
        smallSizeParent?.removeView(smallSizePreviewSurfaceView)
        smallPreview?.addView(smallSizePreviewSurfaceView)
        // Keeps this surface in the normal media layer rather than above other surfaces in the
        // window.
        smallSizePreviewSurfaceView.setZOrderMediaOverlay(false)
    }


    /**
     * 绑定Binder
     */
    inner class FloatWindowBinder : Binder() {
        /**
         * Returns the outer service, so a bound client can call showWaitingState or
         * showRemoteVideo directly.
         */
        val service: FloatWindowService
            get() = this@FloatWindowService
    }

    inner class FloatingListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Each press counts as a tap until the release shows otherwise.
                    moved = false
                    // Screen-relative raw coordinates drive the window move and also separate a
                    // drag from a tap.
                    lastRawX = event.rawX.toInt()
                    lastRawY = event.rawY.toInt()
                    downX = event.rawX.toInt()
                    downY = event.rawY.toInt()
                }
                MotionEvent.ACTION_MOVE -> {
                    rawX = event.rawX.toInt()
                    rawY = event.rawY.toInt()
                    layoutParams?.let {
                        // Example: a move from rawX 100 to 130 subtracts 30 from layoutParams.x.
                        it.x = it.x - (rawX - lastRawX)
                        // y follows the pointer because gravity is TOP, while x is inverted
                        // because gravity is END. For example, a move from rawY 200 to 240 adds 40
                        // to layoutParams.y.
                        it.y = it.y + (rawY - lastRawY)
                    }
                    // Applies the new position on every move event.
                    windowManager?.updateViewLayout(floatView, layoutParams) //刷新
                    // Updating the last position makes the next delta relative to this event, not
                    // to the press.
                    lastRawX = rawX
                    lastRawY = rawY
                }
                MotionEvent.ACTION_UP -> {
                    upX = event.rawX.toInt()
                    upY = event.rawY.toInt()
                    // 按下与抬起位置不同视为拖动，消费事件以免触发点击
                    if (Math.abs(downX - upX) >= 1 || Math.abs(downY - upY) >= 1) {
                        moved = true
                    }
                }
                else -> {
                }
            }
            // Returns false on press and move, so the view keeps getting the gesture and can
            // register a click. It returns true only on the release of a drag, which stops the
            // click.
            return moved
        }
    }
}
