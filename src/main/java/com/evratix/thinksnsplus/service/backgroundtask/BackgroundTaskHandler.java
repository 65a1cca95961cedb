/*
 * Runs background requests. addBackgroundRequestTask first stores the task with the DAO, then runs
 * it on an io thread and deletes the stored copy only on success, so a failed task stays stored
 * and its failure is only logged. run picks the request by the task's method type. GET_IM_INFO
 * fetches the IM login info, saves it in shared preferences under NIM_LOGIN_INFO and logs in to
 * NIM with it. GET_USER_INFO fetches the user whose id is in the params. Any other type fails at
 * once. The fields are filled when BackgroundTaskManager injects the handler.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.nim.NimLoginInfo;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageV3Repository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Runs the queued background requests. A task is stored until it has run, so one that fails stays for the next try.
 */
public class BackgroundTaskHandler {
    public static final String NIM_LOGIN_INFO = "nim_login_info";

    @Inject
    Application mContext;
    @Inject
    BackgroundRequestTaskBeanGreenDaoImpl mBackgroundRequestTaskBeanGreenDao;
    @Inject
    SystemRepository mSystemRepository;
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;
    @Inject
    UpLoadRepository mUpLoadRepository;
    @Inject
    SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao;
    @Inject
    BaseMessageV3Repository mBaseMessageV3Repository;

    /**
     * How a request that runs in the background reports back.
     */
    public interface OnNetResponseCallBack {
        void onSuccess(Object data);

        void onFailure(String message, int code);

        void onException(Throwable throwable);
    }

    void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        // Stored before running, so the task outlives a failed run; insertOrReplace keeps a single
        // row when the same task is added again.
        mBackgroundRequestTaskBeanGreenDao.insertOrReplace(task);
        run(task).subscribeOn(Schedulers.io()).subscribe(
                done -> mBackgroundRequestTaskBeanGreenDao.deleteSingleCache(task),
                throwable -> LogUtils.e("background task " + task.getMethodType() + " failed: " + throwable));
    }

    private Observable<Object> run(BackgroundRequestTaskBean task) {
        switch (task.getMethodType()) {
            case GET_IM_INFO:
                return AppApplication.getContext().getUserInfoRepository().getNimLoginInfo().map(bean -> {
                    NimLoginInfo info = bean.getData();
                    SharePreferenceUtils.saveObject(mContext, NIM_LOGIN_INFO, info);
                    // The login is started with the fetched account and password but not awaited,
                    // so the task counts as done once the info is saved.
                    NIMClient.getService(AuthService.class).login(new LoginInfo(info.getAccid(), info.getPassword()));
                    return info;
                });
            case GET_USER_INFO:
                return AppApplication.getContext().getUserInfoRepository()
                        .getUserInfo(Collections.singletonList(task.getParams().get("user_id")))
                        .map(users -> users);
            default:
                return Observable.error(new IllegalArgumentException("unknown task " + task.getMethodType()));
        }
    }
}
