/*
 * Lets the user write markdown and insert pictures. The toolbar's right button opens the picker
 * for one photo, and getPhotoSuccess keys the chosen path by an id and asks the presenter to
 * upload it. The presenter reports back through onUploading and onFailed. Both act only while the
 * id still maps to the same path in mUploading, so once an upload finishes or fails its entry is
 * gone and later callbacks for it are ignored. mPhotoSelector is created in initView, which must
 * run before the right button or an activity result reaches it.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.thinksnsplus.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writing markdown: a picture chosen with the picker is uploaded (its progress shown) and then goes into the
 * text as ![](file id); a failed one is marked so.
 */
public class MarkdownFragment extends com.evratix.baseproject.base.TSFragment<MarkdownContract.Presenter>
        implements MarkdownContract.View, PhotoSelectorImpl.IPhotoBackListener {
    /**
     * Uploads in flight, from id to local path; an entry is removed when its upload finishes or
     * fails.
     */
    private final Map<Long, String> mUploading = new HashMap<>();
    private PhotoSelectorImpl mPhotoSelector;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_markdown;
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.markdown_insert_image);
    }

    @Override
    protected void setRightClick() {
        mPhotoSelector.getPhotoListFromSelector(1, null);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mPhotoSelector = new PhotoSelectorImpl(this, this, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // The current time in milliseconds serves as the upload id, and only the first photo is
        // used because the picker was asked for one.
        long id = System.currentTimeMillis();
        mUploading.put(id, photoList.get(0).getImgUrl());
        mPresenter.uploadPic(photoList.get(0).getImgUrl(), id);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
    }

    @Override
    public void onUploading(long id, String filePath, int total, int current) {
        // Drops callbacks whose id is no longer tracked or maps to another path, for example after
        // onFailed removed the entry.
        if (!filePath.equals(mUploading.get(id))) return;
        TextView state = mRootView.findViewById(R.id.tv_upload_state);
        // A total of 100 marks completion, and then current carries the stored file's id, not a
        // count; for example id 42 appends "![](42)" to the text.
        if (total == 100) {
            mUploading.remove(id);
            ((EditText) mRootView.findViewById(R.id.et_markdown)).append("![](" + current + ")");
            state.setText("");
        } else {
            // Percent done is current*100/total, so 30 of 120 shows 25; a total of 0 shows 0
            // instead of dividing by zero.
            state.setText(getString(R.string.markdown_uploading, total == 0 ? 0 : current * 100 / total));
        }
    }

    @Override
    public void onFailed(String filePath, long id) {
        // remove returns the tracked path, so one call both checks and forgets the upload; a stale
        // or unknown id leaves the label unchanged.
        if (filePath.equals(mUploading.remove(id))) {
            ((TextView) mRootView.findViewById(R.id.tv_upload_state)).setText(R.string.markdown_upload_failed);
        }
    }
}
