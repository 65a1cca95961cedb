/*
 * Assembled by hand from an AppComponent and a MessageCommentPresenterModule that are both set on
 * the Builder. Each inject call creates a MessageCommentPresenter over the module's view, gives it
 * the application and a repository supplier, runs the method injection, and then writes the
 * presenter into the fragment's field.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

/**
 * Builds the comment messages' presenter and injects it, in the form Dagger generates.
 */
public final class DaggerMessageCommentComponent {
    private final AppComponent mAppComponent;
    private final MessageCommentPresenterModule mModule;

    /**
     * Copies both references out of the builder, so later setter calls on that builder do not
     * change this component.
     */
    private DaggerMessageCommentComponent(Builder builder) {
        mAppComponent = builder.appComponent;
        mModule = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MessageCommentFragment fragment) {
        // Each call makes a new presenter, and nothing is reused between calls.
        MessageCommentPresenter presenter = new MessageCommentPresenter(mModule.provideMessageCommentContractView());
        // The method reference binds mAppComponent now, but Application is only called when the
        // supplier is invoked.
        BasePresenter_MembersInjector.injectApplication(presenter, mAppComponent::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        // The supplier builds a new BaseDynamicRepository over the app's service manager every
        // time it is invoked.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, () -> new BaseDynamicRepository(mAppComponent.serviceManager()));
        // The field is package-private, so this class can assign it without reflection.
        fragment.mMessageCommentPresenter = presenter;
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MessageCommentPresenterModule module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder messageCommentPresenterModule(MessageCommentPresenterModule module) {
            this.module = module;
            return this;
        }

        public DaggerMessageCommentComponent build() {
            // Both parts are required, so inject never dereferences a missing module or
            // AppComponent.
            if (module == null || appComponent == null) {
                throw new IllegalStateException("the module and the AppComponent must be set");
            }
            return new DaggerMessageCommentComponent(this);
        }
    }
}
