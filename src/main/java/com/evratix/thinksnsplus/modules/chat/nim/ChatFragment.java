/*
 * Runs one NIM chat screen for either a one-to-one (P2P) session or a team session, identified by
 * the account and session type held in the fragment's arguments. initData sets the title and asks
 * the presenter for group details, and updateTeamInfo later stores the Team that calls and member
 * selection rely on. Taps on the "more" panel built by getActionList go to actionClickListener,
 * which checks friendship both ways in P2P chats and then asks for runtime permissions before
 * starting a picker, a camera, a call or a file browser. For team calls, a member picker returns
 * the chosen accounts through onActivityResult to the presenter. Incoming messages are filtered to
 * the open session, and event bus subscribers refresh the title or react to a group quit.
 */
package com.evratix.thinksnsplus.modules.chat.nim;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.trycatch.mysnackbar.Prompt;
import com.evratix.baseproject.nim.manager.eventbus.TSNIMRefreshEvent;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.baseproject.widget.popwindow.PermissionPopupWindow;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.ToastUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.TSNimChatFragment;
import com.evratix.thinksnsplus.data.beans.NimChatGroupBean;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatActivity;
import com.evratix.thinksnsplus.modules.chat.file.FileBrowseActivity;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.evratix.thinksnsplus.modules.chat.nim.actions.TsMoreAction;
import com.evratix.thinksnsplus.modules.chat.nim.init.TSNIMHelper;
import com.evratix.thinksnsplus.modules.chat.select.SingleSelectFriendActivity;
import com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember.SelectMemberFragment;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ChatFragment extends TSNimChatFragment<ChatContract.Presenter> implements ChatContract.View {

    /**
     * Request codes for the team member picker; onActivityResult reads them back to choose audio
     * or video, so 1001 means audio and 1002 means video.
     */
    public static final int REQUEST_CODE_SELECT_MEMBER_AUDIO = 1001;
    public static final int REQUEST_CODE_SELECT_MEMBER_VIDEO = 1002;

    /**
     * Ids given to each TsMoreAction and passed back to actionClickListener as its Integer
     * argument, so each must differ from the others and match the switch cases there.
     */
    public static final int ACTION_TYPE_IMAGE = 31;
    public static final int ACTION_TYPE_CAMERA = 32;
    public static final int ACTION_TYPE_VIDEO_CALL = 33;
    public static final int ACTION_TYPE_VOICE_CALL = 34;
    public static final int ACTION_TYPE_FILE = 35;
    public static final int ACTION_TYPE_TRANSFER = 36;
    public static final int ACTION_TYPE_BUSINESS_CARD=37;
    public static final int ACTION_TYPE_COLLECTION=38;

    /**
     * Kept as a field so the popup's own click listeners can hide it; each call to
     * showPermissionPopup replaces it.
     */
    public ActionPopupWindow permissionPopupWindow;
    /**
     * Read from shared preferences in initData on every data load.
     */
    public NotifationConfigBean notifyConfig;

    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The argument becomes the popup's first item text, and the title is always the camera
     * permission name.
     */
    private void showCameraPermissionPopup(String permission) {
        showPermissionPopup(getString(R.string.camera_permission), permission);
    }

    /**
     * Needs both camera and microphone, and the RxPermissions request emits true only when every
     * listed permission is granted. Callers check that team is non-null first, because its id
     * seeds the picker. The chosen members come back in onActivityResult under the request code
     * picked here.
     */
    private void startSelectTeamMembers(boolean isVideoCall) {
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        SelectMemberFragment.Companion.startMultiple(mActivity, isVideoCall ? REQUEST_CODE_SELECT_MEMBER_VIDEO : REQUEST_CODE_SELECT_MEMBER_AUDIO, team.getId(), null);
                    } else {
                        showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion));
                    }
                });
    }

    /**
     * Switches this fragment to another session. account, sessionType and anchor must be set
     * before initData and initChatView, because both read them, and initData branches on
     * sessionType.
     */
    public void handleNewIntent(Bundle bundle) {
        setArguments(bundle);
        // A null bundle leaves getArguments null, so the current session stays as it is.
        if (getArguments() != null) {
            account = bundle.getString("account");
            sessionType = (SessionTypeEnum) bundle.getSerializable("type");
            anchor = (IMMessage) bundle.getSerializable("anchor");
            getArguments().putString("account", account);
            getArguments().putSerializable("type", sessionType);
            getArguments().putSerializable("anchor", anchor);
            LogUtils.d("onNewIntent: sessionId: " + account);
            initData();
            initChatView(mRootView);
        }
    }

    /**
     * Runs on the main thread because it shows a snackbar.
     */
    @Subscriber(tag = "group_quit", mode = ThreadMode.MAIN)
    public void deleteGroup(String[] msgInfo) {
        // Index 1 is shown as the error text and index 0 is the id passed to getGroupChatInfo, so
        // the array needs at least two entries. Only the open group's chat acts on it.
        if (!msgInfo[0].equals(account)) {
            return;
        }
        showSnackErrorMessage(msgInfo[1]);
        mPresenter.getGroupChatInfo(msgInfo[0]);
    }

    @Override
    public List<BaseAction> getActionList() {
        // Entries are added in a fixed order. Transfer is added only for P2P, so a team chat gets
        // seven actions and a P2P chat gets eight.
        List<BaseAction> actions = new ArrayList<>();
        actions.add(new TsMoreAction(R.mipmap.ico_chat_type_img, R.string.chat_action_image, ACTION_TYPE_IMAGE, actionClickListener));
        actions.add(new TsMoreAction(R.mipmap.ico_chat_type_camera, R.string.chat_action_shoot, ACTION_TYPE_CAMERA, actionClickListener));
        actions.add(new TsMoreAction(R.mipmap.ico_chat_type_video, R.string.chat_action_video_call, ACTION_TYPE_VIDEO_CALL, actionClickListener));
        actions.add(new TsMoreAction(R.mipmap.ico_chat_type_voice, R.string.chat_action_voice_call, ACTION_TYPE_VOICE_CALL, actionClickListener));
        actions.add(new TsMoreAction(R.mipmap.ico_chat_type_file, R.string.chat_action_file, ACTION_TYPE_FILE, actionClickListener));
        if (sessionType == SessionTypeEnum.P2P) {
            actions.add(new TsMoreAction(R.mipmap.ico_chat_type_transfer, R.string.chat_action_transfer, ACTION_TYPE_TRANSFER, actionClickListener));
        }
        actions.add(new TsMoreAction(R.mipmap.ico_chat_type_card, R.string.chat_action_business_card, ACTION_TYPE_BUSINESS_CARD, actionClickListener));
        actions.add(new TsMoreAction(R.mipmap.ico_chat_type_collect, R.string.chat_action_collection, ACTION_TYPE_COLLECTION, actionClickListener));

        return actions;
    }

    /**
     * A Kotlin Function1 returning Unit, so every path returns null. In P2P chats the first failed
     * friendship check (mine, then theirs) shows its toast and stops the action. Team chats skip
     * both checks.
     */
    public Function1<Integer, Unit> actionClickListener = integer -> {
        if (SessionTypeEnum.P2P == sessionType) {
            if (!mPresenter.isMyFriend(account)) {
                ToastUtils.showToast(mActivity, getString(R.string.is_not_my_friend_tip));
                return null;
            } else if (!mPresenter.isHisFriend(account)) {
                ToastUtils.showToast(mActivity, getString(R.string.not_their_friend_tip));
                return null;
            }
        }

        switch (integer) {
            case ACTION_TYPE_IMAGE:
                // Picking images needs storage and camera access, and a single denial shows the
                // warning instead of the picker.
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                pickImage();
                            } else {
                                showSnackWarningMessage(getString(R.string.please_open_storage_and_camera_permisssion));
                            }
                        });

                break;
            // Shooting also needs the microphone, presumably for video capture, so four
            // permissions must all be granted.
            case ACTION_TYPE_CAMERA:
                mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                startShooting();
                            } else {
                                showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_and_storage_permisssion));
                            }
                        });
                break;

            // Both call types share one permission request, and the integer decides after the
            // grant which call starts. On denial the popup shows the warning text as its first
            // item.
            case ACTION_TYPE_VIDEO_CALL:
            case ACTION_TYPE_VOICE_CALL:
                LogUtils.d("onActionListener click type: " + integer);
                mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                if (integer == ACTION_TYPE_VIDEO_CALL) {
                                    startVideoCall();
                                } else {
                                    startAudioCall();
                                }
                            } else {
                                showCameraPermissionPopup(getString(R.string.please_open_camera_and_mic_and_storage_permisssion));
                            }
                        });
                break;
            case ACTION_TYPE_FILE:
                // requestEach emits one Permission result per permission, one here. Granted opens
                // the file browser with request code 13. A denial that can still show a rationale
                // only logs. A lasting denial offers the settings popup.
                mRxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                startActivityForResult(new Intent(mActivity, FileBrowseActivity.class), 13);
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                LogUtils.d("read storage shouldShowRequestPermissionRationale");
                            } else {
                                LogUtils.d("read storage denied");
                                showPermissionPopup(getString(R.string.storage_permission), getString(R.string.no_permission));
                            }
                        });
                break;
            case ACTION_TYPE_BUSINESS_CARD:
                // In a team chat "-1" is passed instead of the team account.
                SingleSelectFriendActivity.startForResult(mActivity, sessionType == SessionTypeEnum.P2P ?
                                account : "-1", 14);
                break;
            case ACTION_TYPE_COLLECTION:
                // Opens the collection screen with startActivity, so no result returns here.
                startActivity(new Intent(mActivity, MineCircleContainerActivity.class));
                break;
        }

        return null;
    };

    @Override
    protected int setRightImg() {
        // The right title icon, whose tap is handled by setRightClick.
        return R.mipmap.ico_title_more_black;
    }

    /** The title bar's button: the chat's info. */
    @Override
    protected void setRightClick() {
        ChatInfoActivity.start(mActivity, account, sessionType);
    }

    @Override
    public SessionTypeEnum getChatType() {
        return sessionType;
    }

    @Override
    public String getCurrentToChatUserId() {
        return account;
    }

    @Override
    public void initData() {
        // Runs the base setup first, then loads the settings and the title for the current
        // sessionType.
        super.initData();
        notifyConfig = (NotifationConfigBean) SharePreferenceUtils.getObject(getContext().getApplicationContext(), "sp_notifacation_settings");
        if (sessionType == SessionTypeEnum.P2P) {
            // A P2P title comes straight from the presenter's name lookup. A team title is not set
            // here; updateTeamInfo or setGroupName sets it when called.
            setCenterText(mPresenter.getUserName(account));
        } else if (sessionType == SessionTypeEnum.Team) {
            mPresenter.getGroupChatInfo(account);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs before the result check, so the base class sees every result, including
        // cancelled ones.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // team here is the one stored by updateTeamInfo. For example, code 1002 passes false as
        // the last argument, which means a video call.
        if (requestCode == REQUEST_CODE_SELECT_MEMBER_AUDIO || requestCode
                == REQUEST_CODE_SELECT_MEMBER_VIDEO) {
            ArrayList<String> accounts = data.getStringArrayListExtra(
                    "SELECT_USER_LIST");
            mPresenter.createTeamAvChat(accounts, team, REQUEST_CODE_SELECT_MEMBER_AUDIO == requestCode);
        }
    }

    @Override
    public void onMessageIncoming(List<IMMessage> messages) {
        // A null or empty list is dropped before indexing, so get(0) below is safe from an empty
        // list.
        if (CommonUtil.isEmpty(messages)) {
            return;
        }
        LogUtils.d("onMessageIncoming  message size: " + messages.size());
        // Only the first message is logged, but the whole list goes to the presenter.
        IMMessage message = messages.get(0);
        LogUtils.d("message type: " + message.getMsgType() + "  msg content" + message.getContent() + "   message attach:" + message.getAttachStr());
        mPresenter.dealMessages(messages);
    }

    @Override
    public void onMessageReceivedWithUserInfo(List<IMMessage> messages) {
        LogUtils.d("onMessageReceivedWithUserInfo messages size: " + messages.size());
        // 只接收在当前聊天界面的消息
        List<IMMessage> current = new ArrayList<>();
        // A message must match both session id and session type, so the same id under a different
        // session type is skipped.
        for (IMMessage message : messages) {
            if (message.getSessionId().equals(account) && message.getSessionType() == sessionType) {
                current.add(message);
            }
        }
        // Receipts are sent only when at least one message belonged to this chat.
        if (!current.isEmpty()) {
            messageListPanel.onIncomingMessage(current);
            // 发送已读回执
            messageListPanel.sendReceipt();
        }
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        // When either friendship direction is missing in a P2P chat, a tip message with the
        // matching warning is posted and true is returned without calling super.sendMessage, so
        // the message is not sent. Team chats always go to super.
        if (SessionTypeEnum.P2P == sessionType) {
            if (!mPresenter.isMyFriend(account) || !mPresenter.isHisFriend(account)) {
                if (!mPresenter.isMyFriend(account)) {
                    TSNIMMessageUtils.sendTipMessage(msg, getString(R.string.is_not_my_friend_tip));
                } else if (!mPresenter.isHisFriend(account)) {
                    TSNIMMessageUtils.sendTipMessage(msg, getString(R.string.not_their_friend_tip));
                }
                return true;
            }
        }
        return super.sendMessage(msg);
    }

    @Override
    public void setGroupName(String name) {
        setCenterText(name);
    }

    @Override
    public void setTitle(String name) {
        setCenterText(name);
    }

    @Override
    public void snackViewDismissWhenTimeOut(Prompt prompt) {
        // Only an error prompt closes the hosting activity when it times out; other prompts just
        // disappear.
        if (prompt == Prompt.ERROR) {
            mActivity.finish();
        }
    }

    @Override
    public void updateCenterText(UserInfoBean notifyBean) {
        setCenterText(notifyBean.getShowName());
    }

    @Subscriber(tag = "group_update_group_info")
    public void updateCurrent(NimChatGroupBean chatGroupBean) {
        // Group info events for other groups are ignored; only a matching id renames this chat.
        if (chatGroupBean.getId().equals(getCurrentToChatUserId())) { // 当前群信息变化
            setCenterText(chatGroupBean.getName());
        }
    }

    @Override
    public void updateTeamInfo(Team team) {
        // A null team leaves the stored team and title as they were.
        if (team == null) {
            return;
        }
        this.team = team;
        setTitle(team.getName());
        // The right title button, which opens chat info, shows only when isMyTeam is true.
        mToolbarRight.setVisibility(team.isMyTeam() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateUserInfoForRefreshList(UserInfoBean user, TSNIMRefreshEvent refreshEvent) {

    }

    /**
     * 发起视频通话
     */
    public void startVideoCall() {
        // Without a logged-in NIM status the method returns before collapsing the panels.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            ToastUtils.showToast(getContext(), R.string.not_connect_to_server);
            return;
        }
        if (getChatType() == SessionTypeEnum.P2P) {
            // The call starts only when cached user info exists for the account; otherwise nothing
            // launches, but the panels below still collapse.
            UserInfoBean userInfo = TSNIMHelper.getInstance().getUserInfoBean(account);
            if (userInfo != null) {
                AVChatActivity.startOutgoing(mActivity, account, userInfo.getShowName(), AVChatType.VIDEO.getValue(), 1);
            }
        } else if (team != null) {
            // Team video calls first go through member selection, and the call is created in
            // onActivityResult.
            startSelectTeamMembers(true);
        }
        // Runs in every branch, even when no call started.
        inputPanel.collapse(true);
        messageListPanel.onBackPressed();
    }

    /**
     * Mirrors startVideoCall with the AUDIO type, passing false to startSelectTeamMembers so the
     * picker returns code 1001.
     */
    public void startAudioCall() {
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            ToastUtils.showToast(getContext(), R.string.not_connect_to_server);
            return;
        }
        if (getChatType() == SessionTypeEnum.P2P) {
            UserInfoBean userInfo = TSNIMHelper.getInstance().getUserInfoBean(account);
            if (userInfo != null) {
                AVChatActivity.startOutgoing(mActivity, account, userInfo.getShowName(), AVChatType.AUDIO.getValue(), 1);
            }
        } else {
            if (team != null) {
                startSelectTeamMembers(false);
            }
        }
        inputPanel.collapse(true);
        messageListPanel.onBackPressed();
    }

    private void showPermissionPopup(String permissionName, String permission) {
        // The first item shows the given permission text, the second opens this app's system
        // settings, and the bottom item cancels. Both clickable actions hide the popup through the
        // field.
        permissionPopupWindow = PermissionPopupWindow.builder()
                .permissionName(permissionName)
                .with(getActivity())
                .bottomStr(getString(R.string.cancel))
                .item1Str(permission)
                .item2Str(getString(R.string.setting_permission))
                .item2ClickListener(() -> {
                    DeviceUtils.openAppDetail(getContext());
                    permissionPopupWindow.hide();
                })
                .bottomClickListener(() -> permissionPopupWindow.hide())
                .isFocus(true)
                .isOutsideTouch(true)
                .build();

        permissionPopupWindow.show();
    }
}
