package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.AtMeaasgeBean;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBeanV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBeanV3;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean;
import com.evratix.thinksnsplus.data.beans.RewardResultBean;
import com.evratix.thinksnsplus.data.beans.SearchChatResult;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicCreatPermissionBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicCreatRequestBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server for posts (feeds), their likes and comments, Q&A and search.
 */
public interface DynamicClient {
    /**
     * Posts, newest first, filtered by the given parameters: type (the channel: friend, users, video, collect: the signed-in user's collected posts, …), user (the
     * author), offset and limit (the page), search, topic and the like.
     */
    @GET("api/v2/feeds")
    Observable<List<DynamicDetailBean>> getDynamicList(@QueryMap Map<String, String> params);

    @GET("api/v2/feeds/detail")
    Observable<DynamicDetailBean> getDynamicDetail(@Query("id") Long feedId);

    /** A new post: feed_content, feed_mark, feed_from, images (stored file ids, comma separated), video_id, cover_id, width, height. */
    @FormUrlEncoded
    @POST("api/v2/feeds")
    Observable<BaseJsonV2<Object>> sendDynamic(@FieldMap Map<String, String> fields);

    @DELETE("api/v2/feeds")
    Observable<Object> deleteDynamic(@Query("id") Long feedId);

    @FormUrlEncoded
    @POST("api/v2/feeds/like")
    Observable<Object> like(@Field("feed_id") Long feedId, @Field("password") String payPassword);

    @DELETE("api/v2/feeds/like")
    Observable<Object> unlike(@Query("feed_id") Long feedId);

    /** Who liked a post, newest first, after the like with id after. */
    @GET("api/v2/feeds/likes")
    Observable<List<DynamicDigListBean>> getDynamicDigList(@Query("feed_id") Long feedId, @Query("after") Long after,
                                                          @Query("limit") Integer limit);

    /** A comment on a post, or a reply to reply_user; comment_mark is the sender's own mark of it. */
    @FormUrlEncoded
    @POST("api/v2/feeds/comments")
    Observable<DynamicCommentBean> sendComment(@Field("feed_id") Long feedId, @Field("body") String body,
                                               @Field("reply_user") Long replyUser, @Field("comment_mark") Long commentMark,
                                               @Field("data") String data);

    @DELETE("api/v2/feeds/comments")
    Observable<Object> deleteComment(@Query("feed_id") Long feedId, @Query("comment_id") Long commentId);

    /** A page of a post's comments, newest first, after the comment with id after. */
    @GET("api/v2/feeds/comments")
    Observable<DynamicCommentBeanV2> getDynamicCommentListV2(@Query("feed_id") Long feedId, @Query("after") Long after,
                                                              @Query("limit") Long limit);

    @GET("api/v2/feeds/comments")
    Observable<DynamicCommentBeanV3> getDynamicCommentListV3(@Query("feed_id") Long feedId, @Query("after") Long after,
                                                              @Query("limit") Long limit, @Query("good_type") Integer goodType);

    /** What commenting on a post costs (0 for free). */
    @FormUrlEncoded
    @PUT("api/v2/feeds/comment-paid")
    Observable<DynamicCommentToll> setDynamicCommentToll(@Field("feed_id") Long feedId, @Field("amount") int amount);

    @FormUrlEncoded
    @POST("api/v2/feeds/reward")
    Observable<BaseJsonV2> rewardDynamic(@Field("feed_id") long feedId, @Field("amount") Integer amount,
                                         @Field("password") String payPassword, @Field("obtain_type") int obtainType,
                                         @Field("reward_type") int rewardType);

    @FormUrlEncoded
    @POST("api/v2/circles/reward")
    Observable<RewardResultBean> rewardCircle(@Field("circle_id") long circleId, @Field("amount") Integer amount,
                                              @Field("password") String payPassword, @Field("obtain_type") int obtainType,
                                              @Field("reward_type") int rewardType);

    @GET("api/v2/user/message/atme")
    Observable<List<AtMeaasgeBean>> getAtMessages(@Query("type") int type, @Query("offset") Integer offset,
                                                  @Query("limit") String limit);

    /** Users, groups and records matching a text. */
    @GET("api/v2/search")
    Observable<SearchChatResult> search(@Query("type") String type, @Query("keyword") String keyword,
                                        @Query("state") int state, @Query("limit") String limit);

    @GET("api/v2/questions")
    Observable<List<QATopicListBean>> getQATopicList(@Query("type_id") Long typeId, @Query("after") String after,
                                                     @Query("tabs") String tabs);

    @GET("api/v2/questions/detail")
    Observable<QATopicListBean> getQATopicDetail(@Query("id") String topicId);

    @GET("api/v2/questions/permission")
    Observable<QATopicCreatPermissionBean> getQATopicPermission();

    @POST("api/v2/questions")
    Observable<Object> creatQATopic(@Body QATopicCreatRequestBean bean);

    @PUT("api/v2/questions")
    Observable<Object> updateQATopic(@Query("id") Long id, @Body QATopicCreatRequestBean bean);

    /** The answers others gave to the current user's questions, newest first. */
    @GET("api/v2/qa/received-answers")
    Observable<List<DynamicDetailBean>> getReceivedAnswers(@Query("offset") Long offset);

    @DELETE("api/v2/qa/received-answers")
    Observable<Object> clearReceivedAnswers();

    /** The signed-in user keeps the post among the collected ones. */
    @FormUrlEncoded
    @POST("api/v2/feeds/collect")
    Observable<Object> collect(@Field("feed_id") Long feedId);

    @DELETE("api/v2/feeds/collect")
    Observable<Object> uncollect(@Query("feed_id") Long feedId);

    /** Others' comments on the signed-in user's content of the given kind ("feed": posts), newest first. */
    @GET("api/v2/user/comments")
    Observable<List<CommentedBean>> getReceivedComments(@Query("type") String type, @Query("offset") Long offset);
}
