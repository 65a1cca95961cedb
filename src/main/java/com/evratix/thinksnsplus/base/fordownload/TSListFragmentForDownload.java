package com.evratix.thinksnsplus.base.fordownload;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.TSListFragment;

/**
 * TSListFragment under the name some screens extend.
 */
public abstract class TSListFragmentForDownload<P extends ITSListPresenter<T>, T> extends TSListFragment<P, T> {
}
