/*
 * Shows a bottom-anchored popup with up to three tappable action items, set up through the nested
 * Builder. build() passes the Builder to the private constructor, which copies its settings and
 * calls initView. initView fills the layout through initLayout, then applies size, focus, touch,
 * background and animation. show() dims the host activity window to mAlpha before showing, and
 * both dismiss() and the dismiss listener set the window alpha back to 1. Item taps only forward
 * to the matching listener, so the popup stays open unless the caller dismisses it.
 */
package com.evratix.thinksnsplus.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * 更多操作 popupwindow
 */
public class FriendCircleMorePupWindow extends PopupWindow {

    /**
     * Host activity, used to inflate the layout, build the default background and change the
     * window alpha, so it must be set before build().
     */
    public Activity mActivity;
    public View mContentView;
    /**
     * Anchor given to showAtLocation; when it is null, show() uses the popup's own content view
     * instead.
     */
    public View mParentView;
    public View mViewContainer1;
    public View mViewContainer2;
    public View mViewContainer3;
    public View mVLine2;
    public ImageView mIvItem1;
    public TextView mTvItem1;
    public ImageView mIvItem2;
    public TextView mTvItem2;
    public ImageView mIvItem3;
    public TextView mTvItem3;

    /**
     * Passed to setOutsideTouchable in initView; the Builder default is true.
     */
    public boolean mIsOutsideTouch;
    /**
     * PopupWindow的背景，未设置时使用透明背景
     */
    public Drawable mBackgroundDrawable;
    /**
     * 弹出popup时，背景透明度
     */
    public float mAlpha;
    /**
     * Passed to setFocusable in initView; the Builder default is true.
     */
    public boolean mIsFocus;
    /**
     * popup的动画，-1不使用动画
     */
    public int mAnimationStyle;

    /**
     * Each item listener is optional; when it is null, a tap on that item does nothing.
     */
    public ActionPopupWindow.ItemClickListener mActionPopupWindowItem2ClickListener;
    public ActionPopupWindow.ItemClickListener mActionPopupWindowItem1ClickListener;
    public ActionPopupWindow.ItemClickListener mActionPopupWindowItem3ClickListener;
    /**
     * For every item, a zero resource id, a zero colour or an empty text means the layout's own
     * value is kept (see initLayout).
     */
    public int mItem1ImageRes;
    public int mItem2ImageRes;
    public int mItem3ImageRes;
    public String mItem1Text;
    public String mItem2Text;
    public String mItem3Text;
    public int mItem1Color;
    public int mItem2Color;
    public int mItem3Color;

    /**
     * The Builder settings must be copied before initView runs, because initView and initLayout
     * read these fields; mBackgroundDrawable is not copied, so it is still null at that point.
     */
    private FriendCircleMorePupWindow(Builder builder) {
        mActivity = builder.mActivity;
        mParentView = builder.parentView;
        mIsOutsideTouch = builder.mIsOutsideTouch;
        mIsFocus = builder.mIsFocus;
        mAlpha = builder.mAlpha;
        mAnimationStyle = builder.mAnimationStyle;
        mActionPopupWindowItem2ClickListener = builder.mActionPopupWindowItem2ClickListener;
        mActionPopupWindowItem1ClickListener = builder.mActionPopupWindowItem1ClickListener;
        mActionPopupWindowItem3ClickListener = builder.mActionPopupWindowItem3ClickListener;
        mItem1ImageRes = builder.mItem1ImageRes;
        mItem2ImageRes = builder.mItem2ImageRes;
        mItem3ImageRes = builder.mItem3ImageRes;
        mItem1Text = builder.mItem1Text;
        mItem2Text = builder.mItem2Text;
        mItem3Text = builder.mItem3Text;
        mItem1Color = builder.mItem1Color;
        mItem2Color = builder.mItem2Color;
        mItem3Color = builder.mItem3Color;
        initView();
    }

