/*
 * Reads the chat id and type from its arguments and shows either the one-to-one block or the group
 * block. initData asks the presenter to loadInfo, which answers through showUser or showGroup.
 * showGroup rebuilds the whole member grid each time it runs. Taps go through onClick. Edits go
 * through a dialog to updateGroup. Picker results come back in onActivityResult, which reloads the
 * info or closes the screen. isOwner decides group editing, member removal and whether the leave
 * button dismisses the group.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.adapter.ChatMemberAdapter;
import com.evratix.thinksnsplus.modules.chat.select.SelectFriendsActivity;
import com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember.SelectMemberFragment;
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chat's info. One-to-one: the other user (to their profile) and "+" to make a group with them. A group: the
 * members grid with the add cell (and, for the owner, the remove cell), its name and announcement (the owner
 * edits them), and leaving it (the owner dismisses it). Both: search of the chat's messages, mute, pin, clear.
 */
public class ChatInfoFragment extends TSFragment<ChatInfoContract.Presenter> implements ChatInfoContract.View {
    /**
     * Argument keys also written by ChatInfoActivity.start; the type is read back as a
     * Serializable SessionTypeEnum.
     */
    public static final String BUNDLE_CHAT_ID = "bundle_chat_id";
    public static final String BUNDLE_CHAT_TYPE = "bundle_chat_type";
    /**
     * Request codes of the add and remove pickers. ChatInfoActivity forwards only results whose
     * upper 16 bits are zero, which these small codes satisfy.
     */
    private static final int REQUEST_CODE_ADD = 1;
    private static final int REQUEST_CODE_REMOVE = 2;
    /** Members shown before "all members" is tapped: three rows of the grid. */
    private static final int SHOWN_MEMBERS = 13;

    UserAvatarView mIvUserPortrait;
    TextView mTvUserName;
    TextView mTvGroupHeader;
    ImageView mIvAddUser;
    LinearLayout mLlSingle;
    RecyclerView mRvMemberList;
    TextView mTvToAllMembers;
    LinearLayout mLlGroup;
    TextView mLlManager;
    TextView mTvClearMessage;
    TextView mTvDeleteGroup;
    ImageView mIvGroupPortrait;
    TextView mTvGroupName;
    SwitchCompat mScBlockMessage;
    View mLlContainer;
    EmptyView mEmptyView;
    RelativeLayout mRlBlockMessage;
    View mVLineFindMember;
    View mIvGropIconArrow;
    View mIvGropNameArrow;
    RelativeLayout mRlTopMessage;
    SwitchCompat mScTopMessage;
    TextView mTvSearchRecord;
    TextView mTvSetBg;
    LinearLayout mLLGroupAnnouncement;
    TextView mTvGroupAnnouncement;

    /**
     * mUser is set only by showUser, and mTeam only by showGroup. Both stay null until the
     * presenter answers, which is why onClick checks them.
     */
    private UserInfoBean mUser;
    private Team mTeam;
    /**
     * Kept so that "all members" can redraw the grid without reloading.
     */
    private List<UserInfoBean> mMembers = Collections.emptyList();
    /**
     * Once set, it stays true for this fragment, so later reloads also show every member.
     */
    private boolean mShowAll;

