package com.evratix.thinksnsplus.modules.home.find;

import com.evratix.thinksnsplus.modules.home.message.addfriend.search.SearchUserActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.FriendCircleActivity;

import javax.inject.Inject;

/**
 * The find tab: entries to the app's other screens. The app component injects it.
 */
public class FindFragment extends TSFragment<IBasePresenter> {
    @Inject
    BaseCircleRepository mBaseCircleRepository;

    CombinationButton mFindInfo;
    CombinationButton mFindFollowCircle;
    CombinationButton mFindBuy;
    CombinationButton mFindKownledge;
    CombinationButton mFindEarnGold;
    CombinationButton mFindDynamic;
    CombinationButton mFindInformation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.home_tab_find);
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    /** Entries whose screen the app has open it; the others (see README) do nothing. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.find_follow_circle) {
            startActivity(new Intent(mActivity, FriendCircleActivity.class));
        } else if (id == R.id.find_person) {
            startActivity(new Intent(mActivity, SearchUserActivity.class));
        }
    }
}
