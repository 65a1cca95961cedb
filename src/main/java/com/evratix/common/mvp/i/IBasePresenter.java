package com.evratix.common.mvp.i;

/**
 * A presenter: its view starts it when shown and destroys it with itself.
 */
public interface IBasePresenter {
    void onStart();

    void onDestroy();
}
