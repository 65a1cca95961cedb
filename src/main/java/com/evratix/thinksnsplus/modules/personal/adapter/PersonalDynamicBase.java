/*
 * Draws a post row on a user's home page in a list of several row types. isForViewType takes only
 * posts that have an id or a feed mark and have neither pictures nor video. convert fills the day,
 * the text and the send state, then hides every picture slot the layout has. initImageView sizes
 * one picture slot as a square and loads the picture into it, for the picture-bearing row types.
 */
package com.evratix.thinksnsplus.modules.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * A post on a user's home page: its day (shown on the first post of that day), its text and, on one's own page,
 * how its sending goes. This delegate takes the posts without pictures or video; the subclasses take the others
 * and fill their pictures with initImageView.
 */
public class PersonalDynamicBase implements ItemViewDelegate<DynamicDetailBean> {
    /**
     * The four picture slot ids; a layout may hold fewer, so each is looked up before use.
     */
    protected static final int[] IMAGE_IDS = {R.id.siv_0, R.id.siv_1, R.id.siv_2, R.id.siv_3};
    protected Context mContext;
    /**
     * Only on the owner's page is a post's send state shown; other users' posts always read as
     * sent.
     */
    protected boolean mIsMine;

    public PersonalDynamicBase(Context context, boolean isMine) {
        mContext = context;
        mIsMine = isMine;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_personal_dynamic_list_text;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean bean, int position) {
        // A post with neither an id nor a feed mark is not taken, and an empty image list counts
        // as no pictures.
        return bean != null && (bean.getId() != null || bean.getFeed_mark() != null)
                && (bean.getImages() == null || bean.getImages().isEmpty()) && bean.getVideo() == null;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean bean, DynamicDetailBean lastBean, int position, int itemCount) {
        String day = day(bean);
        // The day shows only when it differs from the previous row's: for two posts in a row on
        // the same day, the first shows MM-dd and the second shows nothing.
        holder.setText(R.id.tv_time, lastBean != null && day.equals(day(lastBean)) ? "" : day);
        holder.setText(R.id.tv_content, bean.getFeed_content());
        // The text row is removed from the layout when the post has no text, not left as a blank
        // line.
        holder.setVisible(R.id.tv_content, TextUtils.isEmpty(bean.getFeed_content()) ? View.GONE : View.VISIBLE);
        // Forcing SEND_SUCCESS on another user's page makes the state label below always empty
        // there.
        int state = mIsMine ? bean.getState() : DynamicDetailBean.SEND_SUCCESS;
        holder.setText(R.id.tv_state, state == DynamicDetailBean.SEND_ING ? mContext.getString(R.string.sending)
                : state == DynamicDetailBean.SEND_ERROR ? mContext.getString(R.string.send_fail) : "");
        // Slots missing from this layout are skipped; the rest are hidden so a recycled row keeps
        // no pictures from an earlier post.
        for (int id : IMAGE_IDS) {
            if (holder.getView(id) != null) holder.setVisible(id, View.GONE);
        }
    }

    private static String day(DynamicDetailBean bean) {
        // Converts the UTC time to local time before formatting as MM-dd, so rows group by the
        // viewer's local day; a missing bean or time gives an empty string.
        return bean == null || bean.getCreated_at() == null ? "" : TimeUtils.getTime(TimeUtils.utc2LocalLong(bean.getCreated_at()), "MM-dd");
    }

    /** Shows the post's picture at index in the view, a square part halves of the row wide. */
    protected void initImageView(ViewHolder holder, FilterImageView view, DynamicDetailBean bean, int index, int part) {
        DynamicDetailBean.ImagesBean image = bean.getImages().get(index);
        // part counts halves of the container width: part 2 gives a full-width square and part 1 a
        // half-width one, so a 600 px container with part 1 gives 300 px.
        int side = ImageUtils.getPersonalImageContainerWidth() * part / 2;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = side;
        params.height = side;
        view.setLayoutParams(params);
        view.setVisibility(View.VISIBLE);
        view.setIshowGifTag(ImageUtils.imageIsGif(image.getImgMimeType()));
        // Uses the image URL when set, else the Glide URL; override matches the computed side so
        // the bitmap fits the square, and the default shape shows while loading and on error.
        Glide.with(mContext).load(TextUtils.isEmpty(image.getImgUrl()) ? image.getGlideUrl() : image.getImgUrl())
                .override(side, side).centerCrop()
                .placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_image).into(view);
    }
}
