/*
 * Pages received answers from the server only: the cache path always reports an empty list, and
 * nothing is stored. Clearing asks the server first and empties the view's list only after it
 * succeeds.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.base.ListPageSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the received answers from the server, and clears them.
 */
public class QARecieveAnswerListPresenter extends AppBasePresenter<QARecieveAnswerListContract.View>
        implements QARecieveAnswerListContract.Presenter {

    @Inject
    public QARecieveAnswerListPresenter(QARecieveAnswerListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh asks from 0, a load-more from the last max id; ListPageSubscriber gets the
        // same load-more flag to deliver the page with.
        addSubscrebe(dynamicRepository.getReceivedAnswers(isLoadMore ? maxId : 0L).subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(Collections.emptyList(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Reports success without storing, since these answers have no local copy.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void clearQAAnswer() {
        addSubscrebe(dynamicRepository.clearReceivedAnswers().subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The view's own list is emptied and passed back as a refresh, so the screen
                // redraws empty before the clear callback runs.
                mRootView.getListDatas().clear();
                mRootView.onNetResponseSuccess(mRootView.getListDatas(), false);
                mRootView.cleareQAAnswerSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }
}
