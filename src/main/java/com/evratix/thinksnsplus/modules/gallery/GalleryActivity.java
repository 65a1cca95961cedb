package com.evratix.thinksnsplus.modules.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AnimationRectBean;

import java.util.ArrayList;

/**
 * Pictures shown whole, one a page, from the tapped one; a tap closes the screen.
 */
public class GalleryActivity extends AppCompatActivity {
    public static final String BUNDLE_IMAGES = "bundle_images";
    public static final String BUNDLE_RECTS = "bundle_rects";
    public static final String BUNDLE_POSITION = "bundle_position";

    public static void startToGallery(Context context, int position, ArrayList<ImageBean> images, ArrayList<AnimationRectBean> rects) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putParcelableArrayListExtra(BUNDLE_IMAGES, images);
        intent.putParcelableArrayListExtra(BUNDLE_RECTS, rects);
        intent.putExtra(BUNDLE_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ArrayList<ImageBean> images = getIntent().getParcelableArrayListExtra(BUNDLE_IMAGES);
        TextView indicator = findViewById(R.id.tv_indicator);
        ViewPager pager = findViewById(R.id.vp_photos);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(GalleryActivity.this);
                ImageBean bean = images.get(position);
                Glide.with(GalleryActivity.this).load(TextUtils.isEmpty(bean.getImgUrl()) ? bean.getListCacheUrl() : bean.getImgUrl())
                        .error(R.drawable.shape_default_image).into(image);
                image.setOnClickListener(v -> finish());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(getString(R.string.gallery_indicator, position + 1, images.size()));
            }
        });
        int position = getIntent().getIntExtra(BUNDLE_POSITION, 0);
        pager.setCurrentItem(position);
        indicator.setText(getString(R.string.gallery_indicator, position + 1, images.size()));
    }
}
