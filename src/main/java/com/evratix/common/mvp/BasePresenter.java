package com.evratix.common.mvp;

import android.app.Application;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the application, and the subscriptions it starts, which end when it is destroyed.
 * Dagger's member injection (BasePresenter_MembersInjector) sets mContext and then runs setupListeners.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mRootView;
    protected Application mContext;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter(V rootView) {
        mRootView = rootView;
    }

    /** Hands this presenter to its view and registers it for events when it wants them. */
    @SuppressWarnings("unchecked")
    void setupListeners() {
        mRootView.setPresenter(this);
        if (useEventBus()) EventBus.getDefault().register(this);
    }

    /** True to receive the @Subscriber events posted on the EventBus. */
    protected boolean useEventBus() {
        return false;
    }

    protected void addSubscrebe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) EventBus.getDefault().unregister(this);
        mSubscriptions.clear();
    }

    /** A request failed without an answer from the server: the view says why. */
    protected void handleError(Throwable throwable) {
        mRootView.showSnackErrorMessage(throwable.getMessage());
    }
}
