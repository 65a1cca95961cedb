/*
 * Plays the video of the first post in the list it is started with. Callers go through
 * startVideoList or start, which pack the posts and a source tag into the Intent. onCreate reads
 * the list back and sets up the PlayVideoView, and onPause stops playback.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.shortvideo.helper.PlayVideoView;

import java.util.ArrayList;

import cn.jzvd.Jzvd;

/**
 * The videos of a list of posts, the first one playing.
 */
public class VideoListActivity extends AppCompatActivity {
    public static final String BUNDLE_VIDEO_LIST = "video_list";
    public static final String BUNDLE_SOURCE = "source";

    public static void startVideoList(Context context, ArrayList<DynamicDetailBean> list, String sourceTag, Long maxId,
                                      Long infoId, int position) {
        // Forwards to start with an empty string as the keyword.
        start(context, list, sourceTag, maxId, infoId, position, "");
    }

    public static void start(Context context, ArrayList<DynamicDetailBean> list, String sourceTag, long maxId, long infoId,
                             int position, String keyword) {
        Intent intent = new Intent(context, VideoListActivity.class);
        // putParcelableArrayListExtra only accepts Parcelable elements, so DynamicDetailBean has
        // to stay Parcelable for this to compile.
        intent.putParcelableArrayListExtra(BUNDLE_VIDEO_LIST, list);
        intent.putExtra(BUNDLE_SOURCE, sourceTag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ArrayList<DynamicDetailBean> list = getIntent().getParcelableArrayListExtra(BUNDLE_VIDEO_LIST);
        // Nothing is set up unless the list exists, has at least one post, and that first post
        // carries a video; later posts are not read here.
        if (list != null && !list.isEmpty() && list.get(0).getVideo() != null) {
            PlayVideoView player = findViewById(R.id.videoplayer);
            // The post's feed_content is passed as the player's title, in normal rather than
            // full-screen mode.
            player.setUp(list.get(0).getVideo().getUrl(), list.get(0).getFeed_content(), Jzvd.SCREEN_NORMAL);
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing in onPause stops and frees any playing Jzvd video when the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos();
    }
}
