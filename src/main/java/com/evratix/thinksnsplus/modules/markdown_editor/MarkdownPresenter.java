/*
 * Compresses a picture chosen in the Markdown editor and uploads it, telling the view about
 * progress, completion and failure under the caller's original path and id. uploadPic builds one
 * RxJava chain. It compresses the path on an io thread, hands the compressed file's path to
 * UpLoadRepository.uploadFile through flatMap, and observes results on the Android main thread.
 * The chain is passed to addSubscrebe from the base presenter. upLoadRepository is set by field
 * injection, not by the constructor, and must be in place before uploadPic runs.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribe;
import com.evratix.thinksnsplus.data.beans.BaseDraftBean;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.service.backgroundtask.ImageCompress;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class MarkdownPresenter<T extends MarkdownContract.View> extends AppBasePresenter<T>
        implements MarkdownContract.Presenter {
    /**
     * Assigned by injection after construction; uploadPic dereferences it inside flatMap, so an
     * upload started before injection would fail there.
     */
    @Inject
    public UpLoadRepository upLoadRepository;
    public MarkdownPresenter(T rootView) {
        super(rootView);
    }

    /**
     * filePath is the uncompressed source path and id is passed untouched to every view callback,
     * so the view can match each callback to the picture it placed.
     */
    @Override
    public void uploadPic(String filePath, long id) {
        addSubscrebe(Observable.just(filePath).subscribeOn(Schedulers.io())
                .map(s -> {
                    // Any failure while compressing is rethrown as IllegalArgumentException, which
                    // ends the stream with an error before the upload step is reached.
                    try {
                        // The File returned by get is the one that is uploaded, so its absolute
                        // path, not filePath, is what flatMap receives.
                        File compressedImageFile = ImageCompress.with(mContext)
                                .ignoreBy(300)
                                // gifs are not compressed
                                .filter(path -> !path.toLowerCase().endsWith(".gif"))
                                // the compressed file is named after the MD5 of its source path
                                .setRenameListener(path -> {
                                    String temp = "";
                                    try {
                                        // Hashes the path string itself, not the image bytes, so
                                        // the same source path always yields the same compressed
                                        // file name.
                                        MessageDigest md5 = MessageDigest.getInstance("MD5");
                                        md5.update(path.getBytes());
                                        // Signum 1 makes the 16-byte digest a non-negative number;
                                        // toString(32) then writes it in radix 32 and drops
                                        // leading zeros, so name length can vary.
                                        BigInteger i = new BigInteger(1,md5.digest());
                                        temp = i.toString(32);
                                    } catch (NoSuchAlgorithmException e) {
                                        // On failure the stack trace is printed and the listener
                                        // returns temp at its initial value.
                                        e.printStackTrace();
                                    }
                                    return temp;
                                })
                                .get(s);
                        return compressedImageFile.getAbsolutePath();
                    } catch (Exception e) {
                        throw new IllegalArgumentException(e);
                    }
                })
                .flatMap(s -> upLoadRepository.uploadFile(s, "", true, 0, 0,
                        new UpLoadRepository.OnUploadStateChanListener() {
                            @Override
                            public void onFailure(String e, int code) {
                                // Reported, like success and the subscriber's failures below,
                                // under the original filePath the view knows.
                                mRootView.onFailed(filePath, id);
                            }

                            @Override
                            public void onProgress(Long currentSize, Long totalSize) {
                                // onUploading takes id, path, then total size before current size;
                                // both Long values are narrowed with intValue.
                                mRootView.onUploading(id, filePath, totalSize.intValue(), currentSize.intValue());
                            }
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        // Unlike onProgress, success passes a fixed 100 as the third argument and
                        // the Integer returned by the upload as the fourth.
                        mRootView.onUploading(id, filePath,100,data);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // super runs first so BaseSubscribe's own failure handling happens before
                        // the view shows the fixed error text and marks this picture failed.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage("图片上传失败");
                        mRootView.onFailed(filePath, id);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        // Receives stream errors, including the IllegalArgumentException thrown by
                        // the compression step, and reports them to the view the same way as
                        // onFailure.
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage("图片上传失败");
                        mRootView.onFailed(filePath, id);
                    }

                })
        );
    }

    @Override
    public void saveDraft(BaseDraftBean baseDraftBean) {

    }
}