    /**
     * Inflated with no parent, so the root's layout attributes are not applied; the popup's size
     * comes from setWidth and setHeight in initView.
     */
    private void initLayout() {
        mContentView = LayoutInflater.from(mActivity)
                .inflate(R.layout.ppw_friend_circle_more_action, null);

        mViewContainer1 = (View) mContentView.findViewById(R.id.ll_item1_container);
        mViewContainer2 = (View) mContentView.findViewById(R.id.ll_item2_container);
        mViewContainer3 = (View) mContentView.findViewById(R.id.ll_item3_container);
        mVLine2 = (View) mContentView.findViewById(R.id.v_more_action_line2);

        mIvItem1 = (ImageView) mContentView.findViewById(R.id.iv_item1);
        mTvItem1 = (TextView) mContentView.findViewById(R.id.tv_item1);
        mIvItem2 = (ImageView) mContentView.findViewById(R.id.iv_item2);
        mTvItem2 = (TextView) mContentView.findViewById(R.id.tv_item2);
        mIvItem3 = (ImageView) mContentView.findViewById(R.id.iv_item3);
        mTvItem3 = (TextView) mContentView.findViewById(R.id.tv_item3);

        // Zero counts as unset for image ids and text colours, so the layout's image or colour
        // stays in place.
        if (mItem1ImageRes != 0) {
            mIvItem1.setImageResource(mItem1ImageRes);
        }
        if (mItem2ImageRes != 0) {
            mIvItem2.setImageResource(mItem2ImageRes);
        }
        if (mItem3ImageRes != 0) {
            mIvItem3.setImageResource(mItem3ImageRes);
        }

        if (mItem1Color != 0) {
            mTvItem1.setTextColor(mItem1Color);
        }
        if (mItem2Color != 0) {
            mTvItem2.setTextColor(mItem2Color);
        }
        if (mItem3Color != 0) {
            mTvItem3.setTextColor(mItem3Color);
        }

        // Null or empty text leaves the text defined in the layout.
        if (!TextUtils.isEmpty(mItem1Text)) {
            mTvItem1.setText(mItem1Text);
        }
        if (!TextUtils.isEmpty(mItem2Text)) {
            mTvItem2.setText(mItem2Text);
        }
        if (!TextUtils.isEmpty(mItem3Text)) {
            mTvItem3.setText(mItem3Text);
        }

        // Item 3 and the divider before it are shown only when item 3 has text, while items 1 and
        // 2 are always visible. For example, setting only isItem3ImageRes still leaves item 3
        // hidden.
        mViewContainer3.setVisibility(TextUtils.isEmpty(mItem3Text) ? View.GONE : View.VISIBLE);
        mVLine2.setVisibility(TextUtils.isEmpty(mItem3Text) ? View.GONE : View.VISIBLE);

        // Taps forward to the item's listener without closing the popup; a listener that needs the
        // popup closed must call dismiss itself.
        mViewContainer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionPopupWindowItem1ClickListener != null) {
                    mActionPopupWindowItem1ClickListener.onItemClicked();
                }
            }
        });
        mViewContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionPopupWindowItem2ClickListener != null) {
                    mActionPopupWindowItem2ClickListener.onItemClicked();
                }
            }
        });
        mViewContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionPopupWindowItem3ClickListener != null) {
                    mActionPopupWindowItem3ClickListener.onItemClicked();
                }
            }
        });

        // Restores full window alpha when the popup closes; dismiss() also does this before
        // calling super, and setting 1.0 a second time changes nothing.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Undoes the dim applied in show() before closing; with animation style -1, the content view's
     * animation is cleared first.
     */
    @Override
    public void dismiss() {
        setWindowAlpha(1.0f);
        if (mAnimationStyle == -1) {
            mContentView.clearAnimation();
        }
        super.dismiss();
    }

    /**
     * Runs once from the constructor; initLayout has to come first because setContentView below
     * needs mContentView.
     */
    public void initView() {
        initLayout();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        /*设置popupwindow可触摸*/
        setFocusable(mIsFocus);
        setOutsideTouchable(mIsOutsideTouch);
        // The constructor never assigns mBackgroundDrawable, so at this point it becomes a
        // transparent ColorDrawable.
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new ColorDrawable(ContextCompat.getColor(mActivity.getApplication(), android.R.color.transparent));
        }
        setBackgroundDrawable(mBackgroundDrawable);

        setContentView(mContentView);

        // A value of -1 skips setAnimationStyle and leaves the PopupWindow's animation setting
        // untouched.
        if (mAnimationStyle == -1) {
            return;
        }
        // A positive id is used as given; 0 (the Builder default) or any negative value other than
        // -1 falls back to popup_friend_circle_more_action.
        setAnimationStyle(mAnimationStyle > 0 ? mAnimationStyle : R.style.popup_friend_circle_more_action);

    }

    /**
     * Returns a fresh Builder with its default values; it does not copy this popup's settings.
     */
    public Builder newBuilder() {
        return new Builder();
    }

    /**
     * Changes the alpha of the host activity's window and sets its verticalMargin to 100 on every
     * call. An alpha of exactly 1 clears FLAG_DIM_BEHIND and any other value adds it, so show()
     * with the default 0.8 leaves the window dimmed until dismissal.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        lp.verticalMargin = 100f;
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }


    /**
     * Dims the window first, then places the popup at the bottom with zero offsets. The window
     * comes from mParentView, or from mContentView when mParentView is null.
     */
    public void show() {
        setWindowAlpha(mAlpha);
        if (mParentView == null) {
            showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
        } else {
            showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        }
    }



    public static class Builder {

        /**
         * Must be set with with(activity) before build(), because the constructor uses it at once
         * to inflate the layout and read the window.
         */
        public Activity mActivity;
        public View parentView;
        /**
         * Defaults are window alpha 0.8 while shown, outside touch on and focus on. The animation
         * style defaults to 0, which selects the default popup animation.
         */
        public float mAlpha = 0.8f;
        public boolean mIsOutsideTouch = true;
        public boolean mIsFocus = true;
        public int mAnimationStyle;

        public ActionPopupWindow.ItemClickListener mActionPopupWindowItem2ClickListener;
        public ActionPopupWindow.ItemClickListener mActionPopupWindowItem1ClickListener;
        public ActionPopupWindow.ItemClickListener mActionPopupWindowItem3ClickListener;
        public int mItem1ImageRes;
        public int mItem2ImageRes;
        public String mItem1Text;
        public String mItem2Text;
        public String mItem3Text;
        public int mItem1Color;
        public int mItem2Color;
        public int mItem3Color;
        public int mItem3ImageRes;



        public Builder() {
        }

        public Builder backgroundAlpha(float alpha) {
            mAlpha = alpha;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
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

        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder item1ClickListener(ActionPopupWindow.ItemClickListener actionPopupWindowItemClickListener) {
            mActionPopupWindowItem1ClickListener = actionPopupWindowItemClickListener;
            return this;
        }
        public Builder item2ClickListener(ActionPopupWindow.ItemClickListener actionPopupWindowItemClickListener) {
            mActionPopupWindowItem2ClickListener = actionPopupWindowItemClickListener;
            return this;
        }

        public Builder item3ClickListener(ActionPopupWindow.ItemClickListener actionPopupWindowItemClickListener) {
            mActionPopupWindowItem3ClickListener = actionPopupWindowItemClickListener;
            return this;
        }

        /**
         * The isItem* setters only store values; a 0 or empty value keeps the layout default, and
         * only the item 3 text decides whether item 3 is shown.
         */
        public Builder isItem1ImageRes(int item1ImageRes) {
            this.mItem1ImageRes = item1ImageRes;
            return this;
        }

        public Builder isItem2ImageRes(int item2ImageRes) {
            this.mItem2ImageRes = item2ImageRes;
            return this;
        }

        public Builder isItem3ImageRes(int item3ImageRes) {
            this.mItem3ImageRes = item3ImageRes;
            return this;
        }

        public Builder isItem1Text(String item1Text) {
            this.mItem1Text = item1Text;
            return this;
        }

        public Builder isItem2Text(String item2Text) {
            this.mItem2Text = item2Text;
            return this;
        }

        public Builder isItem3Text(String item3Text) {
            this.mItem3Text = item3Text;
            return this;
        }

        public Builder isItem1Color(int item1Color) {
            this.mItem1Color = item1Color;
            return this;
        }

        public Builder isItem2Color(int item2Color) {
            this.mItem2Color = item2Color;
            return this;
        }

        public Builder isItem3Color(int item3Color) {
            this.mItem3Color = item3Color;
            return this;
        }

        /**
         * Each call makes a new popup from the Builder's current values, which the popup copies
         * into its own fields, so later Builder changes do not reach an already built popup.
         */
        public FriendCircleMorePupWindow build() {
            return new FriendCircleMorePupWindow(this);
        }

    }

}
