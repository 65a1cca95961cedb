package com.evratix.thinksnsplus.modules.chat.teamavchat.module;

/**
 * A row of the team call's mute list: a member in the call and whether their voice is muted here.
 */
public class TeamAVChatVoiceMuteItem {
    private final String account;
    private final String nickName;
    private final boolean mute;

    public TeamAVChatVoiceMuteItem(String account, String nickName, boolean mute) {
        this.account = account;
        this.nickName = nickName;
        this.mute = mute;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isMute() {
        return mute;
    }
}
