/*
 * Renders a row for items whose feed_from is -1000, which ItemFriendCircleBase.isForViewType
 * excludes, so these two delegates never claim the same item. convert fills only the text and the
 * first picture; it does not call the base convert, so the row has no author, likes or comments.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * An advert among the posts (feed_from -1000): its picture and kind; a tap on the row or the picture opens it.
 */
public class ItemFriendCircleAdvert extends ItemFriendCircleBase {
    public ItemFriendCircleAdvert(Context context) {
        super(context);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_friend_dynamic_advert;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        return item.getFeed_from() == -1000;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean lastT, int position, int itemCount) {
        holder.setText(R.id.tv_content, dynamic.getFeed_content());
        FilterImageView image = holder.getView(R.id.siv_0);
        // Hidden when images is null or empty; otherwise only images.get(0) is shown.
        boolean hasImage = dynamic.getImages() != null && !dynamic.getImages().isEmpty();
        image.setVisibility(hasImage ? android.view.View.VISIBLE : android.view.View.GONE);
        if (hasImage) {
            String url = dynamic.getImages().get(0).getGlideUrl();
            // An empty URL is passed as null, so Glide shows the error drawable rather than trying
            // to load an empty string.
            Glide.with(mContext).load(TextUtils.isEmpty(url) ? null : url).error(R.drawable.shape_default_image).into(image);
            image.setOnClickListener(v -> {
                if (imageClickListener != null) imageClickListener.onImageClick(holder, dynamic, 0);
            });
        }
    }
}
