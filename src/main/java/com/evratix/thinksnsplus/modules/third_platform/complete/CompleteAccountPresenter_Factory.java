/*
 * Creates CompleteAccountPresenter instances: the constructor gets the view from viewProvider, and
 * membersInjector then fills the repositories, the DAO and the base members before get() returns.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompleteAccountPresenter_Factory implements Factory<CompleteAccountPresenter> {
    private final MembersInjector<CompleteAccountPresenter> membersInjector;
    private final Provider<CompleteAccountContract.View> viewProvider;

    public CompleteAccountPresenter_Factory(MembersInjector<CompleteAccountPresenter> membersInjector,
                                            Provider<CompleteAccountContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public CompleteAccountPresenter get() {
        // Every get() builds a new presenter and returns it only after
        // MembersInjectors.injectMembers has run the injector on it; that step is what sets the
        // repositories completeAccount uses.
        return MembersInjectors.injectMembers(membersInjector, new CompleteAccountPresenter(viewProvider.get()));
    }

    public static Factory<CompleteAccountPresenter> create(MembersInjector<CompleteAccountPresenter> membersInjector,
                                                           Provider<CompleteAccountContract.View> viewProvider) {
        return new CompleteAccountPresenter_Factory(membersInjector, viewProvider);
    }
}
