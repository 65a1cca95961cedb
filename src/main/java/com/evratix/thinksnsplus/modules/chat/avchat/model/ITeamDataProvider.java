package com.evratix.thinksnsplus.modules.chat.avchat.model;

/**
 * How a team member is named in a team call.
 */
public interface ITeamDataProvider {
    String getTeamMemberDisplayName(String teamId, String account);

    String getTeamMemberNickname(String teamId, String account);
}
