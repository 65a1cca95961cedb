/*
 * Opens the single-detail editor and wires it: the type extra picks which detail the fragment
 * edits, and the fragment becomes the presenter's view.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Edits one of the signed-in user's details: the extra {@link PersonIntroFragment#BUNDLE_TYPE} says which.
 */
public class PersonIntroActivity extends TSActivity<PersonIntroPresenter, PersonIntroFragment> {

    public static void start(Context context, int type) {
        // The type must be one of the fragment's TYPE_ constants, because the fragment uses it as
        // an array index for its title.
        context.startActivity(new Intent(context, PersonIntroActivity.class).putExtra(PersonIntroFragment.BUNDLE_TYPE, type));
    }

    @Override
    public void componentInject() {
        DaggerPersonIntroComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .personIntroPresenterModule(new PersonIntroPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public PersonIntroFragment getFragment() {
        // Without the extra, the editor opens on the name.
        return PersonIntroFragment.newInstance(getIntent().getIntExtra(PersonIntroFragment.BUNDLE_TYPE, PersonIntroFragment.TYPE_NAME));
    }
}
