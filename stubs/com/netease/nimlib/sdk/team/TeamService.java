// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.CompletedFuture;
import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Teams as one account sees them. The "query" calls answer with the teams the account is in (its
 * local list); queryTeamListById and searchTeam look up any team on the server.
 */
public class TeamService {
    private final String account;

    /** account: null for the logged-in account. */
    public TeamService(String account) {
        // In the SDK this service is an interface fetched with NIMClient.getService and always
        // acts for the logged-in account; this stub can instead be bound to a given account.
        this.account = account;
    }

    private String me() {
        return account != null ? account : InMemoryServer.account();
    }

    private List<Team> views(Iterable<Team> teams, boolean mineOnly) {
        String me = me();
        List<Team> out = new ArrayList<>();
        for (Team t : teams) {
            if (t != null && (!mineOnly || t.getMembers().contains(me))) {
                out.add(t.viewFor(me));
            }
        }
        return out;
    }

    /** The creator and members become the team; fields may set Name, Icon and Announcement. */
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                         String postscript, List<String> members) {
        // The type and postscript arguments are ignored here, so every team behaves the same; in
        // the SDK the type chooses a normal or an advanced team and the postscript is sent with
        // the invitation.
        String me = me();
        if (me == null) {
            return CompletedFuture.fail(ResponseCode.RES_UNLOGIN);
        }
        synchronized (InMemoryServer.class) {
            Team team = new Team(String.valueOf(InMemoryServer.nextId()), me);
            team.getMembers().add(me);
            for (String m : members) {
                if (!team.getMembers().contains(m)) {
                    team.getMembers().add(m);
                }
            }
            if (fields != null) {
                for (Map.Entry<TeamFieldEnum, Serializable> f : fields.entrySet()) {
                    set(team, f.getKey(), f.getValue());
                }
            }
            InMemoryServer.teams().put(team.getId(), team);
            return CompletedFuture.ok(new CreateTeamResult(team.viewFor(me)));
        }
    }

    private static void set(Team team, TeamFieldEnum field, Serializable value) {
        String v = value == null ? null : value.toString();
        if (field == TeamFieldEnum.Name) {
            team.setName(v);
        } else if (field == TeamFieldEnum.Icon) {
            team.setIcon(v);
        } else {
            team.setAnnouncement(v);
        }
    }

    public List<Team> queryTeamListBlock() {
        synchronized (InMemoryServer.class) {
            return views(InMemoryServer.teams().values(), true);
        }
    }

    /** One of this account's teams, or null. */
    public Team queryTeamBlock(String teamId) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            return t != null && t.getMembers().contains(me()) ? t.viewFor(me()) : null;
        }
    }

    public List<Team> queryTeamListByIdBlock(List<String> ids) {
        List<Team> found = new ArrayList<>();
        synchronized (InMemoryServer.class) {
            for (String id : ids) {
                found.add(InMemoryServer.teams().get(id));
            }
            return views(found, false);
        }
    }

    public InvocationFuture<List<Team>> queryTeamListById(List<String> ids) {
        return CompletedFuture.ok(queryTeamListByIdBlock(ids));
    }

    /** This account's teams whose name holds the keyword (any case). */
    public InvocationFuture<List<Team>> searchTeamsByKeyword(String keyword) {
        List<Team> found = new ArrayList<>();
        for (Team t : queryTeamListBlock()) {
            if (t.getName() != null && t.getName().toLowerCase().contains(keyword.toLowerCase())) {
                found.add(t);
            }
        }
        return CompletedFuture.ok(found);
    }

    /** Any team by id; null when there is none. */
    public InvocationFuture<Team> searchTeam(String teamId) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            return CompletedFuture.ok(t == null ? null : t.viewFor(me()));
        }
    }

    /** Teams here need no approval: the applicant joins at once. */
    public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        String me = me();
        if (me == null) {
            return CompletedFuture.fail(ResponseCode.RES_UNLOGIN);
        }
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t == null) {
                return CompletedFuture.fail(ResponseCode.RES_ENONEXIST);
            }
            if (!t.getMembers().contains(me)) {
                t.getMembers().add(me);
            }
            return CompletedFuture.ok(t.viewFor(me));
        }
    }

    public List<TeamMember> queryMemberListBlock(String teamId) {
        List<TeamMember> out = new ArrayList<>();
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t != null) {
                for (String m : t.getMembers()) {
                    out.add(new TeamMember(m));
                }
            }
        }
        return out;
    }

    /** The member, or null when the account is not in the team. */
    public InvocationFuture<TeamMember> queryTeamMember(String teamId, String account) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t == null) {
                return CompletedFuture.fail(ResponseCode.RES_ENONEXIST);
            }
            return CompletedFuture.ok(t.getMembers().contains(account) ? new TeamMember(account) : null);
        }
    }

    /** Any member may invite; answers with the accounts that were added. */
    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t == null || !t.getMembers().contains(me())) {
                return CompletedFuture.fail(t == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_FORBIDDEN);
            }
            List<String> added = new ArrayList<>();
            for (String a : accounts) {
                if (!t.getMembers().contains(a)) {
                    t.getMembers().add(a);
                    added.add(a);
                }
            }
            return CompletedFuture.ok(added);
        }
    }

    /** Only the owner removes members, not itself. */
    public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            // Only the creator may remove members here, whereas the SDK also lets managers of an
            // advanced team remove ordinary members.
            if (t == null || !t.getCreator().equals(me()) || accounts.contains(me())) {
                return CompletedFuture.fail(t == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_FORBIDDEN);
            }
            t.getMembers().removeAll(accounts);
            return CompletedFuture.ok(null);
        }
    }

    public InvocationFuture<Void> quitTeam(String teamId) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t == null || !t.getMembers().remove(me())) {
                return CompletedFuture.fail(t == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_FORBIDDEN);
            }
            return CompletedFuture.ok(null);
        }
    }

    /** Members change the name, icon or announcement. */
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t == null || !t.getMembers().contains(me())) {
                return CompletedFuture.fail(t == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_FORBIDDEN);
            }
            set(t, field, value);
            return CompletedFuture.ok(null);
        }
    }

    /** This account's notification setting for the team. */
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum type) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t == null || !t.getMembers().contains(me())) {
                return CompletedFuture.fail(t == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_FORBIDDEN);
            }
            // Only Mute is told apart here: any other type, Manager included, clears the mute,
            // whereas in the SDK the Manager setting still notifies for messages from the owner
            // and managers.
            if (type == TeamMessageNotifyTypeEnum.Mute) {
                t.getMutedBy().add(me());
            } else {
                t.getMutedBy().remove(me());
            }
            return CompletedFuture.ok(null);
        }
    }

    /** Only the owner dismisses the team; it is gone for every member. */
    public InvocationFuture<Void> dismissTeam(String teamId) {
        synchronized (InMemoryServer.class) {
            Team t = InMemoryServer.teams().get(teamId);
            if (t == null || !t.getCreator().equals(me())) {
                return CompletedFuture.fail(t == null ? ResponseCode.RES_ENONEXIST : ResponseCode.RES_FORBIDDEN);
            }
            InMemoryServer.teams().remove(teamId);
            return CompletedFuture.ok(null);
        }
    }
}
