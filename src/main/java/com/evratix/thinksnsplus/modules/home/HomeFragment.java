package com.evratix.thinksnsplus.modules.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.BadgeView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.message.MessageConversationFragment;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Five tabs (home, find, earn gold, message, mine) over a pager that only the tab bar turns; the message tab
 * carries the unread count of the conversations.
 */
public class HomeFragment extends TSFragment<IBasePresenter> {
    public static final int PAGE_HOME = 0;
    public static final int PAGE_FIND = 1;
    public static final int PAGE_EARN_GOLD = 2;
    public static final int PAGE_MESSAGE = 3;
    public static final int PAGE_MINE = 4;

    ImageView mIvHome;
    TextView mTvHome;
    ImageView mIvFind;
    TextView mTvFind;
    ImageView mIvEarnGold;
    TextView mTvEarnGold;
    ImageView mIvMessage;
    BadgeView mVMessageTip;
    BadgeView mVFriendTip;
    TextView mTvMessage;
    ImageView mIvMine;
    BadgeView mVMineTip;
    TextView mTvMine;
    NoPullViewPager mVpHome;
    LinearLayout mLlBottomContainer;
    BadgeView mVChatTip;

    private final Observer<List<RecentContact>> mRecentObserver = contacts -> updateMessageTip();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        final Fragment[] pages = {new MainFragment(), new FindFragment(), new Fragment(),
                new MessageConversationFragment(), PersonalCenterContainerFragment.newInstance(null)};
        mVpHome.setOffscreenPageLimit(pages.length - 1);
        mVpHome.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        changeNavigationButton(PAGE_HOME);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMessageTip();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentObserver, false);
        super.onDestroyView();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_home) {
            changeNavigationButton(PAGE_HOME);
        } else if (id == R.id.ll_find) {
            changeNavigationButton(PAGE_FIND);
        } else if (id == R.id.ll_earn_gold) {
            changeNavigationButton(PAGE_EARN_GOLD);
        } else if (id == R.id.ll_message) {
            changeNavigationButton(PAGE_MESSAGE);
        } else if (id == R.id.ll_mine) {
            changeNavigationButton(PAGE_MINE);
        }
    }

    /** Shows the page and marks its tab selected, the others not. */
    private void changeNavigationButton(int page) {
        View[][] tabs = {{mIvHome, mTvHome}, {mIvFind, mTvFind}, {mIvEarnGold, mTvEarnGold},
                {mIvMessage, mTvMessage}, {mIvMine, mTvMine}};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i][0].setSelected(i == page);
            tabs[i][1].setSelected(i == page);
        }
        mVpHome.setCurrentItem(page, false);
    }

    private void updateMessageTip() {
        if (mVMessageTip != null) {
            mVMessageTip.setBadgeCount(NIMClient.getService(MsgService.class).getTotalUnreadCount());
        }
    }
}
