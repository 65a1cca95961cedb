/*
 * Dagger module that hands the view given to its constructor to whatever needs a
 * PersonIntroContract.View, such as the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import dagger.Provides;

@dagger.Module
public class PersonIntroPresenterModule {

    public PersonIntroContract.View view;

    public PersonIntroPresenterModule(PersonIntroContract.View view) {
        this.view = view;
    }

    @Provides
    public PersonIntroContract.View provideView() {
        return view;
    }
}
