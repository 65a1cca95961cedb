/*
 * Hosts a MarkdownFragment and wires its presenter by hand. componentInject builds the presenter
 * on the container fragment and gives it an upload repository over the app's ServiceManager. It
 * then lets the base injector supply the Application and run the presenter's method injection.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

/**
 * The markdown editor screen.
 */
public class MarkdownActivity extends TSActivity<MarkdownPresenter<MarkdownContract.View>, MarkdownFragment> {

    @Override
    public MarkdownFragment getFragment() {
        return new MarkdownFragment();
    }

    @Override
    public void componentInject() {
        mPresenter = new MarkdownPresenter<MarkdownContract.View>(mContanierFragment) {
        };
        mPresenter.upLoadRepository = new UpLoadRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        BasePresenter_MembersInjector.injectApplication(mPresenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(mPresenter);
    }
}
