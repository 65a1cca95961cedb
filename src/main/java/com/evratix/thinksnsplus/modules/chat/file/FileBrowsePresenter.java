/*
 * Reads a folder off the main thread, sorts it, marks the entries already picked and gives the
 * list to the view. Picks are kept in mSelected by path across folder changes, so returning to a
 * folder shows earlier picks. selectFile toggles a pick and tells the view to redraw that row and
 * the confirm button. The list and paging methods of the base contract do nothing, so listing
 * happens only through readFiles.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import android.app.Activity;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.modules.chat.file.util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists folders for the file picker and keeps the picked files (across folders, up to MAX_SELECT).
 */
public class FileBrowsePresenter extends AppBasePresenter<FileBrowseContract.View> implements FileBrowseContract.Presenter {
    public static final int MAX_SELECT = 9;
    /**
     * Picked entries in pick order. getSelectFiles returns this same list, not a copy. Entries
     * match by file path.
     */
    private final ArrayList<FileBrowseBean> mSelected = new ArrayList<>();

    @Inject
    public FileBrowsePresenter(FileBrowseContract.View rootView) {
        super(rootView);
    }

    @Override
    public void readFiles(Activity activity, String path) {
        addSubscrebe(Observable.fromCallable(() -> {
            List<FileBrowseBean> files = FileUtils.INSTANCE.listFiles(activity, path);
            // Folders come before files, then entries sort by name ignoring case: [b.txt, A,
            // a.txt] becomes [A, a.txt, b.txt].
            Collections.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            return files;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(files -> {
                    // Runs on the main thread after observeOn. Each listed entry's picked flag is
                    // set by whether its path is in mSelected.
                    for (FileBrowseBean file : files) {
                        file.setSelect(indexOf(file.getFilePath()) >= 0);
                    }
                    return files;
                })
                .subscribe(files -> mRootView.onNetResponseSuccess(files, false),
                        throwable -> mRootView.onResponseError(throwable, false)));
    }

    /**
     * Linear search by path; returns -1 when the path is not picked.
     */
    private int indexOf(String path) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getFilePath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void selectFile(FileBrowseBean bean, int position) {
        // A picked entry is unpicked; otherwise it is picked unless MAX_SELECT are already picked.
        // With 9 picked, a 10th tap only shows the warning and returns, leaving the row and the
        // button as they were.
        int index = indexOf(bean.getFilePath());
        if (index >= 0) {
            mSelected.remove(index);
            bean.setSelect(false);
        } else if (mSelected.size() >= MAX_SELECT) {
            mRootView.showSnackWarningMessage(mContext.getString(R.string.file_select_max, MAX_SELECT));
            return;
        } else {
            bean.setSelect(true);
            mSelected.add(bean);
        }
        mRootView.refreshData(position);
        mRootView.updateRightEnableAndText(mSelected);
    }

    @Override
    public ArrayList<FileBrowseBean> getSelectFiles() {
        return mSelected;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
    }

    @Override
    public boolean insertOrUpdateData(List<FileBrowseBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