    public static ChatInfoFragment newInstance(Bundle bundle) {
        ChatInfoFragment fragment = new ChatInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_chat_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.chat_info);
    }

    @Override
    public String getChatId() {
        return getArguments().getString(BUNDLE_CHAT_ID);
    }

    @Override
    public SessionTypeEnum getChatType() {
        return (SessionTypeEnum) getArguments().getSerializable(BUNDLE_CHAT_TYPE);
    }

    /**
     * Compares the creator account with the current user id written as a decimal string: creator
     * "42" and user id 42 make the user the owner. A null team never has an owner.
     */
    private boolean isOwner() {
        return mTeam != null && mTeam.getCreator().equals(String.valueOf(AppApplication.getMyUserId()));
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The chat type from the arguments picks the block to show. The manager, background and QR
        // code entries are always hidden.
        boolean team = getChatType() == SessionTypeEnum.Team;
        mLlSingle.setVisibility(team ? View.GONE : View.VISIBLE);
        mLlGroup.setVisibility(team ? View.VISIBLE : View.GONE);
        mTvDeleteGroup.setVisibility(team ? View.VISIBLE : View.GONE);
        mLlManager.setVisibility(View.GONE);
        mTvSetBg.setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_group_qrCode).setVisibility(View.GONE);
        // Five columns: 13 members plus the add and remove cells make 15 cells, which fill three
        // rows.
        mRvMemberList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        // The switches get their state before the listeners are attached, so setting them here
        // does not call setMuted or setPinned back.
        mScBlockMessage.setChecked(mPresenter.isMuted());
        mScTopMessage.setChecked(mPresenter.isPinned());
        mScBlockMessage.setOnCheckedChangeListener((button, checked) -> mPresenter.setMuted(checked));
        mScTopMessage.setOnCheckedChangeListener((button, checked) -> mPresenter.setPinned(checked));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadInfo();
    }

    @Override
    public void showUser(UserInfoBean user) {
        mUser = user;
        ImageUtils.loadUserHead(user, mIvUserPortrait, false);
        mTvUserName.setText(user.getShowName());
    }

    @Override
    public void showGroup(Team team, List<UserInfoBean> members) {
        mTeam = team;
        // With a null team, the empty view replaces the content and the rest is skipped, so
        // mMembers keeps its earlier value.
        mLlContainer.setVisibility(team == null ? View.GONE : View.VISIBLE);
        mEmptyView.setVisibility(team == null ? View.VISIBLE : View.GONE);
        if (team == null) {
            return;
        }
        mMembers = members;
        boolean owner = isOwner();
        mTvGroupHeader.setText(getString(R.string.chat_info_members, members.size()));
        mTvGroupName.setText(team.getName());
        mTvGroupAnnouncement.setText(TextUtils.isEmpty(team.getAnnouncement())
                ? getString(R.string.not_set) : team.getAnnouncement());
        mIvGropIconArrow.setVisibility(owner ? View.VISIBLE : View.GONE);
        mIvGropNameArrow.setVisibility(owner ? View.VISIBLE : View.GONE);
        mTvDeleteGroup.setText(owner ? R.string.chat_info_dismiss : R.string.chat_info_quit);
        // With 20 members and mShowAll false, the grid shows the first 13 plus the extra cells and
        // "all members" is visible. With 13 or fewer members, everyone is shown and the link is
        // hidden.
        boolean all = mShowAll || members.size() <= SHOWN_MEMBERS;
        mTvToAllMembers.setVisibility(all ? View.GONE : View.VISIBLE);
        mVLineFindMember.setVisibility(all ? View.GONE : View.VISIBLE);
        // subList is a view of members, so it is copied before the extra cells are appended.
        List<UserInfoBean> cells = new ArrayList<>(all ? members : members.subList(0, SHOWN_MEMBERS));
        // Marker cells: user id -1 is the add cell, and -2 is the remove cell. The remove cell
        // appears only for the owner and only when the group has more than one member.
        cells.add(new UserInfoBean(-1L));
        if (owner && members.size() > 1) {
            cells.add(new UserInfoBean(-2L));
        }
        // The adapter gets the creator's id as a long along with the owner flag.
        ChatMemberAdapter adapter = new ChatMemberAdapter(mActivity, cells, Long.parseLong(team.getCreator()), owner);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes this local cells list, which is the same list given to the
                // adapter.
                UserInfoBean cell = cells.get(position);
                if (cell.getUser_id() == -1) {
                    // The add cell picks friends for this group: the team id is passed and no ids
                    // are preselected.
                    SelectFriendsActivity.startForResult(mActivity, team.getId(), null, REQUEST_CODE_ADD);
                } else if (cell.getUser_id() == -2) {
                    // The remove cell opens the member picker for this group with multiple choice.
                    SelectMemberFragment.Companion.startMultiple(mActivity, REQUEST_CODE_REMOVE, team.getId(), null);
                } else {
                    UsersInformationActivity.startWithFrom(mActivity, cell);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvMemberList.setAdapter(adapter);
    }

    /**
     * The portrait opens the profile only once the user has loaded. Name and announcement open the
     * editor only for the owner.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_user_portrait && mUser != null) {
            UsersInformationActivity.startWithFrom(mActivity, mUser);
        } else if (id == R.id.iv_add_user) {
            // In a one-to-one chat, "+" passes no team id, and the other user's id is passed in a
            // list.
            SelectFriendsActivity.startForResult(mActivity, null, new ArrayList<>(Collections.singletonList(getChatId())),
                    REQUEST_CODE_ADD);
        } else if (id == R.id.tv_to_all_members) {
            // Redraws from the stored team and members without asking the presenter again.
            mShowAll = true;
            showGroup(mTeam, mMembers);
        } else if (id == R.id.tv_search_chat_record) {
            // The search title is the group's name, or else the user's name, or null if neither
            // has loaded.
            SearchActionActivity.Companion.startRecordSearch(mActivity, getChatId(), getChatType(), "",
                    mTeam != null ? mTeam.getName() : mUser != null ? mUser.getShowName() : null, null);
        } else if (id == R.id.tv_clear_message) {
            showDeleteTipPopupWindow(getString(R.string.chat_info_clear), () -> mPresenter.clearMessages(), true);
        } else if (id == R.id.tv_delete_group) {
            // The confirmation uses the button's current label, so it reads as dismiss for the
            // owner and quit for others.
            showDeleteTipPopupWindow(mTvDeleteGroup.getText().toString(), () -> mPresenter.quitGroup(), true);
        } else if (id == R.id.ll_group_name && isOwner()) {
            edit(TeamFieldEnum.Name, R.string.chat_info_group_name, mTeam.getName());
        } else if (id == R.id.ll_group_announcement && isOwner()) {
            edit(TeamFieldEnum.Announcement, R.string.chat_info_announcement, mTeam.getAnnouncement());
        }
    }

    private void edit(TeamFieldEnum field, int title, String value) {
        EditText input = new EditText(mActivity);
        input.setText(value);
        new AlertDialog.Builder(mActivity).setTitle(title).setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.determine, (dialog, which) -> {
                    // The text is trimmed. An empty name is not sent, while an empty announcement
                    // is sent and clears it.
                    String text = input.getText().toString().trim();
                    if (field == TeamFieldEnum.Announcement || !text.isEmpty()) {
                        mPresenter.updateGroup(field, text);
                    }
                })
                .show();
    }

    @Override
    public void onGroupQuit() {
        mActivity.finish();
    }

    /** Friends added (a one-to-one chat's new group has opened: this screen closes) or members removed. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A REQUEST_CODE_REMOVE result without data falls through to the reload in the last
        // branch.
        if (requestCode == REQUEST_CODE_REMOVE && data != null) {
            mPresenter.removeMembers(data.getStringArrayListExtra(SelectMemberFragment.SELECT_USER_LIST));
        } else if (requestCode == REQUEST_CODE_ADD && getChatType() == SessionTypeEnum.P2P) {
            mActivity.finish();
        } else {
            // Any other result, such as friends added to a group, reloads the info so the grid
            // shows the change.
            mPresenter.loadInfo();
        }
    }
}
