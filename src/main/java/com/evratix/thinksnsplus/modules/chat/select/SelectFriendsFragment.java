/*
 * Drives the friend picker. The presenter fills mFriends, which backs the full list and the letter
 * index, and typing filters it into mFound. Picks from either list go through onUserSelected,
 * which keeps mSelected and the toolbar button in step. The confirm action hands mSelected to the
 * presenter, which answers with onGroupReady or an error that re-enables the button. Picking an
 * existing group returns through onActivityResult into the same onGroupReady path. A group id in
 * the arguments means growing that group; none means making one.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.adapter.SelectFriendsAllAdapter;
import com.evratix.thinksnsplus.modules.chat.adapter.SelectFriendsSearchAdapter;
import com.evratix.thinksnsplus.modules.chat.adapter.SelectedFriendsAdapter;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.home.message.messagegroup.GroupListActivity;
import com.evratix.thinksnsplus.modules.home.message.messagegroup.GroupListFragment;
import com.evratix.thinksnsplus.utils.Cn2Spell;
import com.evratix.thinksnsplus.widget.SideLetterBar2;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks friends to make a group (with the users already in, e.g. the other side of a one-to-one chat) or to
 * grow one: the whole list with its letter bar, a search, and the strip of those picked. The group's chat opens.
 * Making a group may instead pick one of the user's groups.
 */
