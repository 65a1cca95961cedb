/*
 * Runs one call's screen from its arguments to teardown. initData picks the incoming or outgoing
 * path, registers three SDK observers and records the chat id that each observer checks. showState
 * is the one place that records the call state and updates the views, the status text and, when
 * minimized, the floating window. hangUp tells the SDK and closes, close alone serves when the
 * peer has already hung up, and onDestroy unregisters the observers and releases the
 * floating-window binding.
 */
package com.evratix.thinksnsplus.modules.chat.avchat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.avchat.constant.CallStateEnum;
import com.evratix.thinksnsplus.modules.chat.avchat.constant.FloatWindowConstant;
import com.evratix.thinksnsplus.modules.chat.avchat.module.FloatWindowService;
import com.evratix.thinksnsplus.modules.chat.avchat.notification.AVChatNotification;
import com.evratix.thinksnsplus.modules.chat.avchat.notification.TSAVChatNotification;

/**
 * The 1:1 call: calling out (KEY_ACCOUNT, KEY_CALL_TYPE) or answering (KEY_CALL_CONFIG), then the call
 * itself. Mute and camera act on the call; hang-up, or the other side hanging up or being busy (command 9),
 * ends it and closes the screen. Minimizing leaves the call in the floating window.
 */
public class AVChatFragment extends TSFragment<IBasePresenter> {
    /**
     * Compared with each control notification's command; for the current chat it warns that the
     * peer is busy and hangs up.
     */
    public static final byte COMMAND_BUSY = 9;

    /**
     * The audio controls show in every state except VIDEO, when the video and surface roots show
     * instead; showState switches them.
     */
    View audioRoot;
    View videoRoot;
    View surfaceRoot;
    private TextView mTvStatus;
    private String mAccount;
    private String mDisplayName;
    private AVChatType mType;
    /**
     * Holds 0 until an id is known: an incoming call sets it in initData, an outgoing one only
     * when call2 succeeds, so observer events are matched against 0 before that.
     */
    private long mChatId;
    /**
     * Stays null when initData returns early; onDestroy reads null as nothing having been
     * registered.
     */
    private CallStateEnum mState;
    /**
     * True while the floating-window service is bound; it takes bindService's result and is
     * cleared when the binding is released.
     */
    private boolean mFloating;

