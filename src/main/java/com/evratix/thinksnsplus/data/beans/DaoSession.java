/*
 * Builds one greenDAO session over a single database and exposes one data access object for each
 * of 37 persisted entity types, both as public final fields and through getters. The constructor
 * runs four steps in a fixed order: it copies each DAO's configuration from a shared map, gives
 * each copy an identity scope of the requested kind, builds each DAO from its copy with this
 * session as owner, and registers each DAO under its entity class. clear() later empties every one
 * of those identity scopes at once. Every DAO in a session shares the session's database, and each
 * DAO keeps its own cache.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.thinksnsplus.data.beans.knowledge.KownCategorysBean;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's AbstractDaoSession, which keeps the Database and the registry from entity
 * class to DAO that the constructor fills through registerDao.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds this session's own copy of one DAO's table metadata plus its
     * identity scope; the same object is handed to the DAO and later reached by clear(), so both
     * act on one cache.
     */
    public final DaoConfig accountBeanDaoConfig;
    public final DaoConfig allAdverListBeanDaoConfig;
    public final DaoConfig backgroundRequestTaskBeanDaoConfig;
    public final DaoConfig chatGroupBeanDaoConfig;
    public final DaoConfig circleListBeanDaoConfig;
    public final DaoConfig commentedBeanDaoConfig;
    public final DaoConfig digedBeanDaoConfig;
    public final DaoConfig digRankBeanDaoConfig;
    public final DaoConfig dynamicCommentBeanDaoConfig;
    public final DaoConfig dynamicDetailBeanDaoConfig;
    public final DaoConfig dynamicDigListBeanDaoConfig;
    public final DaoConfig dynamicToolBeanDaoConfig;
    public final DaoConfig feedTypeBeanDaoConfig;
    public final DaoConfig flushMessagesDaoConfig;
    public final DaoConfig followFansBeanDaoConfig;
    public final DaoConfig hotExcludeIdDaoConfig;
    public final DaoConfig jpushMessageBeanDaoConfig;
    public final DaoConfig kownCategorysBeanDaoConfig;
    public final DaoConfig locationBeanDaoConfig;
    public final DaoConfig postDraftBeanDaoConfig;
    public final DaoConfig qATopicListBeanDaoConfig;
    public final DaoConfig realAdvertListBeanDaoConfig;
    public final DaoConfig rechargeSuccessBeanDaoConfig;
    public final DaoConfig requestFriendBeanDaoConfig;
    public final DaoConfig searchHistoryBeanDaoConfig;
    public final DaoConfig sendDynamicDataBeanV2DaoConfig;
    /**
     * Declaration order has no effect; each config is tied to its DAO only by the assignments in
     * the constructor and the matching name.
     */
    public final DaoConfig goodsCategoriesBeanDaoConfig;
    public final DaoConfig systemConversationBeanDaoConfig;
    public final DaoConfig tagCategoryBeanDaoConfig;
    public final DaoConfig topDynamicBeanDaoConfig;
    public final DaoConfig tSPNotificationBeanDaoConfig;
    public final DaoConfig userCertificationInfoDaoConfig;
    public final DaoConfig userInfoBeanDaoConfig;
    public final DaoConfig userTagBeanDaoConfig;
    public final DaoConfig walletBeanDaoConfig;
    public final DaoConfig walletConfigBeanDaoConfig;
    public final DaoConfig withdrawalsListBeanDaoConfig;

    /**
     * Each DAO field is final and assigned once in the constructor, so a session hands out the
     * same DAO instance for its whole life.
     */
    public final AccountBeanDao accountBeanDao;
    public final AllAdverListBeanDao allAdverListBeanDao;
    public final BackgroundRequestTaskBeanDao backgroundRequestTaskBeanDao;
    public final ChatGroupBeanDao chatGroupBeanDao;
    public final CircleListBeanDao circleListBeanDao;
    public final CommentedBeanDao commentedBeanDao;
    public final DigedBeanDao digedBeanDao;
    public final DigRankBeanDao digRankBeanDao;
    public final DynamicCommentBeanDao dynamicCommentBeanDao;
    public final DynamicDetailBeanDao dynamicDetailBeanDao;
    public final DynamicDigListBeanDao dynamicDigListBeanDao;
    public final DynamicToolBeanDao dynamicToolBeanDao;
    public final FeedTypeBeanDao feedTypeBeanDao;
    public final FlushMessagesDao flushMessagesDao;
    public final FollowFansBeanDao followFansBeanDao;
    public final HotExcludeIdDao hotExcludeIdDao;
    public final JpushMessageBeanDao jpushMessageBeanDao;
    public final KownCategorysBeanDao kownCategorysBeanDao;
    public final LocationBeanDao locationBeanDao;
    public final PostDraftBeanDao postDraftBeanDao;
    public final QATopicListBeanDao qATopicListBeanDao;
    public final RealAdvertListBeanDao realAdvertListBeanDao;
    public final RechargeSuccessBeanDao rechargeSuccessBeanDao;
    public final RequestFriendBeanDao requestFriendBeanDao;
    public final SearchHistoryBeanDao searchHistoryBeanDao;
    public final SendDynamicDataBeanV2Dao sendDynamicDataBeanV2Dao;
    public final GoodsCategoriesBeanDao goodsCategoriesBeanDao;
    public final SystemConversationBeanDao systemConversationBeanDao;
    public final TagCategoryBeanDao tagCategoryBeanDao;
    public final TopDynamicBeanDao topDynamicBeanDao;
    public final TSPNotificationBeanDao tSPNotificationBeanDao;
    public final UserCertificationInfoDao userCertificationInfoDao;
    public final UserInfoBeanDao userInfoBeanDao;
    public final UserTagBeanDao userTagBeanDao;
    public final WalletBeanDao walletBeanDao;
    public final WalletConfigBeanDao walletConfigBeanDao;
    public final WithdrawalsListBeanDao withdrawalsListBeanDao;

    /**
     * The db argument must already be open, type chooses the identity scope kind for all 37 DAOs
     * alike, and daoConfigMap must hold an entry keyed by every DAO class listed below; a missing
     * key makes get return null and the clone call throws NullPointerException, so the session is
     * never built.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the superclass call first; it stores db so the base session's generic
        // methods and the DAOs run against this database.
        super(db);

        // Cloning gives this session its own DaoConfig, so the identity scope made on the next
        // line belongs only to this session; calling initIdentityScope on the map's entry itself
        // would let every session built from that map share one cache.
        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        // With IdentityScopeType.Session this creates a cache keyed by primary key, so loading the
        // same row twice through this session returns the same object; with IdentityScopeType.None
        // no cache is made and each load builds a new object.
        accountBeanDaoConfig.initIdentityScope(type);

        // The same clone-then-init pair repeats for every remaining DAO; a DAO left out of this
        // block would keep a null config field and fail when it is built below.
        allAdverListBeanDaoConfig = daoConfigMap.get(AllAdverListBeanDao.class).clone();
        allAdverListBeanDaoConfig.initIdentityScope(type);

        backgroundRequestTaskBeanDaoConfig = daoConfigMap.get(BackgroundRequestTaskBeanDao.class).clone();
        backgroundRequestTaskBeanDaoConfig.initIdentityScope(type);

        chatGroupBeanDaoConfig = daoConfigMap.get(ChatGroupBeanDao.class).clone();
        chatGroupBeanDaoConfig.initIdentityScope(type);

        circleListBeanDaoConfig = daoConfigMap.get(CircleListBeanDao.class).clone();
        circleListBeanDaoConfig.initIdentityScope(type);

        commentedBeanDaoConfig = daoConfigMap.get(CommentedBeanDao.class).clone();
        commentedBeanDaoConfig.initIdentityScope(type);

        digedBeanDaoConfig = daoConfigMap.get(DigedBeanDao.class).clone();
        digedBeanDaoConfig.initIdentityScope(type);

        digRankBeanDaoConfig = daoConfigMap.get(DigRankBeanDao.class).clone();
        digRankBeanDaoConfig.initIdentityScope(type);

        dynamicCommentBeanDaoConfig = daoConfigMap.get(DynamicCommentBeanDao.class).clone();
        dynamicCommentBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanDaoConfig = daoConfigMap.get(DynamicDetailBeanDao.class).clone();
        dynamicDetailBeanDaoConfig.initIdentityScope(type);

        dynamicDigListBeanDaoConfig = daoConfigMap.get(DynamicDigListBeanDao.class).clone();
        dynamicDigListBeanDaoConfig.initIdentityScope(type);

        dynamicToolBeanDaoConfig = daoConfigMap.get(DynamicToolBeanDao.class).clone();
        dynamicToolBeanDaoConfig.initIdentityScope(type);

        feedTypeBeanDaoConfig = daoConfigMap.get(FeedTypeBeanDao.class).clone();
        feedTypeBeanDaoConfig.initIdentityScope(type);

        flushMessagesDaoConfig = daoConfigMap.get(FlushMessagesDao.class).clone();
        flushMessagesDaoConfig.initIdentityScope(type);

        followFansBeanDaoConfig = daoConfigMap.get(FollowFansBeanDao.class).clone();
        followFansBeanDaoConfig.initIdentityScope(type);

        hotExcludeIdDaoConfig = daoConfigMap.get(HotExcludeIdDao.class).clone();
        hotExcludeIdDaoConfig.initIdentityScope(type);

        jpushMessageBeanDaoConfig = daoConfigMap.get(JpushMessageBeanDao.class).clone();
        jpushMessageBeanDaoConfig.initIdentityScope(type);

        kownCategorysBeanDaoConfig = daoConfigMap.get(KownCategorysBeanDao.class).clone();
        kownCategorysBeanDaoConfig.initIdentityScope(type);

        locationBeanDaoConfig = daoConfigMap.get(LocationBeanDao.class).clone();
        locationBeanDaoConfig.initIdentityScope(type);

        postDraftBeanDaoConfig = daoConfigMap.get(PostDraftBeanDao.class).clone();
        postDraftBeanDaoConfig.initIdentityScope(type);

        qATopicListBeanDaoConfig = daoConfigMap.get(QATopicListBeanDao.class).clone();
        qATopicListBeanDaoConfig.initIdentityScope(type);

        realAdvertListBeanDaoConfig = daoConfigMap.get(RealAdvertListBeanDao.class).clone();
        realAdvertListBeanDaoConfig.initIdentityScope(type);

        rechargeSuccessBeanDaoConfig = daoConfigMap.get(RechargeSuccessBeanDao.class).clone();
        rechargeSuccessBeanDaoConfig.initIdentityScope(type);

        requestFriendBeanDaoConfig = daoConfigMap.get(RequestFriendBeanDao.class).clone();
        requestFriendBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        sendDynamicDataBeanV2DaoConfig = daoConfigMap.get(SendDynamicDataBeanV2Dao.class).clone();
        sendDynamicDataBeanV2DaoConfig.initIdentityScope(type);

        // GoodsCategoriesBean comes from the shop subpackage, but its DAO is keyed in the map by
        // its DAO class like every other, so the package makes no difference here.
        goodsCategoriesBeanDaoConfig = daoConfigMap.get(GoodsCategoriesBeanDao.class).clone();
        goodsCategoriesBeanDaoConfig.initIdentityScope(type);

        systemConversationBeanDaoConfig = daoConfigMap.get(SystemConversationBeanDao.class).clone();
        systemConversationBeanDaoConfig.initIdentityScope(type);

        tagCategoryBeanDaoConfig = daoConfigMap.get(TagCategoryBeanDao.class).clone();
        tagCategoryBeanDaoConfig.initIdentityScope(type);

        topDynamicBeanDaoConfig = daoConfigMap.get(TopDynamicBeanDao.class).clone();
        topDynamicBeanDaoConfig.initIdentityScope(type);

        tSPNotificationBeanDaoConfig = daoConfigMap.get(TSPNotificationBeanDao.class).clone();
        tSPNotificationBeanDaoConfig.initIdentityScope(type);

        userCertificationInfoDaoConfig = daoConfigMap.get(UserCertificationInfoDao.class).clone();
        userCertificationInfoDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        userTagBeanDaoConfig = daoConfigMap.get(UserTagBeanDao.class).clone();
        userTagBeanDaoConfig.initIdentityScope(type);

        walletBeanDaoConfig = daoConfigMap.get(WalletBeanDao.class).clone();
        walletBeanDaoConfig.initIdentityScope(type);

        walletConfigBeanDaoConfig = daoConfigMap.get(WalletConfigBeanDao.class).clone();
        walletConfigBeanDaoConfig.initIdentityScope(type);

        withdrawalsListBeanDaoConfig = daoConfigMap.get(WithdrawalsListBeanDao.class).clone();
        // All 37 configs are ready before any DAO is built, so no DAO constructor can see a config
        // that lacks its identity scope.
        withdrawalsListBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets its own config and a reference to this still-running constructor; DAO
        // fields assigned further down are still null at that moment, so a DAO constructor must
        // not read other DAOs from the session.
        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        allAdverListBeanDao = new AllAdverListBeanDao(allAdverListBeanDaoConfig, this);
        backgroundRequestTaskBeanDao = new BackgroundRequestTaskBeanDao(backgroundRequestTaskBeanDaoConfig, this);
        chatGroupBeanDao = new ChatGroupBeanDao(chatGroupBeanDaoConfig, this);
        circleListBeanDao = new CircleListBeanDao(circleListBeanDaoConfig, this);
        commentedBeanDao = new CommentedBeanDao(commentedBeanDaoConfig, this);
        digedBeanDao = new DigedBeanDao(digedBeanDaoConfig, this);
        digRankBeanDao = new DigRankBeanDao(digRankBeanDaoConfig, this);
        dynamicCommentBeanDao = new DynamicCommentBeanDao(dynamicCommentBeanDaoConfig, this);
        dynamicDetailBeanDao = new DynamicDetailBeanDao(dynamicDetailBeanDaoConfig, this);
        dynamicDigListBeanDao = new DynamicDigListBeanDao(dynamicDigListBeanDaoConfig, this);
        dynamicToolBeanDao = new DynamicToolBeanDao(dynamicToolBeanDaoConfig, this);
        feedTypeBeanDao = new FeedTypeBeanDao(feedTypeBeanDaoConfig, this);
        flushMessagesDao = new FlushMessagesDao(flushMessagesDaoConfig, this);
        followFansBeanDao = new FollowFansBeanDao(followFansBeanDaoConfig, this);
        hotExcludeIdDao = new HotExcludeIdDao(hotExcludeIdDaoConfig, this);
        jpushMessageBeanDao = new JpushMessageBeanDao(jpushMessageBeanDaoConfig, this);
        kownCategorysBeanDao = new KownCategorysBeanDao(kownCategorysBeanDaoConfig, this);
        locationBeanDao = new LocationBeanDao(locationBeanDaoConfig, this);
        postDraftBeanDao = new PostDraftBeanDao(postDraftBeanDaoConfig, this);
        qATopicListBeanDao = new QATopicListBeanDao(qATopicListBeanDaoConfig, this);
        realAdvertListBeanDao = new RealAdvertListBeanDao(realAdvertListBeanDaoConfig, this);
        rechargeSuccessBeanDao = new RechargeSuccessBeanDao(rechargeSuccessBeanDaoConfig, this);
        requestFriendBeanDao = new RequestFriendBeanDao(requestFriendBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        sendDynamicDataBeanV2Dao = new SendDynamicDataBeanV2Dao(sendDynamicDataBeanV2DaoConfig, this);
        goodsCategoriesBeanDao = new GoodsCategoriesBeanDao(goodsCategoriesBeanDaoConfig, this);
        systemConversationBeanDao = new SystemConversationBeanDao(systemConversationBeanDaoConfig, this);
        tagCategoryBeanDao = new TagCategoryBeanDao(tagCategoryBeanDaoConfig, this);
        topDynamicBeanDao = new TopDynamicBeanDao(topDynamicBeanDaoConfig, this);
        tSPNotificationBeanDao = new TSPNotificationBeanDao(tSPNotificationBeanDaoConfig, this);
        userCertificationInfoDao = new UserCertificationInfoDao(userCertificationInfoDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        userTagBeanDao = new UserTagBeanDao(userTagBeanDaoConfig, this);
        walletBeanDao = new WalletBeanDao(walletBeanDaoConfig, this);
        walletConfigBeanDao = new WalletConfigBeanDao(walletConfigBeanDaoConfig, this);
        withdrawalsListBeanDao = new WithdrawalsListBeanDao(withdrawalsListBeanDaoConfig, this);

        // registerDao records each entity class against its DAO in the base session, so generic
        // session calls that take an entity object find the right DAO from that object's class; an
        // entity class not registered here cannot go through those generic calls.
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(AllAdverListBean.class, allAdverListBeanDao);
        registerDao(BackgroundRequestTaskBean.class, backgroundRequestTaskBeanDao);
        registerDao(ChatGroupBean.class, chatGroupBeanDao);
        registerDao(CircleListBean.class, circleListBeanDao);
        registerDao(CommentedBean.class, commentedBeanDao);
        registerDao(DigedBean.class, digedBeanDao);
        registerDao(DigRankBean.class, digRankBeanDao);
        registerDao(DynamicCommentBean.class, dynamicCommentBeanDao);
        registerDao(DynamicDetailBean.class, dynamicDetailBeanDao);
        registerDao(DynamicDigListBean.class, dynamicDigListBeanDao);
        registerDao(DynamicToolBean.class, dynamicToolBeanDao);
        registerDao(FeedTypeBean.class, feedTypeBeanDao);
        registerDao(FlushMessages.class, flushMessagesDao);
        registerDao(FollowFansBean.class, followFansBeanDao);
        registerDao(HotExcludeId.class, hotExcludeIdDao);
        registerDao(JpushMessageBean.class, jpushMessageBeanDao);
        registerDao(KownCategorysBean.class, kownCategorysBeanDao);
        registerDao(LocationBean.class, locationBeanDao);
        registerDao(PostDraftBean.class, postDraftBeanDao);
        // The map key is the exact entity class, so the imported QATopicListBean from the qatopic
        // subpackage is registered just like the same-package beans.
        registerDao(QATopicListBean.class, qATopicListBeanDao);
        registerDao(RealAdvertListBean.class, realAdvertListBeanDao);
        registerDao(RechargeSuccessBean.class, rechargeSuccessBeanDao);
        registerDao(RequestFriendBean.class, requestFriendBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(SendDynamicDataBeanV2.class, sendDynamicDataBeanV2Dao);
        registerDao(GoodsCategoriesBean.class, goodsCategoriesBeanDao);
        registerDao(SystemConversationBean.class, systemConversationBeanDao);
        registerDao(TagCategoryBean.class, tagCategoryBeanDao);
        registerDao(TopDynamicBean.class, topDynamicBeanDao);
        registerDao(TSPNotificationBean.class, tSPNotificationBeanDao);
        registerDao(UserCertificationInfo.class, userCertificationInfoDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(UserTagBean.class, userTagBeanDao);
        registerDao(WalletBean.class, walletBeanDao);
        registerDao(WalletConfigBean.class, walletConfigBeanDao);
        // Registration comes last, after every DAO exists, so no registry entry ever points at a
        // null DAO.
        registerDao(WithdrawalsListBean.class, withdrawalsListBeanDao);
    }

    /**
     * Empties every identity scope so that cached entity objects are dropped; database rows are
     * not touched. Calling this after the database was changed by anything other than these DAOs
     * lets later loads read fresh rows instead of returning stale cached objects. Entity objects
     * the caller already holds keep their current values.
     */
    public void clear() {
        // Each scope is independent, so the order of these calls does not matter; with
        // IdentityScopeType.None no cache was created and there is nothing to empty.
        accountBeanDaoConfig.clearIdentityScope();
        allAdverListBeanDaoConfig.clearIdentityScope();
        backgroundRequestTaskBeanDaoConfig.clearIdentityScope();
        chatGroupBeanDaoConfig.clearIdentityScope();
        circleListBeanDaoConfig.clearIdentityScope();
        commentedBeanDaoConfig.clearIdentityScope();
        digedBeanDaoConfig.clearIdentityScope();
        digRankBeanDaoConfig.clearIdentityScope();
        dynamicCommentBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanDaoConfig.clearIdentityScope();
        dynamicDigListBeanDaoConfig.clearIdentityScope();
        dynamicToolBeanDaoConfig.clearIdentityScope();
        feedTypeBeanDaoConfig.clearIdentityScope();
        flushMessagesDaoConfig.clearIdentityScope();
        followFansBeanDaoConfig.clearIdentityScope();
        hotExcludeIdDaoConfig.clearIdentityScope();
        jpushMessageBeanDaoConfig.clearIdentityScope();
        kownCategorysBeanDaoConfig.clearIdentityScope();
        locationBeanDaoConfig.clearIdentityScope();
        postDraftBeanDaoConfig.clearIdentityScope();
        qATopicListBeanDaoConfig.clearIdentityScope();
        realAdvertListBeanDaoConfig.clearIdentityScope();
        rechargeSuccessBeanDaoConfig.clearIdentityScope();
        requestFriendBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        sendDynamicDataBeanV2DaoConfig.clearIdentityScope();
        goodsCategoriesBeanDaoConfig.clearIdentityScope();
        systemConversationBeanDaoConfig.clearIdentityScope();
        tagCategoryBeanDaoConfig.clearIdentityScope();
        topDynamicBeanDaoConfig.clearIdentityScope();
        tSPNotificationBeanDaoConfig.clearIdentityScope();
        userCertificationInfoDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        userTagBeanDaoConfig.clearIdentityScope();
        walletBeanDaoConfig.clearIdentityScope();
        walletConfigBeanDaoConfig.clearIdentityScope();
        // Only this session's caches are cleared; another session built from the same config map
        // has its own cloned configs and keeps its cached objects.
        withdrawalsListBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the final field set in the constructor, so every call yields the same instance and
     * callers may equally read the public field directly.
     */
    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public AllAdverListBeanDao getAllAdverListBeanDao() {
        return allAdverListBeanDao;
    }

    public BackgroundRequestTaskBeanDao getBackgroundRequestTaskBeanDao() {
        return backgroundRequestTaskBeanDao;
    }

    public ChatGroupBeanDao getChatGroupBeanDao() {
        return chatGroupBeanDao;
    }

    public CircleListBeanDao getCircleListBeanDao() {
        return circleListBeanDao;
    }

    public CommentedBeanDao getCommentedBeanDao() {
        return commentedBeanDao;
    }

    public DigedBeanDao getDigedBeanDao() {
        return digedBeanDao;
    }

    public DigRankBeanDao getDigRankBeanDao() {
        return digRankBeanDao;
    }

    public DynamicCommentBeanDao getDynamicCommentBeanDao() {
        return dynamicCommentBeanDao;
    }

    public DynamicDetailBeanDao getDynamicDetailBeanDao() {
        return dynamicDetailBeanDao;
    }

    public DynamicDigListBeanDao getDynamicDigListBeanDao() {
        return dynamicDigListBeanDao;
    }

    public DynamicToolBeanDao getDynamicToolBeanDao() {
        return dynamicToolBeanDao;
    }

    public FeedTypeBeanDao getFeedTypeBeanDao() {
        return feedTypeBeanDao;
    }

    public FlushMessagesDao getFlushMessagesDao() {
        return flushMessagesDao;
    }

    public FollowFansBeanDao getFollowFansBeanDao() {
        return followFansBeanDao;
    }

    public HotExcludeIdDao getHotExcludeIdDao() {
        return hotExcludeIdDao;
    }

    public JpushMessageBeanDao getJpushMessageBeanDao() {
        return jpushMessageBeanDao;
    }

    public KownCategorysBeanDao getKownCategorysBeanDao() {
        return kownCategorysBeanDao;
    }

    public LocationBeanDao getLocationBeanDao() {
        return locationBeanDao;
    }

    public PostDraftBeanDao getPostDraftBeanDao() {
        return postDraftBeanDao;
    }

    /**
     * The field name starts with lowercase q while the getter spells the prefix QA, so the getter
     * name is not the field name with its first letter raised.
     */
    public QATopicListBeanDao getQATopicListBeanDao() {
        return qATopicListBeanDao;
    }

    public RealAdvertListBeanDao getRealAdvertListBeanDao() {
        return realAdvertListBeanDao;
    }

    public RechargeSuccessBeanDao getRechargeSuccessBeanDao() {
        return rechargeSuccessBeanDao;
    }

    public RequestFriendBeanDao getRequestFriendBeanDao() {
        return requestFriendBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SendDynamicDataBeanV2Dao getSendDynamicDataBeanV2Dao() {
        return sendDynamicDataBeanV2Dao;
    }

    public GoodsCategoriesBeanDao getGoodsCategoriesBeanDao() {
        return goodsCategoriesBeanDao;
    }

    public SystemConversationBeanDao getSystemConversationBeanDao() {
        return systemConversationBeanDao;
    }

    public TagCategoryBeanDao getTagCategoryBeanDao() {
        return tagCategoryBeanDao;
    }

    public TopDynamicBeanDao getTopDynamicBeanDao() {
        return topDynamicBeanDao;
    }

    /**
     * As with the QA getter, the field starts with lowercase t and the getter with TSP.
     */
    public TSPNotificationBeanDao getTSPNotificationBeanDao() {
        return tSPNotificationBeanDao;
    }

    public UserCertificationInfoDao getUserCertificationInfoDao() {
        return userCertificationInfoDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public UserTagBeanDao getUserTagBeanDao() {
        return userTagBeanDao;
    }

    public WalletBeanDao getWalletBeanDao() {
        return walletBeanDao;
    }

    public WalletConfigBeanDao getWalletConfigBeanDao() {
        return walletConfigBeanDao;
    }

    /**
     * Adding a DAO means adding its config field, DAO field, clone and init pair, construction,
     * registerDao call, clearIdentityScope call and getter; leaving one out gives a null field, an
     * unregistered entity or a cache that clear() skips.
     */
    public WithdrawalsListBeanDao getWithdrawalsListBeanDao() {
        return withdrawalsListBeanDao;
    }

}