public class SelectFriendsFragment extends TSFragment<SelectFriendsContract.Presenter> implements SelectFriendsContract.View,
        SelectFriendsAllAdapter.OnUserSelectedListener {
    /**
     * Argument keys shared with SelectFriendsActivity.startForResult.
     */
    public static final String BUNDLE_GROUP_ID = "bundle_group_id";
    public static final String BUNDLE_USER_IDS = "bundle_user_ids";
    /**
     * Request code for the group list opened from mTvSelectGroup; only that result is acted on.
     */
    private static final int REQUEST_CODE_GROUP = 1;

    ImageView mIvSearchIcon;
    RecyclerView mRvSelectResult;
    AppCompatEditText mEditSearchFriends;
    LinearLayout mLinearLayout;
    TextView mTvSelectGroup;
    SideLetterBar2 mLetterBar;
    TextView mLetterBarOverlay;
    RelativeLayout mRlSearch;
    TextView mTvSearchEmpty;
    RecyclerView mRvSearchList;
    ConstraintLayout mFlMain;

    private final List<UserInfoBean> mFriends = new ArrayList<>();
    /**
     * mFound holds beans taken from mFriends, so a selection flag changed in search also shows in
     * the full list.
     */
    private final List<UserInfoBean> mFound = new ArrayList<>();
    private final List<UserInfoBean> mSelected = new ArrayList<>();
    /**
     * First position of each initial in mFriends, in first-seen order; this relies on the list
     * arriving sorted by initial so each letter's rows sit together.
     */
    private final Map<String, Integer> mLetterPositions = new LinkedHashMap<>();
    private RecyclerView mRvFriends;

    public static SelectFriendsFragment newInstance(Bundle bundle) {
        SelectFriendsFragment fragment = new SelectFriendsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_select_friends;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.select_friends_title);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.determine);
    }

    @Override
    protected boolean userToolBarRightActionButton() {
        return true;
    }

    @Override
    public String getGroupId() {
        // With no arguments or no id, the screen makes a new group.
        return getArguments() == null ? null : getArguments().getString(BUNDLE_GROUP_ID);
    }

    @Override
    public List<String> getUserIds() {
        List<String> ids = getArguments() == null ? null : getArguments().getStringArrayList(BUNDLE_USER_IDS);
        // Never returns null: missing users become an empty list.
        return ids == null ? new ArrayList<>() : ids;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mRvFriends = rootView.findViewById(R.id.rv_friends);
        mRvFriends.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvFriends.setAdapter(new SelectFriendsAllAdapter(mActivity, mFriends, this));
        mRvSelectResult.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvSelectResult.setAdapter(new SelectedFriendsAdapter(mActivity, mSelected));
        SelectFriendsSearchAdapter searchAdapter = new SelectFriendsSearchAdapter(mActivity, mFound) {
            @Override
            public String getSearchKeyword() {
                return mEditSearchFriends.getText().toString().trim();
            }
        };
        searchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UserInfoBean user = mFound.get(position);
                // Rows already in the group are UNSELECTABLE and ignored; the others flip between
                // SELECTED and UNSELECTED, then go through the same onUserSelected as the full
                // list.
                if (user.getIsSelected() != SelectFriendsAllAdapter.UNSELECTABLE) {
                    user.setIsSelected(user.getIsSelected() == SelectFriendsAllAdapter.SELECTED
                            ? SelectFriendsAllAdapter.UNSELECTED : SelectFriendsAllAdapter.SELECTED);
                    onUserSelected(user);
                }
                // Clearing the box fires the text watcher with an empty keyword, which hides the
                // search panel and shows the full list again.
                mEditSearchFriends.setText("");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvSearchList.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSearchList.setAdapter(searchAdapter);
        // Every text change, including the first emission on subscribe, runs search again; the
        // first, empty text hides the search panel.
        RxTextView.textChanges(mEditSearchFriends).subscribe(text -> search(text.toString().trim()));
        mLetterBar.setOverlay(mLetterBarOverlay);
        mLetterBar.setOnLetterChangedListener(letter -> {
            // A letter with no friend has no entry and is ignored.
            Integer position = mLetterPositions.get(letter);
            if (position != null) {
                ((LinearLayoutManager) mRvFriends.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        });
        // Picking an existing group is offered only when making a new group.
        mTvSelectGroup.setVisibility(getGroupId() == null ? View.VISIBLE : View.GONE);
        mTvSelectGroup.setOnClickListener(v -> startActivityForResult(new Intent(mActivity, GroupListActivity.class)
                .putExtra(GroupListFragment.KEY_IS_CREATE, true), REQUEST_CODE_GROUP));
        // Starts disabled with the plain confirm text, since nothing is picked yet.
        updateRight();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadFriends();
    }

    @Override
    public void onFriendsLoaded(List<UserInfoBean> friends) {
        mFriends.clear();
        mFriends.addAll(friends);
        mLetterPositions.clear();
        // Example: sorted names starting A, A, B give A at 0 and B at 2; a later A does not move
        // A's entry.
        for (int i = 0; i < friends.size(); i++) {
            String letter = Cn2Spell.getPinYinFirstLetterJin(friends.get(i).getShowName());
            if (!mLetterPositions.containsKey(letter)) {
                mLetterPositions.put(letter, i);
            }
        }
        // The letter bar shows only the initials present, in list order.
        mLetterBar.setmLetters(mLetterPositions.keySet().toArray(new String[0]));
        mRvFriends.getAdapter().notifyDataSetChanged();
    }

    private void search(String keyword) {
        // An empty keyword matches nothing and brings back the main list; otherwise getName or
        // getRemake must contain it ignoring case, e.g. "al" finds "Alice".
        boolean searching = !keyword.isEmpty();
        mFound.clear();
        for (UserInfoBean user : mFriends) {
            if (searching && (contains(user.getName(), keyword) || contains(user.getRemake(), keyword))) {
                mFound.add(user);
            }
        }
        mRlSearch.setVisibility(searching ? View.VISIBLE : View.GONE);
        mFlMain.setVisibility(searching ? View.GONE : View.VISIBLE);
        // The empty hint shows only while searching with no match.
        mTvSearchEmpty.setVisibility(searching && mFound.isEmpty() ? View.VISIBLE : View.GONE);
        mRvSearchList.getAdapter().notifyDataSetChanged();
    }

    private static boolean contains(String text, String keyword) {
        // A null field never matches.
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    @Override
    public void onUserSelected(UserInfoBean user) {
        // The caller has already flipped the bean's flag; this only mirrors it into mSelected.
        if (user.getIsSelected() == SelectFriendsAllAdapter.SELECTED) {
            mSelected.add(user);
        } else {
            mSelected.remove(user);
        }
        mRvSelectResult.getAdapter().notifyDataSetChanged();
        // Both lists are refreshed, because the strip and the check marks read the same flags.
        mRvFriends.getAdapter().notifyDataSetChanged();
        updateRight();
    }

    private void updateRight() {
        // Enabled only with at least one pick; the text then shows the count, e.g. three picks
        // fill the count into select_friends_confirm.
        mToolbarRight.setEnabled(!mSelected.isEmpty());
        setRightText(mSelected.isEmpty() ? getString(R.string.determine)
                : getString(R.string.select_friends_confirm, mSelected.size()));
    }

    @Override
    protected void setRightClick() {
        if (!mSelected.isEmpty()) {
            // Disabled before the request so a second tap cannot send it again;
            // showSnackErrorMessage enables it again through updateRight.
            mToolbarRight.setEnabled(false);
            mPresenter.makeGroup(mSelected);
        }
    }

    @Override
    public void onGroupReady(String groupId) {
        // Only a newly made group opens its chat; growing a group just returns RESULT_OK.
        if (getGroupId() == null) {
            ChatActivity.start(mActivity, groupId, SessionTypeEnum.Team);
        }
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void showSnackErrorMessage(String message) {
        super.showSnackErrorMessage(message);
        // Re-enables the toolbar button after a failed makeGroup, since setRightClick disabled it.
        updateRight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GROUP && resultCode == Activity.RESULT_OK && data != null) {
            // The group list returns a Team under KEY_RESULT_GROUP_ID. Its id takes the same path
            // as a group made here, and it opens that chat because this mode has no group id.
            onGroupReady(((Team) data.getSerializableExtra(GroupListFragment.KEY_RESULT_GROUP_ID)).getId());
        }
    }
}
