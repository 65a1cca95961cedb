/*
 * Lists the .mp4 files in the app's external Movies folder and opens the post editor with the
 * tapped one as a video post. The ListView is built in code. Names are added in the same order as
 * the videos list, so a tap's position indexes both lists.
 */
package com.evratix.thinksnsplus.modules.shortvideo.videostore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Choosing the video of a post, in its plainest form (no recorder): the video files in the app's movies folder;
 * the chosen one, with the picture of the same name as its cover, goes to the send screen.
 */
public class VideoSelectActivity extends Activity {
    public static final String BUNDLE_IS_RELOAD = "is_reload";

    public static void startVideoSelectActivity(Activity activity, boolean isReload) {
        activity.startActivity(new Intent(activity, VideoSelectActivity.class).putExtra(BUNDLE_IS_RELOAD, isReload));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        List<File> videos = new ArrayList<>();
        // listFiles returns null if the folder cannot be read, which leaves the list empty. Its
        // order is not guaranteed, so the rows may be unsorted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The extension check ignores case: both clip.mp4 and CLIP.MP4 are listed.
                if (file.getName().toLowerCase().endsWith(".mp4")) videos.add(file);
            }
        }
        List<String> names = new ArrayList<>();
        for (File video : videos) names.add(video.getName());
        ListView list = new ListView(this);
        list.setId(R.id.lv_videos);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            File video = videos.get(position);
            // The regex swaps the last extension for .jpg, so clip.v2.MP4 looks for clip.v2.jpg in
            // the same folder. Every listed name ends in .mp4, so the pattern always matches.
            File cover = new File(dir, video.getName().replaceAll("\\.[^.]*$", ".jpg"));
            SendDynamicDataBean bean = new SendDynamicDataBean();
            bean.setDynamicType(SendDynamicDataBean.VIDEO_TEXT_DYNAMIC);
            bean.setVideoInfo(new SendDynamicDataBean.VideoInfo(video.getAbsolutePath(),
                    cover.exists() ? cover.getAbsolutePath() : null, 0, 0));
            SendDynamicActivity.startToSendDynamicActivity(this, bean);
            finish();
        });
        setContentView(list);
    }
}
