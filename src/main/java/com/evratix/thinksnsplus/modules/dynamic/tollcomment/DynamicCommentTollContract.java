/*
 * Pairs the comment-toll view, which adds nothing to IBaseView, with a presenter whose single call
 * sends a post id and the chosen price.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Setting what commenting on one's post costs.
 */
public interface DynamicCommentTollContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void setDynamicCommentToll(Long dynamicId, int amount);
    }
}
