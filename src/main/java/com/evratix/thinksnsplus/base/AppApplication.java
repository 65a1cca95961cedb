/*
 * On start it stores itself as the static instance, builds the Dagger app component with the
 * server URL and a token supplier, keeps it in AppComponentHolder, injects its own repositories
 * and then initialises the chat helper. The static helpers read the saved auth again on every
 * call, so sign-in state is not held in a field here. They pass the static instance, which is set
 * only in onCreate.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.chat.nim.init.TSNIMHelper;

import javax.inject.Inject;

/**
 * The app: builds the DI root and answers who is signed in.
 */
public class AppApplication extends Application {
    /**
     * The setting (a system property) that points the app at its server; this machine's port 8080 when unset.
     */
    public static final String SERVER_URL_SETTING = "app.server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * Set first in onCreate, before the component is built, so the token supplier and the static
     * helpers can reach it.
     */
    private static AppApplication sAppApplication;

    @Inject
    SystemRepository mSystemRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppApplication = this;
        // The system property is read once here, so changing it after start-up does not change
        // this component's server URL.
        AppComponentHolder.sAppComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .setHttpClientModule(new HttpClientModule(System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL),
                        () -> {
                            // Runs each time the HTTP client module asks for a token and reads the
                            // saved auth anew, so a later sign-in or sign-out takes effect; it
                            // gives null when signed out.
                            AuthBean authBean = getmCurrentLoginAuth();
                            return authBean == null ? null : authBean.getToken();
                        }))
                .setImageModule(new ImageModule())
                .build();
        // Must follow the assignment above, because injection goes through the stored component
        // and fills the two repository fields.
        AppComponentHolder.sAppComponent.inject(this);
        TSNIMHelper.getInstance().init(this);
    }

    public static AppApplication getContext() {
        return sAppApplication;
    }

    public UserInfoRepository getUserInfoRepository() {
        return mUserInfoRepository;
    }

    public AuthRepository getAuthRepository() {
        return mUserInfoRepository.getAuthRepository();
    }

    /**
     * The saved auth of the signed-in user, or null when signed out.
     */
    public static AuthBean getmCurrentLoginAuth() {
        return AuthRepository.readAuthBean(sAppApplication);
    }

    /**
     * The signed-in user's id, or 0 when signed out.
     */
    public static long getMyUserId() {
        AuthBean authBean = getmCurrentLoginAuth();
        // A missing auth and an auth without a user id both give 0; the null check comes before
        // the wrapper is unboxed.
        return authBean == null || authBean.getUser_id() == null ? 0 : authBean.getUser_id();
    }

    public static class AppComponentHolder {
        /**
         * Null until onCreate builds the component, and written only there.
         */
        private static AppComponent sAppComponent;

        public static AppComponent getAppComponent() {
            return sAppComponent;
        }
    }
}
