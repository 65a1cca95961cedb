/*
 * Sets the fields that FileBrowsePresenter inherits from its base presenters, taking the
 * application and a BaseDynamicRepository from the providers it was built with. The component runs
 * it inside the presenter factory right after the constructor, so the presenter receives the view
 * first and these dependencies second.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileBrowsePresenter_MembersInjector implements MembersInjector<FileBrowsePresenter> {
    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> repositoryProvider;

    public FileBrowsePresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<FileBrowsePresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> repositoryProvider) {
        return new FileBrowsePresenter_MembersInjector(
                applicationProvider,
                repositoryProvider);
    }

    @Override
    public void injectMembers(FileBrowsePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base presenter's application field is set before its injected methods are called,
        // and the repository is set last. This follows the JSR-330 order of superclass members
        // first and fields before methods.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    }
}
