/*
 * Hosts the file picker's fragment. componentInject builds the Dagger component from the app-wide
 * component and a module made over that fragment, and the component injects this activity's
 * presenter. Because the module is given mContanierFragment, the fragment has to exist by the time
 * componentInject runs.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The file picker; its result (RESULT_OK) carries the picked files under "bundle_select_files".
 */
public class FileBrowseActivity extends TSActivity<FileBrowsePresenter, FileBrowseFragment> {
    @Override
    public FileBrowseFragment getFragment() {
        return new FileBrowseFragment();
    }

    @Override
    public void componentInject() {
        DaggerFileBrowseComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new FileBrowsePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
