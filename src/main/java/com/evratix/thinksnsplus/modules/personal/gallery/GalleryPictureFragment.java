/*
 * Shows one picture of a gallery at full size. The factory packs the picture and its opening
 * options into the arguments; initView reads only the picture back, shows the toll panel when the
 * picture is unpaid, hides the GIF control and progress image, and loads the best available
 * address with Glide. resetZoom puts the picture's scale back to 1 on both axes.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

/**
 * One picture of a gallery, shown whole; a picture not paid for shows its toll instead.
 */
public class GalleryPictureFragment extends TSFragment<IBasePresenter> {
    /**
     * Argument keys; newInstance writes all five, and initView reads only BUNDLE_IMAGE.
     */
    private static final String BUNDLE_IMAGE = "bundle_image";
    private static final String BUNDLE_RECT = "bundle_rect";
    private static final String BUNDLE_ANIMATE_IN = "bundle_animate_in";
    private static final String BUNDLE_FIRST_PAGE = "bundle_first_page";
    private static final String BUNDLE_ORIGIN = "bundle_origin";

    FrameLayout mFlGalleryPhoto;
    FrameLayout mFlImageContaienr;
    ImageView mIvOriginPager;
    ImageView mIvPager;
    ImageView mPbProgressImage;
    TextView mTvOriginPhoto;
    LinearLayout mLlToll;
    TextView mTvToPay;
    TextView mTvToVip;
    ImageView mIvGifControl;

    public static GalleryPictureFragment newInstance(ImageBean imageBean, AnimationRectBean rect, boolean animateIn,
                                                     boolean firstOpenPage, boolean canLookOrigin) {
        GalleryPictureFragment fragment = new GalleryPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_IMAGE, imageBean);
        bundle.putParcelable(BUNDLE_RECT, rect);
        bundle.putBoolean(BUNDLE_ANIMATE_IN, animateIn);
        bundle.putBoolean(BUNDLE_FIRST_PAGE, firstOpenPage);
        bundle.putBoolean(BUNDLE_ORIGIN, canLookOrigin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_gallery_picture;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // No arguments or no picture leaves every view as the layout set it.
        ImageBean image = getArguments() == null ? null : getArguments().getParcelable(BUNDLE_IMAGE);
        if (image == null) return;
        // A picture with no toll counts as paid, so the toll panel shows only when a toll exists
        // and isPaid is false.
        boolean paid = image.getToll() == null || image.getToll().isPaid();
        mLlToll.setVisibility(paid ? View.GONE : View.VISIBLE);
        mIvGifControl.setVisibility(View.GONE);
        mPbProgressImage.setVisibility(View.GONE);
        // Prefers imgUrl, then url, then listCacheUrl: with imgUrl and url both empty, the list
        // cache address is loaded; an empty string counts as missing just as null does.
        String url = !TextUtils.isEmpty(image.getImgUrl()) ? image.getImgUrl() : TextUtils.isEmpty(image.getUrl()) ? image.getListCacheUrl() : image.getUrl();
        Glide.with(this).load(url).error(R.drawable.shape_default_image).into(mIvPager);
    }

    /** Shows the picture at its size again. */
    public void resetZoom() {
        // Before the view exists there is nothing to reset.
        if (mIvPager == null) return;
        mIvPager.setScaleX(1f);
        mIvPager.setScaleY(1f);
    }
}
