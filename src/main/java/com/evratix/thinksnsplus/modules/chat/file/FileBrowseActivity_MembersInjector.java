/*
 * Fills a FileBrowseActivity's presenter by passing a presenter provider to the base activity's
 * injection routine. The component creates one instance around its presenter factory and calls
 * injectMembers once per activity.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileBrowseActivity_MembersInjector implements MembersInjector<FileBrowseActivity> {
    public final Provider<FileBrowsePresenter> presenterProvider;

    public FileBrowseActivity_MembersInjector(
            Provider<FileBrowsePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FileBrowseActivity> create(
            Provider<FileBrowsePresenter> presenterProvider) {
        return new FileBrowseActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FileBrowseActivity instance) {
        // A null activity fails fast with NullPointerException before the base injection is
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
