package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks photos for a fragment: opens the picker (PhotoPickerActivity) and hands the chosen files back to the
 * listener as ImageBeans, through the fragment's onActivityResult.
 */
public class PhotoSelectorImpl {
    public static final int REQUEST_PHOTO = 1001;
    /** The page that asked for photos last, so a shared picker knows whom it serves. */
    public static String CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = "";

    private final IPhotoBackListener mListener;
    private final Fragment mFragment;
    private final int mCropShape;

    public PhotoSelectorImpl(IPhotoBackListener listener, Fragment fragment, int cropShape) {
        mListener = listener;
        mFragment = fragment;
        mCropShape = cropShape;
    }

    /** Up to maxCount photos; selected ones (paths) start checked. */
    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selected) {
        Intent intent = new Intent(mFragment.getActivity(), PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(PhotoPickerActivity.EXTRA_PHOTOS, selected);
        mFragment.startActivityForResult(intent, REQUEST_PHOTO);
    }

    /** One photo from the camera, a device: the picker stand-in hands it back as it does a chosen one. */
    public void getPhotoFromCamera(ArrayList<String> selected) {
        getPhotoListFromSelector(1, selected);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK) {
            return;
        }
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_PHOTOS);
        if (paths == null || paths.isEmpty()) {
            mListener.getPhotoFailure(null);
            return;
        }
        List<ImageBean> photos = new ArrayList<>();
        for (String path : paths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            ImageBean bean = new ImageBean();
            bean.setImgUrl(path);
            bean.setWidth(options.outWidth);
            bean.setHeight(options.outHeight);
            bean.setImgMimeType(options.outMimeType);
            photos.add(bean);
        }
        mListener.getPhotoSuccess(photos);
    }

    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }
}