    /**
     * The callee accepted the outgoing call, so the screen moves to the in-call state that matches
     * the call type.
     */
    private final Observer<AVChatCommonEvent> mAckObserver = event -> {
        if (event.getChatId() == mChatId) {
            showState(mType == AVChatType.VIDEO ? CallStateEnum.VIDEO : CallStateEnum.AUDIO);
        }
    };
    /**
     * The peer hung up, so only close() runs; no hang-up is sent from this side.
     */
    private final Observer<AVChatCommonEvent> mHangUpObserver = event -> {
        if (event.getChatId() == mChatId) {
            close();
        }
    };
    private final Observer<AVChatCommonEvent> mControlObserver = event -> {
        if (event.getChatId() == mChatId && event.getCommand() == COMMAND_BUSY) {
            showSnackWarningMessage(getString(R.string.avchat_peer_busy));
            hangUp();
        }
    };
    private FloatWindowService mFloatWindow;
    private final ServiceConnection mFloatConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mFloatWindow = ((FloatWindowService.FloatWindowBinder) service).getService();
            if (mState != CallStateEnum.VIDEO) {
                mFloatWindow.showWaitingState(mState);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mFloatWindow = null;
        }
    };

    public static AVChatFragment newInstance(Bundle bundle) {
        AVChatFragment fragment = new AVChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_avchat;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvStatus = rootView.findViewById(R.id.tv_chat_status);
        rootView.findViewById(R.id.avchat_hang_up).setOnClickListener(v -> hangUp());
        rootView.findViewById(R.id.avchat_accept).setOnClickListener(v -> accept());
        rootView.findViewById(R.id.iv_minisize).setOnClickListener(v -> minimize());
        rootView.findViewById(R.id.avchat_enable_audio).setOnClickListener(v -> {
            // Flips the local mute, then reads it back, so the button's selected state follows the
            // SDK's actual value.
            AVChatManager.getInstance().muteLocalAudio(!AVChatManager.getInstance().isLocalAudioMuted());
            v.setSelected(AVChatManager.getInstance().isLocalAudioMuted());
        });
        rootView.findViewById(R.id.avchat_enable_video).setOnClickListener(v -> {
            AVChatManager.getInstance().muteLocalVideo(!AVChatManager.getInstance().isLocalVideoMuted());
            v.setSelected(AVChatManager.getInstance().isLocalVideoMuted());
        });
    }

    @Override
    protected void initData() {
        // Missing or empty arguments return here, before the observers are registered, mState is
        // set or the session is marked active; onDestroy relies on that.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        if (args.isEmpty()) {
            return;
        }
        AVChatManager.getInstance().muteLocalAudio(false);
        AVChatManager.getInstance().muteLocalVideo(false);
        observe(true);
        mDisplayName = args.getString("KEY_DISPLAY_NAME");
        ((TextView) requireView().findViewById(R.id.tv_name)).setText(mDisplayName);
        // KEY_IN_CALLING selects the incoming path, which needs an AVChatData under
        // KEY_CALL_CONFIG; otherwise KEY_ACCOUNT and KEY_CALL_TYPE place an outgoing call.
        if (args.getBoolean("KEY_IN_CALLING")) {
            AVChatData data = (AVChatData) args.getSerializable("KEY_CALL_CONFIG");
            mAccount = data.getAccount();
            mChatId = data.getChatId();
            mType = data.getChatType();
            showState(CallStateEnum.INCOMING_CALLING);
        } else {
            mAccount = args.getString("KEY_ACCOUNT");
            mType = AVChatType.typeOfValue(args.getInt("KEY_CALL_TYPE"));
            showState(CallStateEnum.OUTGOING_CALLING);
            // A failure or exception from call2 goes through Callback and hangs up.
            AVChatManager.getInstance().call2(mAccount, mType, null, new Callback<AVChatData>() {
                @Override
                public void onSuccess(AVChatData data) {
                    mChatId = data.getChatId();
                }
            });
        }
        AVChatKit.setSessionActive(true);
    }

    private void observe(boolean register) {
        AVChatManager.getInstance().observeCalleeAckNotification(mAckObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(mHangUpObserver, register);
        AVChatManager.getInstance().observeControlNotification(mControlObserver, register);
    }

    private void showState(CallStateEnum state) {
        mState = state;
        // Example: an incoming video call shows the audio controls, the accept button, the video
        // toggle and avchat_video_invite; once accepted it becomes VIDEO, which hides the audio
        // root and the accept button, shows both video roots and sets avchat_in_call as the
        // status.
        boolean video = state == CallStateEnum.VIDEO;
        audioRoot.setVisibility(video ? View.GONE : View.VISIBLE);
        videoRoot.setVisibility(video ? View.VISIBLE : View.GONE);
        surfaceRoot.setVisibility(video ? View.VISIBLE : View.GONE);
        requireView().findViewById(R.id.avchat_accept).setVisibility(state == CallStateEnum.INCOMING_CALLING ? View.VISIBLE : View.GONE);
        requireView().findViewById(R.id.avchat_enable_video).setVisibility(mType == AVChatType.VIDEO ? View.VISIBLE : View.GONE);
        mTvStatus.setText(state == CallStateEnum.OUTGOING_CALLING ? R.string.team_avchat_wait_recieve
                : state == CallStateEnum.INCOMING_CALLING ? (mType == AVChatType.VIDEO ? R.string.avchat_video_invite
                : R.string.avchat_audio_invite) : R.string.avchat_in_call);
        // The floating window is told only while minimized and connected; before
        // onServiceConnected runs, mFloatWindow is still null.
        if (mFloating && mFloatWindow != null) {
            mFloatWindow.showWaitingState(state);
        }
    }

    public CallStateEnum getState() {
        return mState;
    }

    private void accept() {
        AVChatManager.getInstance().accept2(mChatId, new Callback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // The incoming notification is dismissed only after the SDK confirms the accept; a
                // failed accept hangs up through Callback.
                TSAVChatNotification.Companion.obtain(mActivity).cancel(AVChatNotification.INCOMING_ID);
                showState(mType == AVChatType.VIDEO ? CallStateEnum.VIDEO : CallStateEnum.AUDIO);
            }
        });
    }

    /** Leaving the call screen ends the call. */
    @Override
    public void onBackPressed() {
        hangUp();
    }

    private void hangUp() {
        // Passes the current mChatId to the SDK, then closes; the peer's hang-up path skips this
        // call.
        AVChatManager.getInstance().hangUp2(mChatId, null);
        close();
    }

    private void close() {
        // Notifications and the profile flag are cleared here, while unregistering the observers
        // waits for onDestroy after finish().
        TSAVChatNotification.Companion.obtain(mActivity).setCallingNotificationActive(false);
        TSAVChatNotification.Companion.obtain(mActivity).cancel(AVChatNotification.INCOMING_ID);
        TSAVChatProfile.INSTANCE.setActive(false);
        mActivity.finish();
    }

    /** The call goes on in the floating window (which needs the overlay permission) while the app is left. */
    private void minimize() {
        // From API 23 the overlay permission is required; without it the settings screen opens and
        // nothing is minimized, so the user has to tap again after granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mActivity)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + mActivity.getPackageName())));
            return;
        }
        Intent intent = new Intent(mActivity, FloatWindowService.class);
        intent.putExtra("chatType", mState == CallStateEnum.VIDEO ? FloatWindowConstant.VIDEO : FloatWindowConstant.AUDIO);
        intent.putExtra("account", mAccount);
        // Binding and each unbind use the application context; mFloating records whether
        // bindService succeeded, so only a real binding is released.
        mFloating = mActivity.getApplicationContext().bindService(intent, mFloatConnection, Context.BIND_AUTO_CREATE);
        TSAVChatNotification notification = TSAVChatNotification.Companion.obtain(mActivity);
        notification.init(mAccount, mDisplayName);
        notification.setCallingNotificationActive(true);
        mActivity.moveTaskToBack(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFloating) {
            // Cleared before unbinding, so onDestroy does not unbind the same connection a second
            // time.
            mFloating = false;
            mActivity.getApplicationContext().unbindService(mFloatConnection);
        }
    }

    @Override
    public void onDestroy() {
        if (mState != null) {
            observe(false);
            AVChatKit.setSessionActive(false);
        }
        if (mFloating) {
            mActivity.getApplicationContext().unbindService(mFloatConnection);
        }
        super.onDestroy();
    }

    /**
     * Callers override only onSuccess; any failure code or exception from the SDK ends the call
     * through hangUp.
     */
    private abstract class Callback<T> implements AVChatCallback<T> {
        @Override
        public void onFailed(int code) {
            hangUp();
        }

        @Override
        public void onException(Throwable exception) {
            hangUp();
        }
    }
}
