/*
 * Builds a full-width bottom popup from a Builder. The constructor copies the activity and the dim
 * level, then adds one centred item for each non-empty string, in the order item1, item2, bottom,
 * each wired to its listener. show dims the activity window and places the popup at the bottom of
 * the decor view. Any dismissal resets the alpha to 1. with(activity) must be called before build,
 * since the constructor uses the activity at once.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A menu that rises from the bottom of the screen: up to two items and a bottom (cancel) item. Items without
 * text are left out. While it shows, the screen behind is dimmed to backgroundAlpha.
 */
public class ActionPopupWindow extends PopupWindow {
    private final Activity mActivity;
    private final float mAlpha;

    protected ActionPopupWindow(Builder builder) {
        // Full screen width, as high as its items.
        super(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mActivity = builder.mActivity;
        mAlpha = builder.mAlpha;
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        addItem(content, builder.mItem1Str, builder.mItem1ClickListener);
        addItem(content, builder.mItem2Str, builder.mItem2ClickListener);
        addItem(content, builder.mBottomStr, builder.mBottomClickListener);
        setContentView(content);
        setFocusable(builder.mIsFocus);
        setOutsideTouchable(builder.mIsOutsideTouch);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    private void addItem(LinearLayout content, String text, ItemClickListener listener) {
        // Null or empty text leaves the item out, so a builder with only bottomStr shows a single
        // item.
        if (TextUtils.isEmpty(text)) return;
        TextView item = new TextView(mActivity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        // 15 dp of padding in pixels, for example 45 px at density 3.
        int padding = (int) (15 * mActivity.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            // A null listener makes the item do nothing. A tap never dismisses the popup; the
            // listener decides whether to call hide.
            if (listener != null) listener.onItemClicked();
        });
        content.addView(item);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        // The dim is applied before showing; with alpha 0.7, the activity behind is drawn at 70%
        // opacity.
        setWindowAlpha(mAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        // The attributes are read, changed and set back, since changing the returned object alone
        // does not update the window.
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public static class Builder {
        protected Activity mActivity;
        protected String mItem1Str, mItem2Str, mBottomStr;
        protected ItemClickListener mItem1ClickListener, mItem2ClickListener, mBottomClickListener;
        /**
         * By default the popup is focusable and outside-touchable, and the dim of 1 means no
         * dimming.
         */
        protected boolean mIsOutsideTouch = true, mIsFocus = true;
        protected float mAlpha = 1f;

        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder item1Str(String text) {
            mItem1Str = text;
            return this;
        }

        public Builder item2Str(String text) {
            mItem2Str = text;
            return this;
        }

        public Builder bottomStr(String text) {
            mBottomStr = text;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            mItem1ClickListener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            mItem2ClickListener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            mBottomClickListener = listener;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            mIsFocus = isFocus;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            mAlpha = alpha;
            return this;
        }

        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
