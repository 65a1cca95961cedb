// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The server keeps one Team per id; callers get copies made for one account (see viewFor). */
public class Team implements Serializable {
    private final String id;
    private final String creator;
    private String name;
    private String icon;
    private String announcement;
    private final ArrayList<String> members = new ArrayList<>();
    private final HashSet<String> mutedBy = new HashSet<>();
    private String viewer;

    public Team(String id, String creator) {
        this.id = id;
        this.creator = creator;
    }

    /** A copy as the given account sees it (membership, its mute setting). */
    public Team viewFor(String account) {
        Team copy = InMemoryServer.copy(this);
        copy.viewer = account;
        return copy;
    }

    /** Member accounts, owner first (the server's live list). */
    public List<String> getMembers() {
        return members;
    }

    /** Accounts that muted this team (the server's live set). */
    public Set<String> getMutedBy() {
        return mutedBy;
    }

    public String getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getMemberCount() {
        return members.size();
    }

    public boolean isMyTeam() {
        return viewer != null && members.contains(viewer);
    }

    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return mutedBy.contains(viewer) ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All;
    }

    @Override
    public String toString() {
        return "Team{" + id + ", " + name + ", " + members + "}";
    }
}
