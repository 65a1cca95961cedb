/*
 * Carries the answers view into the component, which reads it through the provider to build the
 * presenter.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import dagger.Module;
import dagger.Provides;

@Module
public class QARecieveAnswerListPresenterModule {
    private final QARecieveAnswerListContract.View mView;

    public QARecieveAnswerListPresenterModule(QARecieveAnswerListContract.View view) {
        mView = view;
    }

    @Provides
    QARecieveAnswerListContract.View provideQARecieveAnswerListContractView() {
        return mView;
    }
}
