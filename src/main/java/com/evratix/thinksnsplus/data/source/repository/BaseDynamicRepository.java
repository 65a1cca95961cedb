/*
 * Turns the app's post, comment, like, reward, Q&A topic and search calls into DynamicClient
 * requests. Most post lists go through feeds, which packs alternating key/value arguments into a
 * string map via params, so one list endpoint serves every variant, told apart only by its type
 * and filter keys. Calls whose answer the caller needs are wrapped by io and returned; calls
 * nobody waits for go through fire, which subscribes at once. updateOrInsertDynamicV2 writes
 * server posts and their comments through the DAOs that the user info repository's AuthRepository
 * hands out.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppApplication;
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
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicCreatPermissionBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicCreatRequestBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.dynamic.IDynamicReppsitory;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts, their likes and comments, Q&A and search, from the server (DynamicClient); posts read from the server are
 * kept in the local cache. Every Observable works on the io thread and delivers on the main thread.
 */
public class BaseDynamicRepository implements IDynamicReppsitory {
    /**
     * Page size used where a caller gives none: getDynamicList and getDynamicDigListV2 always send
     * 15, getDynamicListV2WithTopic only when its limit is null.
     */
    public static final int DEFAULT_PAGE_SIZE = 15;
    protected final DynamicClient mDynamicClient;
    /**
     * Looked up from the application context at construction rather than passed in; serves the
     * blacklist calls and, through its AuthRepository, the local post and comment store.
     */
    protected final UserInfoRepository mUserInfoRepository;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        this.mDynamicClient = serviceManager.getDynamicClient();
        this.mUserInfoRepository = AppApplication.getContext().getUserInfoRepository();
    }

    /**
     * Only attaches schedulers and does not subscribe; fire is the one path here that subscribes
     * by itself.
     */
    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs a request whose answer nobody waits for. */
    private static void fire(Observable<?> observable) {
        // Subscribes at once with no observeOn, so the callbacks run off the main thread; the
        // result is dropped and a failure only reaches the printed stack trace.
        observable.subscribeOn(Schedulers.io()).subscribe(o -> {
        }, Throwable::printStackTrace);
    }

    /** The list request's parameters, the null ones left out. */
    private static Map<String, String> params(Object... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        // Walks the arguments in pairs, even index the key and odd index its value; the bound i +
        // 1 < length skips a trailing key that has no value instead of reading past the end.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            // Null values and empty strings are left out of the map, so the request carries no
            // such parameter; a zero number or false is kept and sent.
            if (value != null && !(value instanceof String && ((String) value).isEmpty())) {
                // Lists become comma-joined strings, e.g. user ids [3, 7] give user=3,7, and an
                // empty list is not dropped but becomes an empty string. Other values go through
                // String.valueOf, so 15 gives "15" and Boolean.TRUE gives "true". Keys must be
                // Strings or the cast throws, and a repeated key keeps the last non-null value.
                params.put((String) keysAndValues[i], value instanceof List ? TextUtils.join(",", (List<?>) value) : String.valueOf(value));
            }
        }
        return params;
    }

    /**
     * Every post list variant below shares this one client call; only the pairs passed here
     * differ.
     */
    private Observable<List<DynamicDetailBean>> feeds(Object... keysAndValues) {
        return io(mDynamicClient.getDynamicList(params(keysAndValues)));
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicList(Long maxId, Long feed_mark, Integer after, List<Long> userId,
                                                              long offset, String feedVisitor, Long topicId) {
        // offset is a primitive long, so it is always sent, even as 0; maxId goes out under the
        // key after, and limit is fixed at DEFAULT_PAGE_SIZE.
        return feeds("after", maxId, "feed_mark", feed_mark, "user", userId, "offset", offset, "visitor", feedVisitor,
                "topic", topicId, "limit", DEFAULT_PAGE_SIZE);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListByActivityId(Long activityId, String channel, Long maxId, String order,
                                                                          Integer limit, boolean isFirst, boolean isRefresh) {
        // The channel travels under the key type; a null maxId, order or limit is simply left out
        // of the request.
        return feeds("activity", activityId, "type", channel, "after", maxId, "order", order, "limit", limit);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListByInfoId(Long infoId, String channel, Long maxId, String order,
                                                                      Integer limit, boolean isFirst, boolean isRefresh) {
        // Same shape as the activity variant, with the info id in place of the activity id.
        return feeds("info", infoId, "type", channel, "after", maxId, "order", order, "limit", limit);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getSameCityDynamicList(List<Long> userid, String feedLocal, String feedVisitor) {
        // Filters by the local value and the user list; no type and no limit are sent.
        return feeds("user", userid, "local", feedLocal, "visitor", feedVisitor);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getVideoDynamicList(List<Long> userId) {
        // The fixed type value video selects the posts; a null user list is left out.
        return feeds("type", "video", "user", userId);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListForSomeone(Long maxId, Integer limit, Long userId, String feedVisitor) {
        // Here maxId travels under the key offset, while the general list sends it under after.
        return feeds("type", "users", "user", userId, "offset", maxId, "limit", limit, "visitor", feedVisitor);
    }

    @Override
    public void deleteDynamic(Long dynamicId) {
        // The caller gets no result or error back; deleteDynamicV2 is the variant that reports
        // through a callback.
        fire(mDynamicClient.deleteDynamic(dynamicId));
    }

    @Override
    public Observable<Object> addToBlackList(UserInfoBean userInfoBean) {
        // Delegates by user id to the user repository and returns its Observable as is, without
        // the io wrapper.
        return mUserInfoRepository.addUserToBlackList(userInfoBean.getUser_id());
    }

    @Override
    public Observable<Object> removeBlackLIst(UserInfoBean userInfoBean) {
        return mUserInfoRepository.removeUserFromBlackList(userInfoBean.getUser_id());
    }

    @Override
    public Observable<DynamicCommentBeanV3> getDynamicCommentListV3(Long feedId, Long maxId, Long limit) {
        // Passes null as the last argument, so no goods type is sent; the int overload below sends
        // one.
        return io(mDynamicClient.getDynamicCommentListV3(feedId, maxId, limit, null));
    }

    @Override
    public Observable<DynamicCommentBeanV3> getDynamicCommentListV3(Long feedId, Long maxId, Long limit, int goodType) {
        return io(mDynamicClient.getDynamicCommentListV3(feedId, maxId, limit, goodType));
    }

    @Override
    public Observable<List<DynamicDetailBean>> getKownCommentListByGoodsId(long goodsId, String title, Long maxId, Boolean write_off_status) {
        // Shares its shape with the goods comment list and differs only in the type value;
        // write_off_status is sent as true or false when it is not null.
        return feeds("type", "kown_comments", "goods", goodsId, "title", title, "after", maxId, "write_off_status", write_off_status);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getGoodsCommentListByGoodsId(long goodsId, String title, Long maxId, Boolean write_off_status) {
        return feeds("type", "goods_comments", "goods", goodsId, "title", title, "after", maxId, "write_off_status", write_off_status);
    }

    @Override
    public Observable<DynamicCommentToll> setDynamicCommentToll(Long feed_id, int amount) {
        return io(mDynamicClient.setDynamicCommentToll(feed_id, amount));
    }

    @Override
    public void sendCommentV3(String comment, Long dynamicId, Long replyId, Long commentMark, String data) {
        // The client takes the post id first and the comment text second, the reverse of this
        // method's parameters.
        fire(mDynamicClient.sendComment(dynamicId, comment, replyId, commentMark, data));
    }

    @Override
    public Observable<DynamicDetailBean> getDynamicDetailBeanV2(Long feedId) {
        return io(mDynamicClient.getDynamicDetail(feedId));
    }

    @Override
    public Observable<DynamicDetailBean> getDynamicDetailBeanV3(Long feedId) {
        // Same request as V2.
        return getDynamicDetailBeanV2(feedId);
    }

    @Override
    public Observable<List<DynamicDigListBean>> getDynamicDigListV2(Long feedId, Long maxId) {
        // Each page of the like list asks for DEFAULT_PAGE_SIZE (15) entries.
        return io(mDynamicClient.getDynamicDigList(feedId, maxId, DEFAULT_PAGE_SIZE));
    }

    @Override
    public Observable<List<DynamicDetailBean>> getHotDynamicListByQATopic(long topicId, Integer limit, Integer keyword) {
        // keyword is an Integer, so params sends it through String.valueOf, e.g. 3 becomes "3".
        return feeds("type", "qa_hot", "topic", topicId, "limit", limit, "keyword", keyword);
    }

    @Override
    public void handleLike(boolean isLiked, Long dynamic_id) {
        // Passes a null pay password on to the like request.
        handleLike(isLiked, dynamic_id, null);
    }

    @Override
    public void handleLike(boolean isLike, Long dynamicId, String pay_password) {
        // Only a like carries the pay password; an unlike sends the post id alone.
        fire(isLike ? mDynamicClient.like(dynamicId, pay_password) : mDynamicClient.unlike(dynamicId));
    }

    /** Collects the post, or stops collecting it. */
    public Observable<Object> handleCollect(boolean collect, Long feedId) {
        // Unlike handleLike, returns the request, so the caller sees whether it worked.
        return io(collect ? mDynamicClient.collect(feedId) : mDynamicClient.uncollect(feedId));
    }

    @Override
    public Observable<RewardResultBean> rewardCircle(long circleId, Integer amount, String pay_password, int obtain_type, int reward_type) {
        return io(mDynamicClient.rewardCircle(circleId, amount, pay_password, obtain_type, reward_type));
    }

    @Override
    public Observable<BaseJsonV2> rewardCircleDynamic(long dynamicId, Integer amount, String pay_password, int obtain_type, int reward_type) {
        return io(mDynamicClient.rewardDynamic(dynamicId, amount, pay_password, obtain_type, reward_type));
    }

    @Override
    public Observable<BaseJsonV2<Object>> sendDynamicV2(SendDynamicDataBeanV2 sendDynamicDataBean) {
        SendDynamicDataBeanV2 bean = sendDynamicDataBean;
        // Only the storage ids of the attached images are sent; a null image list adds nothing.
        List<Integer> images = new ArrayList<>();
        if (bean.getImages() != null) {
            for (SendDynamicDataBeanV2.StorageTaskBean image : bean.getImages()) images.add(image.getId());
        }
        SendDynamicDataBeanV2.VideoBean video = bean.getVideo();
        // An empty id list is replaced by null so params leaves the key out instead of sending an
        // empty string; with no video all four video keys are left out. E.g. images with ids 11
        // and 12 go out as images=11,12.
        return io(mDynamicClient.sendDynamic(params("feed_content", bean.getFeed_content(), "feed_mark", bean.getFeed_mark(),
                "feed_from", bean.getFeed_from(), "images", images.isEmpty() ? null : images,
                "video_id", video == null ? null : video.getVideo_id(), "cover_id", video == null ? null : video.getCover_id(),
                "width", video == null ? null : video.getWidth(), "height", video == null ? null : video.getHeight())));
    }

    @Override
    public void deleteDynamicV2(Long dynamicId, BackgroundTaskHandler.OnNetResponseCallBack callBack) {
        // Runs through io but answers through the callback: an HTTP error passes its message and
        // status code to onFailure, any other error goes to onException.
        io(mDynamicClient.deleteDynamic(dynamicId)).subscribe(callBack::onSuccess, throwable -> {
            if (throwable instanceof retrofit2.HttpException) {
                callBack.onFailure(throwable.getMessage(), ((retrofit2.HttpException) throwable).code());
            } else {
                callBack.onException(throwable);
            }
        });
    }

    /** Keeps posts read from the server, with their comments, in the local cache. */
    @Override
    public void updateOrInsertDynamicV2(List<DynamicDetailBean> dynamicDetailBeens, String feedV) {
        List<DynamicCommentBean> comments = new ArrayList<>();
        for (DynamicDetailBean dynamic : dynamicDetailBeens) {
            // Comments are gathered only from posts whose mark is not null, and each one is
            // stamped with its post's mark so the stored comment carries it.
            if (dynamic.getFeed_mark() == null || dynamic.getComments() == null) continue;
            for (DynamicCommentBean comment : dynamic.getComments()) {
                if (comment.getComment_id() == null) continue;
                comment.setFeed_mark(dynamic.getFeed_mark());
                comments.add(comment);
            }
        }
        List<DynamicDetailBean> marked = new ArrayList<>();
        for (DynamicDetailBean dynamic : dynamicDetailBeens) {
            // A post with mark 0 is left out here, while the first loop skips only a null mark, so
            // the comments of such a post are still stored.
            if (dynamic.getFeed_mark() != null && dynamic.getFeed_mark() != 0) marked.add(dynamic);
        }
        AuthRepository auth = mUserInfoRepository.getAuthRepository();
        // Posts are written first, then the comments gathered above; an empty input list passes
        // two empty lists on.
        auth.getDynamicDetailBeanGreenDao().insertOrReplace(marked);
        auth.getDynamicCommentBeanGreenDao().insertOrReplace(comments);
    }

    @Override
    public void deleteCommentV2(Long dynamicId, Long dynamicCommentId) {
        fire(mDynamicClient.deleteComment(dynamicId, dynamicCommentId));
    }

    @Override
    public Observable<List<AtMeaasgeBean>> getAtMessages(int type, Integer offset, String limit) {
        // offset may be null and limit is a String; both go to the client as given.
        return io(mDynamicClient.getAtMessages(type, offset, limit));
    }

    @Override
    public Observable<DynamicCommentBeanV2> getDynamicCommentListV2(Long maxId, Long dynamicId, Long limit) {
        // This method takes maxId before dynamicId, the client the reverse.
        return io(mDynamicClient.getDynamicCommentListV2(dynamicId, maxId, limit));
    }

    @Override
    public UserInfoRepository getUserInfoRepository() {
        return mUserInfoRepository;
    }

    @Override
    public void sendCommentV2(String content, Long feedId, Long replyUserId, Long sourceId) {
        // Sends through sendComment and drops the stored comment it would return.
        fire(sendComment(content, feedId, replyUserId, sourceId));
    }

    /** sendCommentV2 whose answer (the stored comment, with its id) can be waited for. */
    public Observable<DynamicCommentBean> sendComment(String content, Long feedId, Long replyUserId, Long commentMark) {
        // The last argument is null, so no extra data is sent, unlike sendCommentV3.
        return io(mDynamicClient.sendComment(feedId, content, replyUserId, commentMark, null));
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListV2(String channel, Integer limit, Long maxId, String keywords,
                                                                Long userId, boolean cacheOnly, String order, String hot, String user_id) {
        // The topic version with no topic filter.
        return getDynamicListV2WithTopic(channel, limit, maxId, keywords, userId, cacheOnly, order, hot, user_id, null);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListV2WithTopic(String channel, Integer limit, Long maxId, String keywords,
                                                                         Long userId, boolean cacheOnly, String order, String hot,
                                                                         String user_id, Long topicId) {
        // The numeric userId wins over the string user_id when both are set, e.g. userId 5 and
        // user_id "9" send user=5. A null limit falls back to 15, and maxId travels as offset.
        return feeds("type", channel, "limit", limit == null ? DEFAULT_PAGE_SIZE : limit, "offset", maxId, "search", keywords,
                "user", userId != null ? userId : user_id, "order", order, "hot", hot, "topic", topicId);
    }

    @Override
    public Observable<SearchChatResult> search(String searchTips, String depict, int userId, String limit) {
        return io(mDynamicClient.search(searchTips, depict, userId, limit));
    }

    @Override
    public Observable<List<QATopicListBean>> getQATopicList(Long typeId, List<Long> maxId, List<String> tabs) {
        // Both lists are comma-joined, so [1, 2] becomes "1,2"; a null list stays null.
        return io(mDynamicClient.getQATopicList(typeId, maxId == null ? null : TextUtils.join(",", maxId),
                tabs == null ? null : TextUtils.join(",", tabs)));
    }

    @Override
    public Observable<QATopicListBean> getQATopicDetail(String topicId) {
        return io(mDynamicClient.getQATopicDetail(topicId));
    }

    @Override
    public Observable<QATopicCreatPermissionBean> getQATopicPermission() {
        return io(mDynamicClient.getQATopicPermission());
    }

    @Override
    public Observable<Object> creatQATopic(QATopicCreatRequestBean bean) {
        return io(mDynamicClient.creatQATopic(bean));
    }

    @Override
    public Observable<Object> updateQATopic(Long id, QATopicCreatRequestBean creatQATopicRequestBean) {
        return io(mDynamicClient.updateQATopic(id, creatQATopicRequestBean));
    }

    /** The answers others gave to the current user's questions, after the first offset of them. */
    public Observable<List<DynamicDetailBean>> getReceivedAnswers(Long offset) {
        return io(mDynamicClient.getReceivedAnswers(offset));
    }

    public Observable<Object> clearReceivedAnswers() {
        return io(mDynamicClient.clearReceivedAnswers());
    }

    public Observable<List<CommentedBean>> getReceivedComments(String type, Long offset) {
        return io(mDynamicClient.getReceivedComments(type, offset));
    }
}
