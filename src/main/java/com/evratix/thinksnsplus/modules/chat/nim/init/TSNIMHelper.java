/*
 * Connects the NIM instant-messaging SDK, its UI kit and the audio/video call kit to the app
 * through one shared instance, and turns SDK callbacks into app-wide EventBus posts. init must run
 * first. It starts the SDK with any login saved in shared preferences. In the main process, and
 * only once, it also sets up the UI kit, the call kit, six message observers, and observers for
 * online status and other devices. The callbacks send incoming messages and login changes to
 * listeners, and write follow and unfollow notifications into the local user cache. The badge
 * counters are plain fields set from outside, and getTotalCount adds them to the SDK unread count.
 */
package com.evratix.thinksnsplus.modules.chat.nim.init;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.support.common.ActivityMgr;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.evratix.baseproject.em.manager.eventbus.TSEMConnectionEvent;
import com.evratix.baseproject.nim.manager.eventbus.TSNIMMultipleMessagesEvent;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.nim.NimLoginInfo;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit;
import com.evratix.thinksnsplus.modules.chat.avchat.config.AVChatOptions;
import com.evratix.thinksnsplus.modules.chat.avchat.model.ITeamDataProvider;
import com.evratix.thinksnsplus.modules.chat.avchat.model.IUserInfoProvider;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.nim.TSNIMMessageUtils;
import com.evratix.thinksnsplus.modules.guide.GuideActivity;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.simple.eventbus.EventBus;

public class TSNIMHelper {
    /**
     * getInstance creates this on its first call and returns the same object on every later call.
     */
    public static TSNIMHelper instance;

    public String account;

    /**
     * Local user cache, created on first use by getUserInfoBean, so it can be null before that.
     */
    public UserInfoBeanGreenDaoImpl userInfoDao;

    /**
     * Badge counters change only through the setters below; atCount, commentCount, followCount and
     * sysMessageCount feed getTotalCount.
     */
    public int atCount;

    public int commentCount;

    public int followCount;

    public int likeCount;

    public int sysMessageCount;

    public Context context;

    /**
     * Assigned in observeOnlineStatus2 and observeOtherClients2 and kept, so that removeObservers
     * can pass these same instances back with false.
     */
    public Observer<StatusCode> statusObserver;
    public Observer<List<OnlineClient>> onlineClientObserver;
    public Observer<List<IMMessage>> messageObserver = this::onMessagesReceived;

    /**
     * Registered and unregistered with the other message observers, but does nothing when a
     * receipt arrives.
     */
    public Observer<List<MessageReceipt>> receiptObserver = messageReceipts -> {

    };
    public Observer<AttachmentProgress> attachmentObserver = attachmentProgress -> {

    };

    public Observer<IMMessage> msgStatusObserver = imMessage -> {

    };

    public Observer<RevokeMsgNotification> revokeObserver = imMessage -> {

    };

    public Observer<CustomNotification> customNotificationObserver = this::onCustomNotification;

