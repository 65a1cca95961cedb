/*
 * Builds a new PersonIntroPresenter on each get: the view comes from viewProvider and goes to the
 * constructor, then membersInjector fills the injected fields.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonIntroPresenter_Factory implements Factory<PersonIntroPresenter> {
    public final MembersInjector<PersonIntroPresenter> membersInjector;
    public final Provider<PersonIntroContract.View> viewProvider;

    public PersonIntroPresenter_Factory(MembersInjector<PersonIntroPresenter> membersInjector, Provider<PersonIntroContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public PersonIntroPresenter get() {
        // Construction must come before member injection, since the fields can only be set on an
        // existing instance; the injected instance is what get returns.
        return MembersInjectors.injectMembers(membersInjector, new PersonIntroPresenter(viewProvider.get()));
    }

    public static Factory<PersonIntroPresenter> create(MembersInjector<PersonIntroPresenter> membersInjector, Provider<PersonIntroContract.View> viewProvider) {
        return new PersonIntroPresenter_Factory(membersInjector, viewProvider);
    }
}
