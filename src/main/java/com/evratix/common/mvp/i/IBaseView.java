package com.evratix.common.mvp.i;

/**
 * What every presenter may ask of its view.
 */
public interface IBaseView<P> {
    /** Called by the presenter once it is built, so the view can reach it. */
    void setPresenter(P presenter);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showSnackSuccessMessage(String message);

    void showSnackErrorMessage(String message);

    void showSnackLoadingMessage(String message);
}
