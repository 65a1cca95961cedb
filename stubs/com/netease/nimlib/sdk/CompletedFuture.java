// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk;

/** The stand-in's operations finish at once; the callback is called as soon as it is set. */
public final class CompletedFuture<T> implements AbortableFuture<T> {
    private final T value;
    private final int code;
    private final Throwable error;

    private CompletedFuture(T value, int code, Throwable error) {
        this.value = value;
        this.code = code;
        this.error = error;
    }

    public static <T> CompletedFuture<T> ok(T value) {
        return new CompletedFuture<>(value, ResponseCode.RES_SUCCESS, null);
    }

    public static <T> CompletedFuture<T> fail(int code) {
        return new CompletedFuture<>(null, code, null);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onException(error);
        } else if (code == ResponseCode.RES_SUCCESS) {
            callback.onSuccess(value);
        } else {
            callback.onFailed(code);
        }
    }

    @Override
    public boolean abort() {
        return false; // already done
    }
}
