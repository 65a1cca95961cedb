package com.evratix.baseproject.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pull-to-refresh container of the lists. Its header is the area the pulled list uncovers: the layout's own
 * background.
 */
public class TSRefreshLayout extends SwipeRefreshLayout {

    public TSRefreshLayout(Context context) {
        super(context);
    }

    public TSRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshHeader getRefreshHeader() {
        return () -> this;
    }

    public interface RefreshHeader {
        View getView();
    }
}
