/*
 * Keeps the view given at construction and returns it as the contract view that
 * DaggerMessageCommentComponent passes to the new presenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageCommentPresenterModule {
    private final MessageCommentContract.View mView;

    public MessageCommentPresenterModule(MessageCommentContract.View view) {
        mView = view;
    }

    @Provides
    MessageCommentContract.View provideMessageCommentContractView() {
        return mView;
    }
}
