package com.evratix.thinksnsplus.modules.chat.teamavchat.module;

/**
 * A cell of the team call grid: a member (type 1), who is in the room or still awaited, or an empty cell (type 2).
 */
public class TeamAVChatItem {
    public int type;
    public String teamId;
    public String account;
    public int volume;
    public boolean joined;

    public TeamAVChatItem(int type, String teamId, String account) {
        this.type = type;
        this.teamId = teamId;
        this.account = account;
    }
}
