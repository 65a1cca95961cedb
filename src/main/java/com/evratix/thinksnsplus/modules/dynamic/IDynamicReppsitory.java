/*
 * Declares the data contract for dynamic posts and related features: post lists, comments, likes,
 * rewards, posting, deletion, blacklisting, user search and Q&A topics. Most queries return an
 * RxJava 1 Observable that carries the result or error. Several writes are void and give the
 * caller no result: deleteDynamic, both handleLike overloads, sendCommentV2, sendCommentV3,
 * deleteCommentV2 and updateOrInsertDynamicV2. deleteDynamicV2 reports back through a
 * BackgroundTaskHandler callback instead. The interface also exposes a UserInfoRepository, so
 * callers can reach user data through the same object.
 */
package com.evratix.thinksnsplus.modules.dynamic;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.AtMeaasgeBean;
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
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import java.util.List;

import rx.Observable;

/**
 * 动态相关接口方法
 */

public interface IDynamicReppsitory {

    /**
     * The boxed Long and Integer parameters let a caller pass null, but offset is a primitive long
     * and must always be given a value.
     */
    Observable<List<DynamicDetailBean>> getDynamicList(Long maxId, Long feed_mark, Integer after,
                                                       List<Long> userId, long offset,
                                                       String feedVisitor, Long topicId);

    /**
     * Has the same parameter list as getDynamicListByInfoId apart from the first id. Both take
     * isFirst and isRefresh as separate primitive flags, so callers must set each one.
     */
    Observable<List<DynamicDetailBean>> getDynamicListByActivityId(Long activityId, String channel,
                                                                   Long maxId, String order, Integer limit,
                                                                   boolean isFirst, boolean isRefresh);

    /**
     * Only the leading id differs from getDynamicListByActivityId. Because both ids are Long,
     * passing an activity id here compiles without error.
     */
    Observable<List<DynamicDetailBean>> getDynamicListByInfoId(Long infoId, String channel,
                                                               Long maxId, String order, Integer limit,
                                                               boolean isFirst, boolean isRefresh);

    /**
     * Takes a list of user ids rather than a single id, plus two String filters.
     */
    Observable<List<DynamicDetailBean>> getSameCityDynamicList(List<Long> userid, String feedLocal, String feedVisitor);

    /**
     * The only input is a list of user ids; there are no paging arguments such as maxId or limit.
     */
    Observable<List<DynamicDetailBean>> getVideoDynamicList(List<Long> userId);

    /**
     * 用户的自己动态
     *
     * @param maxId
     * @param limit
     * @param userId      动态数据拥有者
     * @param feedVisitor
     * @return
     */
    Observable<List<DynamicDetailBean>> getDynamicListForSomeone(Long maxId, Integer limit, Long userId,
                                                                 String feedVisitor);

    /**
     * The return type is void, so the caller gets no completion or failure signal. deleteDynamicV2
     * takes a callback for that purpose.
     */
    void deleteDynamic(final Long dynamicId);

    /**
     * Takes the whole UserInfoBean rather than an id. The Observable<Object> result carries no
     * typed payload.
     */
    Observable<Object> addToBlackList(UserInfoBean userInfoBean);

    /**
     * Mirrors addToBlackList with the same argument and result types.
     */
    Observable<Object> removeBlackLIst(UserInfoBean userInfoBean);

    /**
     * Three-argument overload without goodType. All arguments are boxed Long, so the order feedId,
     * maxId, limit cannot be checked by the compiler.
     */
    Observable<DynamicCommentBeanV3> getDynamicCommentListV3(Long feedId, Long maxId,
                                                             Long limit);

    /**
     * Same as the overload above, with an added primitive int goodType that cannot be null.
     */
    Observable<DynamicCommentBeanV3> getDynamicCommentListV3(Long feedId, Long maxId,
                                                             Long limit, int goodType);
    /**
     * 问题评论v2版本
     * @param goodsId
     * @param title
     * @param maxId
     * @param write_off_status
     * @return
     */
    Observable<List<DynamicDetailBean>> getKownCommentListByGoodsId(long goodsId,String title, Long maxId,Boolean write_off_status);
    /**
     * 商品评论v2版本
     * @param goodsId
     * @param title
     * @param maxId
     * @param write_off_status
     * @return
     */
    Observable<List<DynamicDetailBean>> getGoodsCommentListByGoodsId(long goodsId,String title, Long maxId,Boolean write_off_status);

    /**
     * 设置评论设置
     *
     * @param feed_id 动态id
     * @param amount  金额数
     */
    Observable<DynamicCommentToll> setDynamicCommentToll(Long feed_id,
                                                         int amount);

    /**
     * Void like sendCommentV2. It takes an extra Long commentMark and a String data that the V2
     * form lacks.
     */
    void sendCommentV3(String comment, Long dynamicId, Long replyId,
                     Long commentMark,String data);

    /**
     * Shares its exact signature with getDynamicDetailBeanV3. Only the method name selects which
     * one runs.
     */
    Observable<DynamicDetailBean> getDynamicDetailBeanV2(Long feedId);

