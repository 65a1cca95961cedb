/*
 * Creates a SetPasswordPresenter on each get call. The view comes from the provider, and the
 * members injector then fills the new instance before it is returned. Because injection follows
 * construction, the presenter's Application and repositories are still unset while its constructor
 * runs.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetPasswordPresenter_Factory implements Factory<SetPasswordPresenter> {
    private final MembersInjector<SetPasswordPresenter> membersInjector;
    private final Provider<SetPasswordContract.View> viewProvider;

    public SetPasswordPresenter_Factory(MembersInjector<SetPasswordPresenter> membersInjector,
                                        Provider<SetPasswordContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    public static Factory<SetPasswordPresenter> create(MembersInjector<SetPasswordPresenter> membersInjector,
                                                       Provider<SetPasswordContract.View> viewProvider) {
        return new SetPasswordPresenter_Factory(membersInjector, viewProvider);
    }

    @Override
    public SetPasswordPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SetPasswordPresenter(viewProvider.get()));
    }
}
