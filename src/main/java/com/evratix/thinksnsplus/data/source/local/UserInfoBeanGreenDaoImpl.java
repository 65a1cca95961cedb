package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of users. A user's IM account is its user id as text, and the friends of the
 * current user (IM contacts) are the users it follows.
 */
public class UserInfoBeanGreenDaoImpl extends BaseGreenDaoImpl<UserInfoBean> {

    @Inject
    public UserInfoBeanGreenDaoImpl(Application application) {
        super(application, UserInfoBean.class);
    }

    public UserInfoBean getSingleDataFromCache(String userId) {
        return getUserInfoById(userId);
    }

    public UserInfoBean getUserInfoById(Long userId) {
        return getSingleDataFromCache(userId);
    }

    /**
     * The user whose id is this text; null when there is none or the text is no number.
     */
    public UserInfoBean getUserInfoById(String userId) {
        return mDao.queryBuilder().where(UserInfoBeanDao.Properties.User_id.eq(userId)).unique();
    }

    public UserInfoBean getUserInfoByAccount(String account) {
        return getUserInfoById(account);
    }

    public List<UserInfoBean> getUserInfoByPhone(String phone) {
        return mDao.queryBuilder().where(UserInfoBeanDao.Properties.Phone.eq(phone)).list();
    }

    /**
     * The followed users by id, skipping the first offset of them.
     */
    public List<UserInfoBean> getFollowingUserInfo(int offset) {
        return following().orderAsc(UserInfoBeanDao.Properties.User_id).limit(Integer.MAX_VALUE).offset(offset).list();
    }

    public long getRecentContactsCount() {
        return following().count();
    }

    public boolean isRecentContacts(Long userId) {
        return following().where(UserInfoBeanDao.Properties.User_id.eq(userId)).count() > 0;
    }

    private QueryBuilder<UserInfoBean> following() {
        return mDao.queryBuilder().where(UserInfoBeanDao.Properties.Following.eq(true));
    }
}
