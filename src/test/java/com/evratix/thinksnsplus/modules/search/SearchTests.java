package com.evratix.thinksnsplus.modules.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.thinksnsplus.AppTestHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Random;

/** The search tests' data: accounts signed in to the app and to IM, messages and teams, and list rows. */
public final class SearchTests {
    private static int seq = new Random().nextInt(90000);

    private SearchTests() {
    }

    /** A word no other test uses. */
    public static String word(String prefix) {
        return prefix + (++seq);
    }

    /** A new account, signed in to the app and to IM; its user id. */
    public static String signIn(String name) {
        long id = AppTestHelper.signUpAndSignIn("139" + String.format("%08d", ++seq), name, "secret123").getUser_id();
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(id), "token"));
        return String.valueOf(id);
    }

    public static void send(String from, String to, SessionTypeEnum type, String text) {
        NIMClient.peer(from).getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(to, type, text), false);
    }

    /** A team of the IM account and the members; its id. */
    public static String team(String name, String... members) {
        Map<TeamFieldEnum, Serializable> fields = Collections.singletonMap(TeamFieldEnum.Name, name);
        String[] id = new String[1];
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", new ArrayList<>(java.util.Arrays.asList(members)))
                .setCallback(new RequestCallback<CreateTeamResult>() {
                    @Override
                    public void onSuccess(CreateTeamResult result) {
                        id[0] = result.getTeam().getId();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        return id[0];
    }

    /** The shown row of the list that holds the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestHelper.visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + AppTestHelper.visibleTexts(list));
    }
}
