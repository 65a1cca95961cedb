// Stand-in for Huawei HMS's ActivityMgr (com.huawei.hms.support.common), written for this project: keeps the Application it is started with.
package com.huawei.hms.support.common;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
