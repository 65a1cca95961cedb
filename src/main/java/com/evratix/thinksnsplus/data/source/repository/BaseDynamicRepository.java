package com.evratix.thinksnsplus.data.source.repository;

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
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;
import java.util.List;
import rx.Observable;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.dynamic.IDynamicReppsitory;

import javax.inject.Inject;

/**
 * Feeds and the server-side search. Placeholder beyond search(): the feeds area writes the rest.
 */
public class BaseDynamicRepository implements IDynamicReppsitory {
    private static final String FEEDS = "not in this build yet";
    protected final DynamicClient mDynamicClient;
    protected final UserInfoRepository mUserInfoRepository;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        this.mDynamicClient = serviceManager.getDynamicClient();
        this.mUserInfoRepository = AppApplication.getContext().getUserInfoRepository();
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicList(Long maxId, Long feed_mark, Integer after, List<Long> userId, long offset, String feedVisitor, Long topicId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListByActivityId(Long activityId, String channel, Long maxId, String order, Integer limit, boolean isFirst, boolean isRefresh) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListByInfoId(Long infoId, String channel, Long maxId, String order, Integer limit, boolean isFirst, boolean isRefresh) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getSameCityDynamicList(List<Long> userid, String feedLocal, String feedVisitor) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getVideoDynamicList(List<Long> userId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListForSomeone(Long maxId, Integer limit, Long userId, String feedVisitor) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public void deleteDynamic(Long dynamicId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<Object> addToBlackList(UserInfoBean userInfoBean) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<Object> removeBlackLIst(UserInfoBean userInfoBean) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<DynamicCommentBeanV3> getDynamicCommentListV3(Long feedId, Long maxId, Long limit) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<DynamicCommentBeanV3> getDynamicCommentListV3(Long feedId, Long maxId, Long limit, int goodType) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getKownCommentListByGoodsId(long goodsId,String title, Long maxId,Boolean write_off_status) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getGoodsCommentListByGoodsId(long goodsId,String title, Long maxId,Boolean write_off_status) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<DynamicCommentToll> setDynamicCommentToll(Long feed_id, int amount) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public void sendCommentV3(String comment, Long dynamicId, Long replyId, Long commentMark,String data) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<DynamicDetailBean> getDynamicDetailBeanV2(Long feedId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<DynamicDetailBean> getDynamicDetailBeanV3(Long feedId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDigListBean>> getDynamicDigListV2(Long feedId, Long maxId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getHotDynamicListByQATopic(long topicId, Integer limit, Integer keyword) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public void handleLike(boolean isLiked, Long dynamic_id) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public void handleLike(boolean isLike, Long dynamicId, String pay_password) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<RewardResultBean> rewardCircle(long circleId, Integer amount, String pay_password,int obtain_type,int reward_type) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<BaseJsonV2> rewardCircleDynamic(long dynamicId, Integer amount, String pay_password,int obtain_type,int reward_type) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<BaseJsonV2<Object>> sendDynamicV2(SendDynamicDataBeanV2 sendDynamicDataBean) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public void deleteDynamicV2(Long dynamicId, BackgroundTaskHandler.OnNetResponseCallBack callBack) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public void updateOrInsertDynamicV2(List<DynamicDetailBean> dynamicDetailBeens, String feedV) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public void deleteCommentV2(Long dynamicId, Long dynamicCommentId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<AtMeaasgeBean>> getAtMessages(int type, Integer offset, String limit) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<DynamicCommentBeanV2> getDynamicCommentListV2(Long maxId, Long dynamicId, Long limit) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public UserInfoRepository getUserInfoRepository() {
        return mUserInfoRepository;
    }

    @Override
    public void sendCommentV2(String content, Long feedId, Long replyUserId, Long sourceId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListV2(String channel, Integer limit, Long maxId, String keywords, Long userId, boolean cacheOnly, String order, String hot, String user_id) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<List<DynamicDetailBean>> getDynamicListV2WithTopic(String channel, Integer limit, Long maxId, String keywords, Long userId, boolean cacheOnly, String order, String hot, String user_id, Long topicId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<SearchChatResult> search(String searchTips, String depict, int userId, String limit) {
        return mDynamicClient.search(searchTips, depict, userId, limit);
    }

    @Override
    public Observable<List<QATopicListBean>> getQATopicList(Long typeId, List<Long> maxId, List<String> tabs) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<QATopicListBean> getQATopicDetail(String topicId) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<QATopicCreatPermissionBean> getQATopicPermission() {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<Object> creatQATopic(QATopicCreatRequestBean bean) {
        throw new UnsupportedOperationException(FEEDS);
    }

    @Override
    public Observable<Object> updateQATopic(Long id, QATopicCreatRequestBean creatQATopicRequestBean) {
        throw new UnsupportedOperationException(FEEDS);
    }
}
