package com.evratix.thinksnsplus.modules.chat.select;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

import java.util.ArrayList;

/** Friends to make a group or grow one; RESULT_OK once it is done. */
public class SelectFriendsActivity extends TSActivity<SelectFriendsPresenter, SelectFriendsFragment> {

    /** groupId: the group to grow, or null to make one with userIds (who are in already) and this user. */
    public static void startForResult(Activity activity, String groupId, ArrayList<String> userIds, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SelectFriendsActivity.class)
                .putExtra(SelectFriendsFragment.BUNDLE_GROUP_ID, groupId)
                .putStringArrayListExtra(SelectFriendsFragment.BUNDLE_USER_IDS, userIds), requestCode);
    }

    @Override
    public SelectFriendsFragment getFragment() {
        return SelectFriendsFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        SelectFriendsPresenter presenter = new SelectFriendsPresenter(mContanierFragment);
        BasePresenter_MembersInjector.injectApplication(presenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(presenter);
        mPresenter = presenter;
    }
}
