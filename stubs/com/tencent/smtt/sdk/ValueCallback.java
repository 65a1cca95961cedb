// Stand-in for Tencent X5 (TBS) ValueCallback, written for this project (the served tbssdk has no file reader).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
