/*
 * Binds one friend circle row as an ItemViewDelegate of the multi-type list adapter: isForViewType
 * claims posts that are not adverts and have neither pictures nor video, and convert fills the
 * author, name, text, time and more button, then bindLikes builds the tappable liker names and
 * bindComments rebuilds the comment rows. Taps go to four listeners set through the setters; each
 * is checked for null when tapped, so an unset one ignores the tap. getMaxHeight, hasLomgImage and
 * bindImage are helpers for rows with pictures.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.imageview.FilterImageView;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A row of the friend circle: the author's avatar and name, the text, the time, the more button (like, comment),
 * the likers' names and the comments. Subclasses add the pictures or the video; this one is a text-only post.
 */
public class ItemFriendCircleBase implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<DynamicDetailBean> {
    protected final Context mContext;
    /**
     * The four listeners start null and stay so until their setters run; every tap handler checks
     * before calling.
     */
    protected DynamicListBaseItem.OnImageClickListener imageClickListener;
    protected OnUserInfoClickListener mOnUserInfoClickListener;
    protected OnClickMoreActionListener mOnClickMoreActionListener;
    protected OnLikeAndCommentActionListener mOnLikeAndCommentActionListener;

    public ItemFriendCircleBase(Context context) {
        mContext = context;
    }

    /** The tallest a single picture is shown. */
    public int getMaxHeight() {
        // Four thirds of the screen width, multiplied before dividing so integer division loses
        // little: a 1080 px wide screen gives 4320 / 3 = 1440 px.
        return DeviceUtils.getScreenWidth(mContext) * 4 / 3;
    }

    public boolean hasLomgImage(int height, int width) {
        return ImageUtils.isLongImage(height, width);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_friend_dynamic_text;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean item, int position) {
        // A text row needs all three: not an advert (-1000), images null or empty, and no video.
        // E.g. a post with an empty image list and a null video matches; one picture does not.
        return item.getFeed_from() != -1000 && (item.getImages() == null || item.getImages().isEmpty()) && item.getVideo() == null;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean dynamic, DynamicDetailBean lastT, int position, int itemCount) {
        UserInfoBean user = dynamic.getUserInfoBean();
        UserAvatarView avatar = holder.getView(R.id.iv_headpic);
        ImageUtils.loadUserHead(user, avatar, false);
        avatar.setOnClickListener(v -> {
            if (mOnUserInfoClickListener != null) mOnUserInfoClickListener.onUserInfoClick(user);
        });
        // Name order: the remark when it is non-empty, else the user's show name, else an empty
        // string when there is no user.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(dynamic.getUserRemake()) ? user == null ? "" : user.getShowName() : dynamic.getUserRemake());
        holder.setText(R.id.tv_content, dynamic.getFeed_content());
        holder.setVisible(R.id.tv_content, TextUtils.isEmpty(dynamic.getFeed_content()) ? View.GONE : View.VISIBLE);
        // The send state wins over the date: a post still sending or failed shows that word even
        // if created_at is set; a null created_at otherwise gives an empty time.
        holder.setText(R.id.tv_time, dynamic.getState() == DynamicDetailBean.SEND_ING ? mContext.getString(R.string.sending)
                : dynamic.getState() == DynamicDetailBean.SEND_ERROR ? mContext.getString(R.string.send_fail)
                : dynamic.getCreated_at() == null ? "" : TimeUtils.getTimeFriendlyForDetail(dynamic.getCreated_at()));
        View more = holder.getView(R.id.iv_more);
        // A post with no id yet hides the button; INVISIBLE rather than GONE keeps its space so
        // the row layout does not shift.
        more.setVisibility(dynamic.getId() == null ? View.INVISIBLE : View.VISIBLE);
        more.setOnClickListener(v -> {
            // getAdapterPosition is read at tap time, so it follows moves made after binding and
            // is -1 (RecyclerView.NO_POSITION) once the row has left the adapter.
            if (mOnClickMoreActionListener != null) mOnClickMoreActionListener.onClickMore(holder.getAdapterPosition(), dynamic, v);
        });
        bindLikes(holder, dynamic);
        bindComments(holder, dynamic, position);
    }

