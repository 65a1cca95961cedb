/*
 * Lists the decodable image files in the app's external pictures folder as a multiple-choice list,
 * lets the user check up to a maximum, and returns the checked paths as the activity result.
 * onCreate builds the whole screen in code. The paths list is the one index shared by the adapter,
 * the preselection, the click limit and the Done handler, so a list position always matches a path
 * position.
 */
package com.evratix.baseproject.impl.photoselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evratix.thinksnsplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The photo picker, in its plainest form: the image files in the app's pictures folder, to be checked (at most
 * EXTRA_MAX_COUNT; those given as paths in EXTRA_PHOTOS start checked) and returned as paths in EXTRA_PHOTOS.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_PHOTOS = "photos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra, the limit is 9.
        int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        List<String> paths = new ArrayList<>();
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            // Files sort by pathname, so the rows and the returned paths come in name order.
            Arrays.sort(files);
            for (File file : files) {
                if (!file.isFile()) continue;
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // Only the header is read to get the size. A file that can't be decoded as an
                // image leaves outWidth at -1 and is skipped.
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                if (bounds.outWidth > 0) paths.add(file.getAbsolutePath());
            }
        }
        ListView list = new ListView(this);
        list.setId(R.id.lv_photos);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        List<String> selected = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (selected != null) {
            for (String path : selected) {
                // Preselected paths that are not in the folder's list are ignored.
                if (paths.contains(path)) list.setItemChecked(paths.indexOf(path), true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Undoes the tap that went over the limit: with max 3, a fourth check makes the count
            // 4, and that row is unchecked again.
            if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
        });
        Button done = new Button(this);
        done.setId(R.id.bt_done);
        done.setText(R.string.complete);
        done.setOnClickListener(v -> {
            ArrayList<String> chosen = new ArrayList<>();
            // Positions never checked read false, so the result holds the checked paths in list
            // order, not in the order they were tapped.
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) {
                if (checked.get(i)) chosen.add(paths.get(i));
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PHOTOS, chosen));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        // Height 0 with weight 1 lets the list take all the space left under the button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
