// Stand-in for the NetEase IM UIKit, written for this project (minimal working pieces the app uses).
package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

/** The state of paging at one end of a list (the stand-in draws no row for it). */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;
    private int status = STATUS_DEFAULT;

    public int getLoadMoreStatus() {
        return status;
    }

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }
}
