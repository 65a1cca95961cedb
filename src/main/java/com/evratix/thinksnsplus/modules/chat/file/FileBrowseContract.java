package com.evratix.thinksnsplus.modules.chat.file;

import android.app.Activity;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;

import java.util.ArrayList;

public interface FileBrowseContract {
    interface View extends ITSListView<FileBrowseBean, Presenter> {
        /** The picked files changed. */
        void updateRightEnableAndText(ArrayList<FileBrowseBean> selectFileList);

        void showSnackWarningMessage(String message);
    }

    interface Presenter extends ITSListPresenter<FileBrowseBean> {
        /** Picks or unpicks the file at position (at most MAX_SELECT). */
        void selectFile(FileBrowseBean bean, int position);

        ArrayList<FileBrowseBean> getSelectFiles();

        /** Lists the folder, folders first. */
        void readFiles(Activity activity, String path);
    }
}
