package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.DynamicAttachBean;
import com.evratix.thinksnsplus.data.beans.RequestFriendBean;
import com.evratix.thinksnsplus.data.beans.UserFollowBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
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
     * The image becomes the signed-in user's avatar; answers the user.
     */
    @PUT("api/v2/user/avatar")
    Observable<UserInfoBean> uploadAvatar(@Body RequestBody image);

    /**
     * Changes the signed-in user's name, sex, location or bio (the fields that are set).
     */
    @PATCH("api/v2/user")
    Observable<Object> changeUserInfo(@Body UpdateUserInfoTaskParams params);

    /**
     * Makes an account for a third-party identity (provider: qq, weibo or wechat) that no account has yet, binds
     * the identity to it and signs it in.
     */
    @FormUrlEncoded
    @PATCH("api/v2/socialite/{provider}")
    Observable<AuthBean> completeAccount(@Path("provider") String provider, @Field("access_token") String accessToken,
                                         @Field("name") String name);
    // ---- friends: requests, remarks, permissions, blacklist, search (the other user is "target")

    /** Asks to be friends; the body's code is 201 when the request was sent, 203 when both are friends now. */
    @FormUrlEncoded
    @POST("api/v2/friends/requests")
    Observable<BaseJsonV2<Object>> applyAddFriend(@Field("target") long target, @Field("type") String type,
                                                  @Field("content") String content, @Field("remake") String remake,
                                                  @Field("look_me") int lookMe, @Field("look_its") int lookIts,
                                                  @Field("limit") int limit);

    /** Agrees to a request: both users are friends. */
    @FormUrlEncoded
    @PUT("api/v2/friends/requests/agree")
    Observable<BaseJsonV2<Object>> proveFriendAsk(@Field("id") long applyId, @Field("remake") String remake,
                                                  @Field("look_me") int lookMe, @Field("look_its") int lookIts,
                                                  @Field("limit") int limit);

    /** The requests the signed-in user sent or received, newest first, after the first offset. */
    @GET("api/v2/friends/requests")
    Observable<List<RequestFriendBean>> askAddFriendList(@Query("offset") long offset);

    @FormUrlEncoded
    @POST("api/v2/friends/requests/reply")
    Observable<Void> replyFriendRequestInfo(@Field("id") long askId, @Field("content") String content);

    /** The remark, phones (comma separated), description and card picture the signed-in user keeps for a friend. */
    @FormUrlEncoded
    @PUT("api/v2/friends/extra")
    Observable<Object> updateFriendExtraInfo(@Field("target") long target, @Field("remake") String remake,
                                             @Field("remake_phone") String phones, @Field("remake_bio") String bio,
                                             @Field("remake_pic") String picture);

    /** Whether the friend may see the signed-in user's feed (look_me) and whether the user sees the friend's (0 = yes). */
    @FormUrlEncoded
    @PUT("api/v2/friends/authority")
    Observable<Void> setFriendDynamicAuthority(@Field("target") long target, @Field("look_me") int lookMe,
                                               @Field("look_its") int lookIts);

    /** The permissions the target gave the signed-in user. */
    @GET("api/v2/friends/authority")
    Observable<UserFollowBean> getUserDynamicPermissions(@Query("target") long target);

    /** Pictures of the target's recent feed posts. */
    @GET("api/v2/friends/attach")
    Observable<List<DynamicAttachBean>> getUserDynamicAttach(@Query("target") long target);

    @DELETE("api/v2/friends")
    Observable<Object> cancleFollowUser(@Query("target") long target);

    @FormUrlEncoded
    @PUT("api/v2/friends/star")
    Observable<BaseJsonV2<Object>> dealFriendStar(@Field("target") long target, @Field("star") boolean star);

    @FormUrlEncoded
    @POST("api/v2/user/blacks")
    Observable<Object> addUserToBlackList(@Field("target") long target);

    @DELETE("api/v2/user/blacks")
    Observable<Object> removeUserFromBlackList(@Query("target") long target);

    @GET("api/v2/user/blacks")
    Observable<List<UserInfoBean>> getUserBlackList(@Query("offset") long offset);

    /** Users whose name holds the keyword or whose phone is it. */
    @GET("api/v2/user/search")
    Observable<List<UserInfoBean>> searchUserInfo(@Query("keyword") String keyword, @Query("offset") Integer offset,
                                                  @Query("limit") Integer limit);

    /** Marks the signed-in user's unread notices of this type as read. */
    @PATCH("api/v2/user/counts")
    Observable<Object> clearUserMessageCount(@Query("type") String type);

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
    Observable<Object> unFollowUser(@Query("user_id") long userId);

    /**
     * Signs in the account a third-party identity (provider: qq, weibo or wechat) is bound to; 404 when none is.
     */
    @FormUrlEncoded
    @POST("api/v2/socialite/{provider}")
    Observable<AuthBean> thirdLogin(@Path("provider") String provider, @Field("access_token") String accessToken);

    /** The stored file becomes the signed-in user's cover. */
    @FormUrlEncoded
    @PATCH("api/v2/user/cover")
    Observable<Object> updateCover(@Field("file") int fileId);
}
