/*
 * Stores the signed-in user's AuthBean as a JSON string in a private preferences file and reads it
 * back. It answers whether a user is signed in, and on sign-out removes that entry and empties
 * fourteen local tables. The preferences and the tables are reached through fields injected after
 * construction, so instance methods depend on injection having run; readAuthBean is static and
 * needs only a Context. getAuthBean and isLogin decode the stored JSON afresh on every call.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The signed-in user's auth, kept in the app's preferences; signing out forgets it and clears the user's caches.
 */
public class AuthRepository {
    /**
     * Changing either name makes readAuthBean miss what earlier runs stored, returning null so the
     * user reads as signed out.
     */
    private static final String SP_NAME = "auth";
    private static final String SP_AUTH = "auth_bean";

    /**
     * Injected fields are package-private so the members injector in this package can set them.
     * Each stays null until injectMembers runs right after the constructor.
     */
    @Inject
    Application mApplication;
    @Inject
    UserInfoBeanGreenDaoImpl userInfoBeanGreenDao;
    @Inject
    DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao;
    @Inject
    TopDynamicBeanGreenDaoImpl topDynamicBeanGreenDao;
    @Inject
    DynamicToolBeanGreenDaoImpl dynamicToolBeanGreenDao;
    @Inject
    DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao;
    @Inject
    HotExcluedIdGreenDaoImpl hotExcluedIdGreenDao;
    @Inject
    FeedTypeGreenDaoImpl feedTypeGreenDao;
    @Inject
    DigedBeanGreenDaoImpl digedBeanGreenDao;
    @Inject
    CommentedBeanGreenDaoImpl commentedBeanGreenDao;
    @Inject
    SystemConversationBeanGreenDaoImpl systemConversationBeanGreenDao;
    @Inject
    RechargeSuccessBeanGreenDaoImpl rechargeSuccessBeanGreenDao;
    @Inject
    CircleListBeanGreenDaoImpl circleListBeanGreenDao;
    @Inject
    UserTagBeanGreenDaoImpl userTagBeanGreenDao;
    @Inject
    RequestFriendGreenDaoImpl requestFriendGreenDao;

    private final ServiceManager mServiceManager;

    @Inject
    public AuthRepository(ServiceManager serviceManager) {
        this.mServiceManager = serviceManager;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AuthBean readAuthBean(Context context) {
        // Returns null when nothing is stored; malformed JSON makes Gson throw JsonSyntaxException
        // instead.
        String json = preferences(context).getString(SP_AUTH, null);
        return json == null ? null : new Gson().fromJson(json, AuthBean.class);
    }

    public boolean saveAuthBean(AuthBean authBean) {
        // commit writes synchronously on the calling thread, reports success and replaces any
        // earlier value. Saving null stores the text null, which fromJson reads back as null, so
        // isLogin then answers false.
        return preferences(mApplication).edit().putString(SP_AUTH, new Gson().toJson(authBean)).commit();
    }

    public AuthBean getAuthBean() {
        return readAuthBean(mApplication);
    }

    public boolean isLogin() {
        AuthBean authBean = getAuthBean();
        // Only a missing bean or a null token counts as signed out; the token's content is not
        // checked.
        return authBean != null && authBean.getToken() != null;
    }

    public void clearAuthBean() {
        // The auth entry goes first, so if a later clearTable call throws, the user is already
        // signed out even though some tables keep their rows.
        preferences(mApplication).edit().remove(SP_AUTH).commit();
        userInfoBeanGreenDao.clearTable();
        dynamicDetailBeanGreenDao.clearTable();
        topDynamicBeanGreenDao.clearTable();
        dynamicToolBeanGreenDao.clearTable();
        dynamicCommentBeanGreenDao.clearTable();
        hotExcluedIdGreenDao.clearTable();
        feedTypeGreenDao.clearTable();
        digedBeanGreenDao.clearTable();
        commentedBeanGreenDao.clearTable();
        systemConversationBeanGreenDao.clearTable();
        rechargeSuccessBeanGreenDao.clearTable();
        circleListBeanGreenDao.clearTable();
        userTagBeanGreenDao.clearTable();
        requestFriendGreenDao.clearTable();
    }

    /**
     * These three getters expose injected DAOs and return null if called before injection.
     */
    public UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDao() {
        return userInfoBeanGreenDao;
    }

    public DynamicDetailBeanGreenDaoImpl getDynamicDetailBeanGreenDao() {
        return dynamicDetailBeanGreenDao;
    }

    public DynamicCommentBeanGreenDaoImpl getDynamicCommentBeanGreenDao() {
        return dynamicCommentBeanGreenDao;
    }
}
