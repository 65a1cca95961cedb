package com.evratix.thinksnsplus.base;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.common.utils.log.LogUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Sorts a request's outcome: onSuccess with the data; onFailure(message, code) when the server refused it (an
 * HTTP error, whose body's "message" is passed on, or a BaseJsonV2 that is not ok); onException for anything
 * else, such as no network.
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {

    protected abstract void onSuccess(T data);

    protected void onFailure(String message, int code) {
        LogUtils.e("onFailure code: " + code + " message: " + message);
    }

    protected void onException(Throwable throwable) {
        LogUtils.e("onException " + throwable);
    }

    @Override
    public void onNext(T data) {
        if (data instanceof BaseJsonV2 && !((BaseJsonV2<?>) data).isOk()) {
            onFailure(((BaseJsonV2<?>) data).getMessage(), ((BaseJsonV2<?>) data).getCode());
        } else {
            onSuccess(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            onFailure(errorMessage(http), http.code());
        } else {
            onException(e);
        }
    }

    @Override
    public void onCompleted() {
    }

    /** The "message" of the error body (the first one if it is a list), else the HTTP status text. */
    private static String errorMessage(HttpException e) {
        try {
            JsonObject body = new JsonParser().parse(e.response().errorBody().string()).getAsJsonObject();
            JsonElement message = body.get("message");
            if (message != null && message.isJsonArray() && message.getAsJsonArray().size() > 0) message = message.getAsJsonArray().get(0);
            if (message != null && message.isJsonPrimitive()) return message.getAsString();
        } catch (Exception ignored) {
        }
        return e.message();
    }
}