    /**
     * Set true at the end of main-process setup in init, so later calls skip that setup.
     */
    public boolean initialized;


    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // Reads context, so this must run after init has stored it.
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(context) + "/app";
        options.messageLeftBackground = R.mipmap.nim_message_left_white_bg;
        options.messageRightBackground = R.mipmap.nim_message_right_green_bg;
        return options;
    }

    /**
     * Only creates the object; init must still be called before the observers or the UI kit are
     * active.
     */
    public static TSNIMHelper getInstance() {
        if (instance == null) {
            instance = new TSNIMHelper();
        }
        return instance;
    }

    public synchronized boolean init(Context context) {
        LogUtils.d("NIM SDK init start -----");
        // Stored before buildLoginInfo runs because that method reads shared preferences through
        // this field; on a first call the field would otherwise still be null.
        this.context = context;
        // The SDK core is initialised on every call and in every process, with a null login when
        // none is saved.
        NIMClient.init(context, buildLoginInfo(), NimSDKOptionConfig.getSDKOptions(this.context));

        // In other processes only the SDK core is started, so the flag stays false there and UI
        // kit setup is skipped.
        if (!NIMUtil.isMainProcess(context)) {
            return true;
        }
        if (initialized) {
            return initialized;
        } else {
            this.context = context;
            // Casts to AppApplication, so the context passed to init must be the application
            // object.
            ActivityMgr.INST.init((AppApplication) context);
            PinYin.init(context);
            PinYin.validate();
            initNimUIKit();
            NIMClient.toggleNotification(true);
            NIMInitManager.getInstance().init(true);

            initAVChat();
            observeOnlineStatus2();
            observeOtherClients2();
            // Registers all six message observers; removeObservers undoes this by passing false.
            observeMessages(true);
            initialized = true;
            LogUtils.d("NIM SDK init end =====");
            return initialized;
        }
    }

    private void initAVChat() {
        AVChatKit.setContext(context);

        AVChatOptions options = new AVChatOptions();
        options.notificationClickActivity = GuideActivity.class;
        options.notificationIconRes = R.mipmap.icon;
        AVChatKit.setOptions(options);
        // Call screens take display names and profiles from the UI kit's helpers, so they show
        // what chat screens show.
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public String getDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }

            @Override
            public UserInfo getUserInfo(String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }
        });

        // teamId is ignored, so a team member is named the same way as a single user.
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }

            @Override
            public String getTeamMemberNickname(String teamId, String account) {
                return NimUIKit.getUserInfoProvider().getUserInfo(account).getName();
            }
        });
    }

    private void initNimUIKit() {

        NimUIKit.init(context, buildUIKitOptions(), new TSUserInfoProvider(), new TSNimContactProvider());
        SessionHelper.init();
    }

    private LoginInfo buildLoginInfo() {
        // When nothing is saved under this key, the null result passes no login to NIMClient.init.
        if (SharePreferenceUtils.getObject(context, "nim_login_info") != null) {
            NimLoginInfo nimLoginInfo = (NimLoginInfo) SharePreferenceUtils.getObject(context,
                    "nim_login_info");
            LogUtils.d("init nim nimLoginInfo  " + nimLoginInfo.toString());
            // Sets the account on both kits before the SDK connects, so they know the current user
            // even before LOGINED arrives.
            NimUIKit.setAccount(nimLoginInfo.getAccid());
            AVChatKit.setCurrentAccount(nimLoginInfo.getAccid());

            return new LoginInfo(nimLoginInfo.getAccid(), nimLoginInfo.getPassword());
        } else {
            LogUtils.d("init 自动登陆信息为空");
            return null;
        }
    }

    private void requestImInfoTask() {
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
    }

    private void observeOnlineStatus2() {
        statusObserver = this::onStatusChanged;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
    }

    private void observeOtherClients2() {
        // Logs each other signed-in device of this account; a null or empty list is ignored.
        onlineClientObserver = (clients) -> {
            if (clients == null || clients.isEmpty()) {
                return;
            }

            for (OnlineClient client : clients) {
                LogUtils.d("mOtherClientsObserver client type : " + client.getClientType()
                        + " , customTag : " + client.getCustomTag());
            }
            clients.get(0).getClientType();
        };
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(onlineClientObserver, true);
    }


    /**
     * One flag drives all six registrations, so subscribing and unsubscribing always cover the
     * same set.
     */
    private void observeMessages(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(receiptObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(attachmentObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(msgStatusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
    }

    /**
     * Passes the stored observer objects with false, so it only undoes what init registered;
     * statusObserver and onlineClientObserver are still null if init never ran in the main
     * process.
     */
    public void removeObservers() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(onlineClientObserver, false);
        observeMessages(false);
        AVChatKit.stopObserving();
    }

    public void logout2() {
        NIMClient.getService(AuthService.class).logout();
    }

    public void onStatusChanged(StatusCode code) {
        LogUtils.d("observeOnlineStatus statusCode:" + code);
        // When the SDK will not retry on its own, a type 0 connection event tells listeners that a
        // manual sign-in is needed.
        if (code.wontAutoLogin() || code.wontAutoLoginForever()) {
            LogUtils.d("sdk 无法自动登录，执行手动登录 wontAutoLogin ");
            TSEMConnectionEvent event = new TSEMConnectionEvent();
            event.setType(0);
            EventBus.getDefault().post(event);
        } else {
            // Only LOGINED and UNLOGIN get handling; every other code is only logged above.
            switch (code) {
                case LOGINED:
                    LogUtils.d("onConnected 登录聊天服务器成功！");
                    NimLoginInfo nimLoginInfo = (NimLoginInfo) SharePreferenceUtils.getObject(context,
                            "nim_login_info");
                    LogUtils.d("登录信息： " + (nimLoginInfo != null ? nimLoginInfo.toString() : "null"));
                    // a sign-in whose IM info was never saved here (it may be null, as the line above allows)
                    if (nimLoginInfo != null) {
                        NimUIKit.setAccount(nimLoginInfo.getAccid());
                        AVChatKit.setCurrentAccount(nimLoginInfo.getAccid());
                    }

                    // Type 2 marks a successful connection, and the extra empty-string post
                    // reaches subscribers registered under the onConnected tag.
                    TSEMConnectionEvent event = new TSEMConnectionEvent();
                    event.setType(2);
                    EventBus.getDefault().post(event);
                    EventBus.getDefault().post("", "onConnected");
                    break;
                case UNLOGIN:
                    LogUtils.d("observeOnlineStatus UNLOGIN！");
                    break;
            }
        }
    }

    public void onMessagesReceived(List<IMMessage> messages) {
        // Nothing is posted while ChatActivity is on top; the check compares simple class names.
        Activity activity = getCurrentActivity();
        if (activity != null && ChatActivity.class.getSimpleName().equals(activity.getClass().getSimpleName())) {
            return;
        }

        // Otherwise the whole batch goes out as one event.
        TSNIMMultipleMessagesEvent multipleMessagesEvent = new TSNIMMultipleMessagesEvent();
        multipleMessagesEvent.setMessages(messages);
        EventBus.getDefault().post(multipleMessagesEvent);

    }


    public void onCustomNotification(CustomNotification customNotification) {
        LogUtils.e("custom notification: from: " + customNotification.getFromAccount() + " content: " + customNotification.getContent());

        // A null map means the content could not be turned into fields, and the notification is
        // dropped.
        Map<String, Object> content = TSNIMMessageUtils.parseCustomNotification(customNotification.getContent());
        if (content == null) {
            return;
        }

        int action = (int) content.get("id");
        String sendId = (String) content.get("from");
        String reciveId = (String) content.get("target");

        // Only notifications with a sender and addressed to the current user go on; for example,
        // with user id 42 the target must be the string 42.
        if (TextUtils.isEmpty(sendId) || !String.valueOf(AppApplication.getMyUserId()).equals(reciveId)) {
            return;
        }
        // 10: sender followed back (mutual follow), 11: sender unfollowed
        switch (action) {
            case 10:
                // A non-null bean comes only from the cache that this lookup has just ensured
                // exists, so the insert below never meets a null userInfoDao.
                UserInfoBean fansUserInfoBean = getInstance().getUserInfoBean(sendId);
                if (fansUserInfoBean != null) {
                    fansUserInfoBean.setFollowing(true);
                    fansUserInfoBean.setFollower(true);
                    userInfoDao.insertOrReplace(fansUserInfoBean);
                }
                // Posted whether or not the sender was cached; the bean is empty and only carries
                // the event_update_friend tag.
                EventBus.getDefault().post(new UserInfoBean(), "event_update_friend");
                break;
            case 11:
                UserInfoBean userInfoBean = getInstance().getUserInfoBean(sendId);
                if (userInfoBean != null) {
                    userInfoBean.setFollowing(false);
                    userInfoDao.insertOrReplace(userInfoBean);
                } else {
                    // A sender missing from the cache is fetched in the background instead of
                    // being updated here.
                    requestUserInfo(sendId);
                }
                break;
        }
    }

    /**
     * Queues a GET_USER_INFO task with the id under user_id; the background task manager handles
     * the response, not this class.
     */
    private void requestUserInfo(String targetId) {
        BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_USER_INFO);
        HashMap<String, Object> fansParams = new HashMap<>();
        fansParams.put("user_id", targetId);
        backgroundRequestTaskBean.setParams(fansParams);
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(backgroundRequestTaskBean);
    }


    public int getTotalUnreadCount2() {
        // The SDK unread count is read only while logged in, and any other status gives 0.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            return NIMClient.getService(MsgService.class).getTotalUnreadCount();
        } else {
            return 0;
        }
    }

    public int getTotalCount() {
        // For example, 1 system, 2 mention, 3 follow and 4 comment counts plus 5 unread chats give
        // 15.
        return sysMessageCount + atCount + followCount + commentCount + getTotalUnreadCount2();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getAtCount() {
        return atCount;
    }

    public void setFollowCount(int newCount) {
        followCount = newCount;
    }

    public void setAtCount(int newCount) {
        atCount = newCount;
    }

    public void setSysMessageCount(int newCount) {
        sysMessageCount = newCount;
    }

    public void setCommentCount(int newCount) {
        commentCount = newCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getSysMessageCount() {
        return sysMessageCount;
    }

    public void setLikeCount(int newCount) {
        likeCount = newCount;
    }

    public String getAccount() {
        return account;
    }

    public Activity getCurrentActivity() {
        // Returns null when the handler's stack is empty; otherwise it returns the handler's
        // current activity.
        if (getActivityStack().size() > 0) {
            Activity mActivity = ActivityHandler.getInstance().currentActivity();
            return mActivity;
        } else {
            return null;
        }
    }

    public Stack<Activity> getActivityStack() {
        return ActivityHandler.getActivityStack();
    }


    /**
     * An id that is not a number, such as abc, gives null without creating the cache; otherwise
     * the lookup uses the parsed long.
     */
    public UserInfoBean getUserInfoBean(String uid) {
        Long user_id;
        try {
            user_id = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            return null;
        }
        if (userInfoDao == null) {
            userInfoDao = new UserInfoBeanGreenDaoImpl(AppApplication.getContext());
        }
        return userInfoDao.getSingleDataFromCache(user_id);
    }
}
