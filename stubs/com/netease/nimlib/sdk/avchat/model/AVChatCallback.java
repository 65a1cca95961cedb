// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.avchat.model;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
