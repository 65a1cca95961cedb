/*
 * Builds a post from the typed text and the photos or video the starter handed in, then publishes
 * it through the static send and closes at once. send stores the post as SEND_ING and posts
 * EVENT_UPDATE_DYNAMIC_LIST. It then uploads the photos one after another and the video with its
 * cover, zips both results into the post and sends it. Success deletes the stored copy, while a
 * failed answer or any error stores it again as SEND_ERROR; either way the list event is posted a
 * second time.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.utils.DrawableProvider;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListPresenter;

import org.simple.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Writing a post over the chosen photos or video. Publishing keeps the post among those being sent (the lists show
 * it on top), uploads its files, sends it and then drops it from there; a failure leaves it marked as failed.
 */
public class SendDynamicActivity extends AppCompatActivity {
    /**
     * Key of the SendDynamicDataBean extra; onCreate reads it back with getSerializableExtra, so
     * the bean must be Serializable.
     */
    public static final String BUNDLE_SEND_DATA = "send_dynamic_data";

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        context.startActivity(new Intent(context, SendDynamicActivity.class).putExtra(BUNDLE_SEND_DATA, sendDynamicDataBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_dynamic);
        // A missing extra gives null, which leaves no photos and no video, so only text can be
        // posted.
        SendDynamicDataBean data = (SendDynamicDataBean) getIntent().getSerializableExtra(BUNDLE_SEND_DATA);
        List<String> photos = new ArrayList<>();
        if (data != null && data.getDynamicPrePhotos() != null) {
            // Only each photo's path is kept; these paths are what send uploads later.
            for (ImageBean photo : data.getDynamicPrePhotos()) photos.add(photo.getImgUrl());
        }
        // The label prefers the video; with neither a video nor photos it is empty.
        SendDynamicDataBean.VideoInfo video = data == null ? null : data.getVideoInfo();
        ((TextView) findViewById(R.id.tv_attachment)).setText(video != null ? getString(R.string.send_video_attachment)
                : photos.isEmpty() ? "" : getString(R.string.send_photo_attachment, photos.size()));
        findViewById(R.id.tv_toolbar_left).setOnClickListener(v -> finish());
        // The right toolbar button publishes.
        findViewById(R.id.tv_toolbar_right).setOnClickListener(v -> {
            String content = ((EditText) findViewById(R.id.et_dynamic_content)).getText().toString().trim();
            // Text of only spaces counts as empty after trim, so a post with no text, photos or
            // video is refused with a toast.
            if (content.isEmpty() && photos.isEmpty() && video == null) {
                ToastUtils.showToast(this, R.string.send_dynamic_empty);
                return;
            }
            // One timestamp serves as both the local id and the feed mark, so the stored copy and
            // the request carry the same value.
            long mark = System.currentTimeMillis();
            SendDynamicDataBeanV2 bean = new SendDynamicDataBeanV2();
            bean.setId(mark);
            bean.setFeed_mark(mark);
            bean.setFeed_content(content);
            bean.setUser_id(AppApplication.getMyUserId());
            // Creation time in the device's time zone and locale.
            bean.setCreated_at(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            bean.setPhotos(photos);
            if (video != null) {
                bean.setVideoPath(video.getPath());
                bean.setCoverPath(video.getCoverPath());
            }
            // send only builds the upload chain and subscribes; it gets the Application rather
            // than this activity, which is finished next.
            send(getApplication(), bean);
            finish();
        });
    }

    /** Keeps the post among those being sent, then uploads its files and sends it. */
    public static void send(Application application, SendDynamicDataBeanV2 bean) {
        // Each call makes its own DAO and repositories; posts share only what ServiceManager
        // holds.
        SendDynamicDataBeanV2GreenDaoImpl sending = new SendDynamicDataBeanV2GreenDaoImpl(application);
        ServiceManager serviceManager = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        UpLoadRepository upload = new UpLoadRepository(serviceManager);
        BaseDynamicRepository repository = new BaseDynamicRepository(serviceManager);
        // Stored as SEND_ING before any upload starts, so the post exists locally while its files
        // go up.
        bean.setState(DynamicDetailBean.SEND_ING);
        sending.insertOrReplace(bean);
        // the video is sent in its cover's size
        BitmapFactory.Options cover = TextUtils.isEmpty(bean.getCoverPath()) ? new BitmapFactory.Options()
                : DrawableProvider.getPicsWHByFile(bean.getCoverPath());
        // First of two list events for this post: now, and again when the send ends either way.
        EventBus.getDefault().post(bean, BaseDynamicListPresenter.EVENT_UPDATE_DYNAMIC_LIST);
        // concatMap uploads photos one at a time in list order, so image ids line up with the
        // chosen photos; toList gathers them, giving an empty list when there are none.
        Observable<List<SendDynamicDataBeanV2.StorageTaskBean>> images = Observable.from(bean.getPhotos())
                .concatMap(path -> upload.uploadFile(path, "", true, 0, 0, null))
                .map(SendDynamicDataBeanV2.StorageTaskBean::new)
                .toList();
        // Without a video this emits one null so zip still fires. With one, the video uploads as
        // video/mp4 first, then its cover, and a missing cover gives 0 as its id. The size comes
        // from the cover file, or is 0 by 0 from blank Options when there is no cover.
        Observable<SendDynamicDataBeanV2.VideoBean> video = bean.getVideoPath() == null ? Observable.just(null)
                : upload.uploadFile(bean.getVideoPath(), "video/mp4", false, 0, 0, null)
                .flatMap(videoId -> (TextUtils.isEmpty(bean.getCoverPath()) ? Observable.just(0)
                        : upload.uploadFile(bean.getCoverPath(), "", true, 0, 0, null))
                        .map(coverId -> new SendDynamicDataBeanV2.VideoBean(videoId, coverId, cover.outWidth, cover.outHeight)));
        // zip waits for both the image list and the video result before filling the post; an error
        // in any upload skips sendDynamicV2 and reaches the error branch.
        Observable.zip(images, video, (imageIds, videoBean) -> {
            bean.setImages(imageIds);
            bean.setVideo(videoBean);
            return bean;
        }).flatMap(repository::sendDynamicV2).subscribe(answer -> {
            // isOk decides: success removes the stored sending copy, otherwise the post is marked
            // failed.
            if (answer.isOk()) {
                sending.deleteSingleCache(bean);
            } else {
                failed(sending, bean);
            }
            // The event carries the bean, but the shown subscriber ignores it and just reloads.
            EventBus.getDefault().post(bean, BaseDynamicListPresenter.EVENT_UPDATE_DYNAMIC_LIST);
        }, throwable -> {
            failed(sending, bean);
            EventBus.getDefault().post(bean, BaseDynamicListPresenter.EVENT_UPDATE_DYNAMIC_LIST);
        });
    }

    /**
     * Stores the post again with SEND_ERROR, replacing its SEND_ING copy.
     */
    private static void failed(SendDynamicDataBeanV2GreenDaoImpl sending, SendDynamicDataBeanV2 bean) {
        bean.setState(DynamicDetailBean.SEND_ERROR);
        sending.insertOrReplace(bean);
    }
}
