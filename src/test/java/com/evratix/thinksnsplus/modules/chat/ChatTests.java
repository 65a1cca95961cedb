package com.evratix.thinksnsplus.modules.chat;

import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** What the chat tests share: users signed up, this device signed in to IM as the sign-in screens do it. */
public final class ChatTests {
    private ChatTests() {
    }

    private static int sNext;

    /** Signs up others + 1 users, the last one (returned first) on this device, signed in to IM with its IM info. */
    public static List<UserInfoBean> signIn(int others) {
        List<UserInfoBean> users = new ArrayList<>();
        for (int i = 0; i <= others; i++) {
            int n = ++sNext;
            users.add(0, signUpAndSignIn(String.format("138%08d", n), "user" + n, "secret1").getUser());
        }
        BackgroundTaskManager.getInstance(AppApplication.getContext())
                .addBackgroundRequestTask(new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED && id(users.get(0)).equals(NimUIKit.getAccount()));
        return users;
    }

    /** Marks a cached user as following this one and followed by it, or neither. */
    public static UserInfoBean friend(UserInfoBean user, boolean friend) {
        user.setFollowing(friend);
        user.setFollower(friend);
        AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl().insertOrReplace(user);
        return user;
    }

    public static String id(UserInfoBean user) {
        return String.valueOf(user.getUser_id());
    }

    /** The first view showing this text. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest view, from this one up, that listens for clicks. */
    public static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A team made by this user with the others in it. */
    public static String team(String name, UserInfoBean... members) {
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, name);
        List<String> ids = new ArrayList<>();
        for (UserInfoBean member : members) {
            ids.add(id(member));
        }
        String[] teamId = new String[1];
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", ids)
                .setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
                    @Override
                    public void onResult(int code, CreateTeamResult result, Throwable e) {
                        teamId[0] = result.getTeam().getId();
                    }
                });
        return teamId[0];
    }
}
