/*
 * Reads posts from the local database in two ways. Saved posts come from the DynamicDetailBean
 * table, filtered by user, paged by id and each given the cached comments whose feed_mark matches.
 * Rows of this user in the SendDynamicDataBeanV2 table are copied field by field into new
 * DynamicDetailBean objects. All four DAOs come from the one shared DaoSession.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.evratix.common.utils.DrawableProvider;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBeanDao;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2Dao;
import com.evratix.thinksnsplus.data.beans.UserInfoBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of posts; a post read back gets the cached comments of its feed_mark.
 */
public class DynamicDetailBeanGreenDaoImpl extends BaseGreenDaoImpl<DynamicDetailBean> {

    /**
     * These DAOs come from the same DaoSession as mDao.
     */
    private final DynamicCommentBeanDao mCommentDao;
    private final SendDynamicDataBeanV2Dao mSendingDao;
    private final UserInfoBeanDao mUserDao;

    @Inject
    public DynamicDetailBeanGreenDaoImpl(Application application) {
        super(application, DynamicDetailBean.class);
        // getDaoSession returns the session super already opened, as long as the Application is
        // the same object.
        mCommentDao = getDaoSession(application).getDynamicCommentBeanDao();
        mSendingDao = getDaoSession(application).getSendDynamicDataBeanV2Dao();
        mUserDao = getDaoSession(application).getUserInfoBeanDao();
    }

    /**
     * The posts of one user, newest first; with a maxId above 0 only those older than it (a page
     * after the one that ended at maxId).
     */
    public List<DynamicDetailBean> getUserDynamicList(Long userId, Long maxId) {
        QueryBuilder<DynamicDetailBean> query = mDao.queryBuilder().where(DynamicDetailBeanDao.Properties.User_id.eq(userId));
        // A null or non-positive maxId adds no upper bound; with maxId 120 only ids up to 119
        // stay. No limit is set, so every older post comes back.
        if (maxId != null && maxId > 0) {
            query.where(DynamicDetailBeanDao.Properties.Id.lt(maxId));
        }
        return withComments(query.orderDesc(DynamicDetailBeanDao.Properties.Id).list());
    }

    /**
     * The posts of this user still being sent or that failed to send (kept by the send screen), newest first.
     */
    public List<DynamicDetailBean> getMySendingDynamicList(Long userId) {
        List<DynamicDetailBean> sending = new ArrayList<>();
        // A null user id gives an empty list without running a query.
        if (userId == null) return sending;
        for (SendDynamicDataBeanV2 send : mSendingDao.queryBuilder().where(SendDynamicDataBeanV2Dao.Properties.User_id.eq(userId))
                .orderDesc(SendDynamicDataBeanV2Dao.Properties.Feed_mark).list()) {
            sending.add(toDynamic(send));
        }
        return sending;
    }

    /**
     * Builds a new DynamicDetailBean from the queued row; apart from loading the author it makes
     * no database call and writes nothing back.
     */
    private DynamicDetailBean toDynamic(SendDynamicDataBeanV2 send) {
        DynamicDetailBean dynamic = new DynamicDetailBean();
        dynamic.setFeed_mark(send.getFeed_mark());
        dynamic.setUser_id(send.getUser_id());
        dynamic.setState(send.getState());
        dynamic.setFeed_content(send.getFeed_content());
        dynamic.setCreated_at(send.getCreated_at());
        // greenDAO's load returns null for an author who is not cached, so the user info can be
        // null.
        dynamic.setUserInfoBean(mUserDao.load(send.getUser_id()));
        List<DynamicDetailBean.ImagesBean> images = new ArrayList<>();
        if (send.getPhotos() != null) {
            for (String path : send.getPhotos()) {
                // Each photo is a local file path; width, height and MIME type come from the
                // BitmapFactory.Options returned for that file.
                BitmapFactory.Options options = DrawableProvider.getPicsWHByFile(path);
                DynamicDetailBean.ImagesBean image = new DynamicDetailBean.ImagesBean();
                image.setImgUrl(path);
                image.setWidth(options.outWidth);
                image.setHeight(options.outHeight);
                image.setImgMimeType(options.outMimeType);
                images.add(image);
            }
        }
        dynamic.setImages(images);
        // A video is attached only when a video path is set, with the local cover path as its
        // cover.
        if (send.getVideoPath() != null) {
            DynamicDetailBean.Video video = new DynamicDetailBean.Video();
            video.setUrl(send.getVideoPath());
            video.setCoverlocal(send.getCoverPath());
            dynamic.setVideo(video);
        }
        // Queued posts never pass through withComments, so they get empty, non-null comment and
        // like lists.
        dynamic.setComments(new ArrayList<>());
        dynamic.setDigUserInfoList(new ArrayList<>());
        return dynamic;
    }

    /**
     * Runs one comment query per post, matching on feed_mark, and sets the result on each bean in
     * place; the list returned is the one passed in.
     */
    private List<DynamicDetailBean> withComments(List<DynamicDetailBean> list) {
        for (DynamicDetailBean bean : list) {
            bean.setComments(mCommentDao.queryBuilder()
                    .where(DynamicCommentBeanDao.Properties.Feed_mark.eq(bean.getFeed_mark())).list());
        }
        return list;
    }
}