    /**
     * The liker line is visible only when there are likes. A null list returns early; an empty
     * list runs no loop and sets an empty text.
     */
    private void bindLikes(ViewHolder holder, DynamicDetailBean dynamic) {
        TextView likes = holder.getView(R.id.tv_like_names);
        List<DynamicDigListBean> diggs = dynamic.getDigUserInfoList();
        likes.setVisibility(diggs == null || diggs.isEmpty() ? View.GONE : View.VISIBLE);
        if (diggs == null) return;
        SpannableStringBuilder names = new SpannableStringBuilder();
        for (DynamicDigListBean digg : diggs) {
            // The separator goes before every name but the first: likers A and B give "A" +
            // separator + "B".
            if (names.length() > 0) names.append(mContext.getString(R.string.like_user_name_separator));
            UserInfoBean user = digg.getDiggUserInfo();
            // The span starts after the separator, so it covers only the name; for A, B with a
            // two-character separator, B's span is [3, 4).
            int start = names.length();
            // A liker without user info shows the user id, and tapping it passes null to
            // onLikeNameClickListener.
            names.append(user == null ? String.valueOf(digg.getUser_id()) : user.getShowName());
            names.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (mOnLikeAndCommentActionListener != null) mOnLikeAndCommentActionListener.onLikeNameClickListener(user);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overriding without super skips ClickableSpan's default link colour and
                    // underline, so names keep the TextView's own colour; the underline is also
                    // turned off explicitly.
                    ds.setUnderlineText(false);
                }
            }, start, names.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        likes.setText(names);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // names would not react to taps.
        likes.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindComments(ViewHolder holder, DynamicDetailBean dynamic, int dynamicPosition) {
        LinearLayout container = holder.getView(R.id.ll_comment_container);
        // Rows are recycled, so the previous post's comment views are cleared before new ones are
        // added.
        container.removeAllViews();
        List<DynamicCommentBean> comments = dynamic.getComments();
        container.setVisibility(comments == null || comments.isEmpty() ? View.GONE : View.VISIBLE);
        if (comments == null) return;
        for (int i = 0; i < comments.size(); i++) {
            DynamicCommentBean comment = comments.get(i);
            TextView row = new TextView(mContext);
            row.setTextColor(mContext.getResources().getColor(R.color.important_for_content));
            String name = comment.getCommentUser() == null ? "" : comment.getCommentUser().getShowName();
            // A comment with a reply target uses the three-part reply format (commenter, replied
            // user, content), otherwise the two-part format; a missing commenter shows as an empty
            // name.
            String text = comment.getReplyUser() == null ? mContext.getString(R.string.comment_format, name, comment.getComment_content())
                    : mContext.getString(R.string.comment_reply_format, name, comment.getReplyUser().getShowName(), comment.getComment_content());
            row.setText(text);
            // A copy of i, because the lambdas below can only capture effectively final locals.
            int index = i;
            row.setOnClickListener(v -> {
                if (mOnLikeAndCommentActionListener != null) mOnLikeAndCommentActionListener.onCommentContentClick(dynamic, index, dynamicPosition);
            });
            row.setOnLongClickListener(v -> {
                if (mOnLikeAndCommentActionListener != null) mOnLikeAndCommentActionListener.onCommentContentLongClick(dynamic, index, dynamicPosition);
                // Returning true consumes the long press, so the tap listener does not also fire
                // when the finger lifts.
                return true;
            });
            container.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One picture of several, in a square cell of a three-column grid; a tap reports its index.
     */
    public void bindImage(ViewHolder holder, FilterImageView sivImage, DynamicDetailBean dynamic, int position, int imagesCount) {
        // position here is the index into getImages(), not the row's list position; it must be
        // below the list size or get throws.
        DynamicDetailBean.ImagesBean image = dynamic.getImages().get(position);
        // Three cells share the screen width minus 80 dp: at 1080 px with 80 dp = 240 px, each
        // cell is (1080 - 240) / 3 = 280 px.
        int cell = (DeviceUtils.getScreenWidth(mContext) - ConvertUtils.dp2px(mContext, 80)) / 3;
        sivImage.setVisibility(View.VISIBLE);
        sivImage.setLayoutParams(new LinearLayout.LayoutParams(cell, cell));
        sivImage.setIshowGifTag(ImageUtils.imageIsGif(image.getImgMimeType()));
        sivImage.showLongImageTag(image.hasLongImage());
        // Uses imgUrl when present, else the Glide URL; override plus centerCrop decodes at cell
        // size and crops to fill the square.
        Glide.with(mContext).load(TextUtils.isEmpty(image.getImgUrl()) ? image.getGlideUrl() : image.getImgUrl())
                .override(cell, cell).centerCrop()
                .placeholder(R.drawable.shape_default_image).error(R.drawable.shape_default_image).into(sivImage);
        sivImage.setOnClickListener(v -> {
            if (imageClickListener != null) imageClickListener.onImageClick(holder, dynamic, position);
        });
    }

    public void setOnImageClickListener(DynamicListBaseItem.OnImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        mOnUserInfoClickListener = listener;
    }

    public void setOnClickMoreActionListener(OnClickMoreActionListener listener) {
        mOnClickMoreActionListener = listener;
    }

    public void setOnLikeAndCommentActionListener(OnLikeAndCommentActionListener listener) {
        mOnLikeAndCommentActionListener = listener;
    }

    /** The more button of a row; position is the row's adapter position. */
    public interface OnClickMoreActionListener {
        void onClickMore(int position, DynamicDetailBean dynamicBean, View view);
    }

    /** Taps on the likes and comments of a row; dynamicPosition is the post's index in the list. */
    public interface OnLikeAndCommentActionListener {
        /**
         * position is the comment's index in getComments(), dynamicPosition the position convert
         * was given.
         */
        void onCommentContentLongClick(DynamicDetailBean dynamicBean, int position, int dynamicPosition);

        void onCommentContentClick(DynamicDetailBean dynamicBean, int position, int dynamicPosition);

        void onCommentStateClick(DynamicCommentBean dynamicCommentBean, int position);

        void onCommentUserInfoClick(UserInfoBean userInfoBean);

        void onMoreCommentClick(View view, DynamicDetailBean dynamicBean);

        void onLikeNameClickListener(UserInfoBean userInfoBean);
    }
}
