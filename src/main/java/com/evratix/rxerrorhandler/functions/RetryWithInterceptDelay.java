package com.evratix.rxerrorhandler.functions;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: retries up to maxRetries times, retryDelayMillis apart, but only for errors that
 * {@link #extraReTryCondition} accepts; any other error, or one past the last try, ends the stream.
 */
public class RetryWithInterceptDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryWithInterceptDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    protected boolean extraReTryCondition(Throwable throwable) {
        return false;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            if (++retryCount <= maxRetries && extraReTryCondition(throwable)) {
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
