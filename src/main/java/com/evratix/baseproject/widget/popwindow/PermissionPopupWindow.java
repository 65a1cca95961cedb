/*
 * Puts a centred title showing the permission name above the content that ActionPopupWindow
 * builds. The Builder stores the name alongside the inherited settings. Its build returns this
 * subclass, so the constructor can add the title once the parent has made the content view.
 */
package com.evratix.baseproject.widget.popwindow;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An ActionPopupWindow headed by the name of the permission it is about.
 */
public class PermissionPopupWindow extends ActionPopupWindow {

    protected PermissionPopupWindow(Builder builder) {
        super(builder);
        TextView title = new TextView(builder.mActivity);
        title.setText(builder.mPermissionName);
        title.setGravity(Gravity.CENTER);
        // Turns 15 dp into pixels by truncating: at density 1.5 this gives 22 px.
        int padding = (int) (15 * builder.mActivity.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        ((LinearLayout) getContentView()).addView(title, 0);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ActionPopupWindow.Builder {
        protected String mPermissionName;

        public Builder permissionName(String name) {
            mPermissionName = name;
            return this;
        }

        @Override
        public ActionPopupWindow build() {
            // The declared type is ActionPopupWindow, but the object is always a
            // PermissionPopupWindow.
            return new PermissionPopupWindow(this);
        }
    }
}
