/*
 * Renders a list row for a post with exactly three pictures and no video: the base fills the
 * shared parts, then the count label and three picture cells.
 */
package com.evratix.thinksnsplus.modules.personal.adapter;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/** A post with three pictures and no video. */
public class PersonalDynamicThreeImage extends PersonalDynamicBase {
    public PersonalDynamicThreeImage(Context context, boolean isMine) {
        super(context, isMine);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_dynamic_list_images;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean bean, int position) {
        // A null image list, any video, or a count other than three all fail, so a two-picture
        // post matches none of the one-, three- and four-picture delegates shown.
        return bean != null && bean.getVideo() == null && bean.getImages() != null && bean.getImages().size() == 3;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean bean, DynamicDetailBean lastBean, int position, int itemCount) {
        super.convert(holder, bean, lastBean, position, itemCount);
        holder.setText(R.id.tv_image_count, mContext.getString(R.string.personal_image_count, bean.getImages().size()));
        for (int i = 0; i < 3; i++) initImageView(holder, holder.getView(IMAGE_IDS[i]), bean, i, 1);
    }
}
