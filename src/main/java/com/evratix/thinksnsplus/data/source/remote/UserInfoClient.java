package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server for accounts and users; each job adds those it calls.
 */
public interface UserInfoClient {
    /**
     * Signs in with a password, or with a verification code sent to the phone.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/login")
    Observable<AuthBean> login(@Field("login") String login, @Field("password") String password,
                               @Field("verifiable_code") String verifiableCode);

    /**
     * Makes an account for a phone whose verification code is right, and signs it in.
     */
    @FormUrlEncoded
    @POST("api/v2/users")
    Observable<AuthBean> register(@Field("phone") String phone, @Field("name") String name,
                                  @Field("verifiable_code") String verifiableCode, @Field("password") String password);

    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    /**
     * Users by ids or IM accounts, comma separated.
     */
    @GET("api/v2/users")
    Observable<List<UserInfoBean>> getUserInfo(@Query("id") String ids);

    @GET("api/v2/users")
    Observable<List<UserInfoBean>> getUserInfoByNames(@Query("name") String names);

    @GET("api/v2/users")
    Observable<List<UserInfoBean>> getUsersByPhone(@Query("phone") String phones);

    /**
     * The signed-in user starts following a user.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/followings")
    Observable<Object> followUser(@Field("user_id") long userId);

    /**
     * The signed-in user stops following a user.
     */
    @DELETE("api/v2/user/followings")
    Observable<Object> cancleFollowUser(@Query("user_id") long userId);
}
