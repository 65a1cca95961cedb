// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** The logged-in account's teams, read from TeamService. */
public class TeamProvider {
    /** The team if the account is in it, else null. */
    public Team getTeamById(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public List<TeamMember> getTeamMemberList(String teamId) {
        return NIMClient.getService(TeamService.class).queryMemberListBlock(teamId);
    }
}
