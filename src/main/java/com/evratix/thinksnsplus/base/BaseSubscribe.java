package com.evratix.thinksnsplus.base;

/**
 * The same outcome sorting as BaseSubscribeForV2, under the name some callers use.
 */
public abstract class BaseSubscribe<T> extends BaseSubscribeForV2<T> {
}
