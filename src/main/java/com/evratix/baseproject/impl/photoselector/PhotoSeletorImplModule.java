package com.evratix.baseproject.impl.photoselector;

import android.support.v4.app.Fragment;

/**
 * What a PhotoSelectorImpl is built from: who gets the photos, the fragment that asks, the crop shape.
 */
public class PhotoSeletorImplModule {
    private final PhotoSelectorImpl.IPhotoBackListener mListener;
    private final Fragment mFragment;
    private final int mCropShape;

    public PhotoSeletorImplModule(PhotoSelectorImpl.IPhotoBackListener listener, Fragment fragment, int cropShape) {
        mListener = listener;
        mFragment = fragment;
        mCropShape = cropShape;
    }

    PhotoSelectorImpl providePhotoSelectorImpl() {
        return new PhotoSelectorImpl(mListener, mFragment, mCropShape);
    }
}
