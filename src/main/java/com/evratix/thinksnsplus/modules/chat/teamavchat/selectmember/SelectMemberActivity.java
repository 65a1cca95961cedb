package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Picks team members (or friends): one (returned under SELECTED_USER_SINGLE) or several (their ids under
 * SELECT_USER_LIST); see SelectMemberFragment's start helpers.
 */
public class SelectMemberActivity extends TSActivity<SelectMemberPresenter, SelectMemberFragment> {
    @Override
    public SelectMemberFragment getFragment() {
        return SelectMemberFragment.Companion.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        DaggerSelectMemberComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .selectMemberModule(new SelectMemberModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
