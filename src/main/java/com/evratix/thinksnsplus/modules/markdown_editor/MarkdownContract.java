package com.evratix.thinksnsplus.modules.markdown_editor;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.BaseDraftBean;

/**
 * A markdown editor whose pictures are uploaded as they are inserted; each picture is known by its path and id.
 */
public interface MarkdownContract {
    interface View extends IBaseView<Presenter> {
        void onFailed(String filePath, long id);

        /** Progress (current of total) of a picture; a finished upload reports total 100 and the stored file's id. */
        void onUploading(long id, String filePath, int total, int current);
    }

    interface Presenter extends IBasePresenter {
        void uploadPic(String filePath, long id);

        void saveDraft(BaseDraftBean draft);
    }
}
