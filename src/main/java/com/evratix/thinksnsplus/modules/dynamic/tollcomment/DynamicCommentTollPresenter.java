/*
 * Asks the server to set the paid-comment amount on one dynamic and reports progress and outcome
 * through the view's snackbar messages. The repository returns an observable. Subscribing to it
 * shows a loading message, and then a success or an error message. The subscription is handed to
 * addSubscrebe from the base presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

public class DynamicCommentTollPresenter extends AppBasePresenter<DynamicCommentTollContract.View> implements DynamicCommentTollContract.Presenter {
    @Inject
    public BaseDynamicRepository dynamicRepository;

    @Inject
    public DynamicCommentTollPresenter(DynamicCommentTollContract.View rootView) {
        super(rootView);
    }

    @Override
    public void setDynamicCommentToll(Long dynamicId, int amount) {
        addSubscrebe(dynamicRepository.setDynamicCommentToll(dynamicId, amount)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.apply_doing)))
                .subscribe(new BaseSubscribeForV2<DynamicCommentToll>() {
                    @Override
                    public void onSuccess(DynamicCommentToll data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.dynamic_comment_toll_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The base class handles the failure first, and then the server's message
                        // is shown as an error.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        // Shows the throwable's own message, which is null for exceptions built
                        // without one.
                        mRootView.showSnackErrorMessage(throwable.getMessage());
                    }
                }));
    }
}
