/*
 * Wires the received-answers presenter by hand in the shape of a Dagger component. The builder
 * takes the app component and the module, build refuses to run without both, and inject then makes
 * a new presenter for the module's view, fills its base members and hands it to the fragment.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

/**
 * Builds the Q&A answers page's presenter and injects it, in the form Dagger generates.
 */
public final class DaggerQARecieveAnswerListComponent {
    private final AppComponent mAppComponent;
    private final QARecieveAnswerListPresenterModule mModule;

    private DaggerQARecieveAnswerListComponent(Builder builder) {
        mAppComponent = builder.appComponent;
        mModule = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(QARecieveAnswerListFragment fragment) {
        // Each inject call builds a fresh presenter; nothing is kept between calls.
        QARecieveAnswerListPresenter presenter = new QARecieveAnswerListPresenter(mModule.provideQARecieveAnswerListContractView());
        BasePresenter_MembersInjector.injectApplication(presenter, mAppComponent::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        // The repository comes through a provider that creates a new repository on the shared
        // service manager each time it is called.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, () -> new BaseDynamicRepository(mAppComponent.serviceManager()));
        fragment.mQARecieveAnswerListPresenter = presenter;
    }

    public static final class Builder {
        private AppComponent appComponent;
        private QARecieveAnswerListPresenterModule module;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder qARecieveAnswerListPresenterModule(QARecieveAnswerListPresenterModule module) {
            this.module = module;
            return this;
        }

        public DaggerQARecieveAnswerListComponent build() {
            // Missing either part fails here with IllegalStateException rather than later, during
            // inject.
            if (module == null || appComponent == null) {
                throw new IllegalStateException("the module and the AppComponent must be set");
            }
            return new DaggerQARecieveAnswerListComponent(this);
        }
    }
}
