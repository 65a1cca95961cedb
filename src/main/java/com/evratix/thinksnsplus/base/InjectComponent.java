package com.evratix.thinksnsplus.base;

/**
 * A screen's component: injects the one screen it was built for.
 */
public interface InjectComponent<T> {
    void inject(T t);
}
