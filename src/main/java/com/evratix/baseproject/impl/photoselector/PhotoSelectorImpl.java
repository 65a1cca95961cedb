package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gets pictures for a fragment from the device's gallery or camera; they come back to its listener once the
 * fragment hands its onActivityResult on here.
 */
public class PhotoSelectorImpl {
    public static final int REQUEST_GALLERY = 8101;
    public static final int REQUEST_CAMERA = 8102;

    public interface IPhotoBackListener {
        void getPhotoSuccess(List<ImageBean> photoList);

        void getPhotoFailure(String errorMsg);
    }

    private final IPhotoBackListener mListener;
    private final Fragment mFragment;
    private final int mMaxCount;
    private File mCameraFile;

    public PhotoSelectorImpl(IPhotoBackListener listener, Fragment fragment, int maxCount) {
        mListener = listener;
        mFragment = fragment;
        mMaxCount = maxCount;
    }

    /** Opens the gallery; selected are the pictures already chosen (unused here, one picture is picked). */
    public void getPhotoListFromSelector(int maxCount, ArrayList<String> selected) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mFragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void getPhotoFromCamera(ArrayList<String> selected) {
        mCameraFile = new File(mFragment.getActivity().getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile));
        mFragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) return;
        if (resultCode != Activity.RESULT_OK) return;
        String path = requestCode == REQUEST_CAMERA ? mCameraFile.getAbsolutePath()
                : data == null || data.getData() == null ? null : data.getData().toString();
        if (path == null) {
            mListener.getPhotoFailure("no picture");
        } else {
            mListener.getPhotoSuccess(new ArrayList<>(Collections.singletonList(new ImageBean(path))));
        }
    }
}
