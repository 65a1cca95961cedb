/*
 * Connects the views of a GalleryPictureFragment to its fields and disconnects them again. The
 * constructor looks up ten views in the source view by resource id and stores each one, cast to
 * the expected widget class, in a field on the fragment. unbind() sets all of those fields to null
 * and drops the target, so a second unbind is an error.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class GalleryPictureFragment_ViewBinding<T extends GalleryPictureFragment>
        implements Unbinder {
    /**
     * Non-null from construction until unbind(); its null state is what marks the bindings as
     * already cleared.
     */
    public T target;

    @UiThread
    public GalleryPictureFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Field names and ids are taken as they stand, for example fl_image_contaienr and
        // iv_orin_pager, because they must match the fragment's field names and the layout's id
        // names exactly.
        target.mFlGalleryPhoto = Utils.findRequiredViewAsType(source, R.id
                .fl_gallery_photo, "field 'mFlGalleryPhoto'", FrameLayout.class);
        target.mFlImageContaienr = Utils.findRequiredViewAsType(source, R.id
                .fl_image_contaienr, "field 'mFlImageContaienr'", FrameLayout.class);
        target.mIvOriginPager = Utils.findRequiredViewAsType(source, R.id
                .iv_orin_pager, "field 'mIvOriginPager'", ImageView.class);
        target.mIvPager = Utils.findRequiredViewAsType(source, R.id
                .iv_pager, "field 'mIvPager'", ImageView.class);
        // Bound as an ImageView, although the id suggests a progress widget; the class passed here
        // must match the actual view type in the layout.
        target.mPbProgressImage = Utils.findRequiredViewAsType(source, R.id
                .pb_progress, "field 'mPbProgressImage'", ImageView.class);
        target.mTvOriginPhoto = Utils.findRequiredViewAsType(source, R.id
                .tv_origin_photo, "field 'mTvOriginPhoto'", TextView.class);
        target.mLlToll = Utils.findRequiredViewAsType(source, R.id
                .ll_toll, "field 'mLlToll'", LinearLayout.class);
        target.mTvToPay = Utils.findRequiredViewAsType(source, R.id
                .tv_to_pay, "field 'mTvToPay'", TextView.class);
        target.mTvToVip = Utils.findRequiredViewAsType(source, R.id
                .tv_to_vip, "field 'mTvToVip'", TextView.class);
        target.mIvGifControl = Utils.findRequiredViewAsType(source, R.id
                .iv_gif_control, "field 'mIvGifControl'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind() twice throws instead of silently succeeding, because the first call
        // sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field set in the constructor, so the fragment no longer refers to views
        // from the old layout.
        target.mFlGalleryPhoto = null;
        target.mFlImageContaienr = null;
        target.mIvOriginPager = null;
        target.mIvPager = null;
        target.mPbProgressImage = null;
        target.mTvOriginPhoto = null;
        target.mLlToll = null;
        target.mTvToPay = null;
        target.mTvToVip = null;
        target.mIvGifControl = null;

        // Cleared last, after the fields, so that the check above trips on any later call.
        this.target = null;
    }
}
