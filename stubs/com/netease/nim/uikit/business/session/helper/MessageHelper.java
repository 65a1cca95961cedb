// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class MessageHelper {
    private static final MessageHelper instance = new MessageHelper();

    public static MessageHelper getInstance() {
        return instance;
    }

    /** The user's display name (P2P) or the team's name, else the session id. */
    public String getStoredNameFromSessionId(String sessionId, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(sessionId);
            return team != null && team.getName() != null ? team.getName() : sessionId;
        }
        return UserInfoHelper.getUserDisplayName(sessionId);
    }

    public List<IMMessage> getCheckedItems(List<IMMessage> items) {
        List<IMMessage> checked = new ArrayList<>();
        for (IMMessage m : items) {
            if (Boolean.TRUE.equals(m.isChecked())) {
                checked.add(m);
            }
        }
        return checked;
    }

    /** Messages that can be forwarded: not tips, and sent successfully. */
    public boolean isAvailableInMultiRetweet(IMMessage message) {
        return message.getMsgType() != MsgTypeEnum.tip
                && message.getStatus() == MsgStatusEnum.success;
    }
}
