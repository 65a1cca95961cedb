package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBeanDao;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of posts; a post read back gets the cached comments of its feed_mark.
 */
public class DynamicDetailBeanGreenDaoImpl extends BaseGreenDaoImpl<DynamicDetailBean> {

    private final DynamicCommentBeanDao mCommentDao;

    @Inject
    public DynamicDetailBeanGreenDaoImpl(Application application) {
        super(application, DynamicDetailBean.class);
        mCommentDao = getDaoSession(application).getDynamicCommentBeanDao();
    }

    /**
     * The posts of one user, newest first; with a maxId above 0 only those older than it (a page
     * after the one that ended at maxId).
     */
    public List<DynamicDetailBean> getUserDynamicList(Long userId, Long maxId) {
        QueryBuilder<DynamicDetailBean> query = mDao.queryBuilder().where(DynamicDetailBeanDao.Properties.User_id.eq(userId));
        if (maxId != null && maxId > 0) {
            query.where(DynamicDetailBeanDao.Properties.Id.lt(maxId));
        }
        return withComments(query.orderDesc(DynamicDetailBeanDao.Properties.Id).list());
    }

    /**
     * The posts of this user that are still being sent or failed to send, newest first.
     */
    public List<DynamicDetailBean> getMySendingDynamicList(Long userId) {
        return withComments(mDao.queryBuilder().where(DynamicDetailBeanDao.Properties.User_id.eq(userId),
                DynamicDetailBeanDao.Properties.State.notEq(DynamicDetailBean.SEND_SUCCESS))
                .orderDesc(DynamicDetailBeanDao.Properties.Feed_mark).list());
    }

    private List<DynamicDetailBean> withComments(List<DynamicDetailBean> list) {
        for (DynamicDetailBean bean : list) {
            bean.setComments(mCommentDao.queryBuilder()
                    .where(DynamicCommentBeanDao.Properties.Feed_mark.eq(bean.getFeed_mark())).list());
        }
        return list;
    }
}
