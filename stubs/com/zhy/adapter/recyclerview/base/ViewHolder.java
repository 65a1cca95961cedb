// Stand-in for hongyang's base-rvadapter (com.zhy.adapter.recyclerview, not served by Maven Central), as the app
// calls it: a RecyclerView holder that caches the views it looks up, with chainable setters.
package com.zhy.adapter.recyclerview.base;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageViwe(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    /** visibility is View.VISIBLE, INVISIBLE or GONE. */
    public ViewHolder setVisible(int viewId, int visibility) {
        // Takes a visibility constant, unlike the library's setVisible, which takes a boolean and
        // maps it to VISIBLE or GONE.
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        getImageViwe(viewId).setImageDrawable(drawable);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        getImageViwe(viewId).setImageResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, android.view.View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
