package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

/**
 * The presenter of a screen that a visitor who has not signed in may open.
 */
public interface IBaseTouristPresenter extends IBasePresenter {
}
