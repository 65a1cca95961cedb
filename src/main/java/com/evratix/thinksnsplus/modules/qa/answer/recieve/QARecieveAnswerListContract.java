package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * The answers others gave to the current user's questions.
 */
public interface QARecieveAnswerListContract {
    interface View extends ITSListView<DynamicDetailBean, Presenter> {
        void cleareQAAnswerSuccess();
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
        /** Clears the received answers on the server. */
        void clearQAAnswer();
    }
}