    /**
     * Takes the same Long feedId and yields the same DynamicDetailBean type as the V2 form.
     */
    Observable<DynamicDetailBean> getDynamicDetailBeanV3(Long feedId);

    /**
     * 获取动态点赞列表
     *
     * @param feedId
     * @param maxId
     * @return
     */
    Observable<List<DynamicDigListBean>> getDynamicDigListV2(Long feedId, Long maxId);

    /**
     * 获取问答热榜
     * @param topicId
     * @param limit
     * @param keyword
     */
    Observable<List<DynamicDetailBean>> getHotDynamicListByQATopic(long topicId, Integer limit, Integer keyword);

    /**
     * 动态点赞
     *
     * @param isLiked
     * @param dynamic_id
     */
    void handleLike(boolean isLiked, Long dynamic_id);

    /**
     * 点赞 取消赞
     *
     * @param isLike       是否点赞
     * @param dynamicId    动态id
     * @param pay_password 支付密码
     */
    void handleLike(boolean isLike, Long dynamicId, String pay_password);

    /**
     * 打赏圈子
     * @param circleId
     * @param amount
     * @param pay_password
     * @return
     */
    Observable<RewardResultBean> rewardCircle(long circleId, Integer amount, String pay_password,int obtain_type,int reward_type);

    /**
     * 打赏动态
     * @param dynamicId
     * @param amount
     * @param pay_password
     * @param obtain_type
     * @param reward_type
     * @return
     */

    Observable<BaseJsonV2> rewardCircleDynamic(long dynamicId, Integer amount, String pay_password,int obtain_type,int reward_type);


    /**
     * Sends the whole SendDynamicDataBeanV2 in one argument. The result is wrapped in
     * BaseJsonV2<Object> rather than a typed bean.
     */
    Observable<BaseJsonV2<Object>> sendDynamicV2(SendDynamicDataBeanV2 sendDynamicDataBean);

    /**
     * Unlike deleteDynamic, the outcome comes back through the supplied OnNetResponseCallBack, not
     * through a return value.
     */
    void deleteDynamicV2(Long dynamicId, BackgroundTaskHandler.OnNetResponseCallBack callBack);

    /**
     * Takes a list of beans together with a String feedV. It returns nothing, so callers cannot
     * tell whether a row was inserted or updated.
     */
    void updateOrInsertDynamicV2(List<DynamicDetailBean> dynamicDetailBeens, String feedV);

    /**
     * Needs both the post id and the comment id. Both are Long, so swapping them still compiles.
     */
    void deleteCommentV2(Long dynamicId, Long dynamicCommentId);

    /**
     * offset is a boxed Integer while limit is a String, so the two paging values are passed in
     * different types.
     */
    Observable<List<AtMeaasgeBean>> getAtMessages(int type, Integer offset, String limit);

    /**
     * Argument order is maxId, dynamicId, limit, which differs from getDynamicCommentListV3
     * (feedId first). All three are Long, so a swap compiles silently.
     */
    Observable<DynamicCommentBeanV2> getDynamicCommentListV2(Long maxId, Long dynamicId, Long limit);

    /**
     * Returns the repository object directly rather than an Observable, so the call gives its
     * result at once.
     */
    UserInfoRepository getUserInfoRepository();

    /**
     * After content, the three ids are all Long; the order feedId, replyUserId, sourceId matters
     * and is not type-checked.
     */
    void sendCommentV2(String content, Long feedId, Long replyUserId,
                       Long sourceId);

    /**
     * Carries both a Long userId and a String user_id. The boolean cacheOnly is primitive and must
     * always be supplied.
     */
    Observable<List<DynamicDetailBean>> getDynamicListV2(String channel,
                                                         Integer limit, Long maxId, String keywords,
                                                         Long userId, boolean cacheOnly, String order,
                                                         String hot, String user_id);
    /**
     * Same parameters as getDynamicListV2 with a trailing Long topicId added.
     */
    Observable<List<DynamicDetailBean>> getDynamicListV2WithTopic(String channel,
                                                         Integer limit, Long maxId, String keywords,
                                                         Long userId, boolean cacheOnly, String order,
                                                         String hot, String user_id, Long topicId);

    /**
     * 用户搜索
     */
    Observable<SearchChatResult> search(String searchTips, String depict,
                                        int userId, String limit);

    /**
     * 获取问答列表
     * @param typeId    圈子ID
     * @param maxId     唯一标识
     * @param tabs      标签ID
     */
    Observable<List<QATopicListBean>> getQATopicList(Long typeId, List<Long> maxId, List<String> tabs);

    /**
     * 查询话题详情
     * @param topicId
     * @return
     */
    Observable<QATopicListBean> getQATopicDetail(String topicId);

    /**
     * 获取创建问题权限
     * @return
     */
    Observable<QATopicCreatPermissionBean> getQATopicPermission();

    /**
     * 创建问题请求
     * @param bean
     * @return
     */
    Observable<Object> creatQATopic(QATopicCreatRequestBean bean);

    /**
     * 编辑问答
     * @param id
     * @param creatQATopicRequestBean
     * @return
     */
    Observable<Object> updateQATopic(Long id, QATopicCreatRequestBean creatQATopicRequestBean);

}
