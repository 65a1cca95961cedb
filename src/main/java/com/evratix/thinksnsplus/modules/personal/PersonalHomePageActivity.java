/*
 * Hosts PersonalHomePageFragment, built from the intent's extras so the fragment gets whatever
 * user the caller put there. componentInject builds a component from the app component and a
 * module that holds the container fragment as the view, then injects the activity.
 */
package com.evratix.thinksnsplus.modules.personal;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A user's home page; PersonalHomePageFragment.start opens it with the user in the extras.
 */
public class PersonalHomePageActivity extends TSActivity<PersonalHomePagePresenter, PersonalHomePageFragment> {
    @Override
    public PersonalHomePageFragment getFragment() {
        return PersonalHomePageFragment.Companion.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        DaggerPersonalHomePageComponent.newBuilder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new PersonalHomePagePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
