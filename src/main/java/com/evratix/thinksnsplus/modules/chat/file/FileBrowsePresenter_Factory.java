/*
 * Creates FileBrowsePresenter instances: it takes the view from its provider, passes it to the
 * constructor, then runs the members injector on the new object.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FileBrowsePresenter_Factory implements Factory<FileBrowsePresenter> {
    public final MembersInjector<FileBrowsePresenter> membersInjector;
    public final Provider<FileBrowseContract.View> viewProvider;

    public FileBrowsePresenter_Factory(MembersInjector<FileBrowsePresenter> membersInjector, Provider<FileBrowseContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public FileBrowsePresenter get() {
        // Members are injected only after construction, so the application and repository are not
        // yet set while the constructor runs; each get() yields a new presenter.
        return MembersInjectors.injectMembers(membersInjector, new FileBrowsePresenter(viewProvider.get()));
    }

    public static Factory<FileBrowsePresenter> create(MembersInjector<FileBrowsePresenter> membersInjector, Provider<FileBrowseContract.View> viewProvider) {
        return new FileBrowsePresenter_Factory(membersInjector, viewProvider);
    }
}
