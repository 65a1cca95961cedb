/*
 * Builds two equal-width text items, like and then comment, and fills them from the caller's like
 * state and counts. Clicks are handed to the caller through the two listener setters.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * The bottom menu of a post's detail: like (with the count, marked when liked) and comment.
 */
public class DynamicDetailMenuViewV2 extends LinearLayout {
    private final TextView mLike;
    private final TextView mComment;

    public DynamicDetailMenuViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Like is created first, so it sits before comment in the row.
        mLike = item(R.id.tv_detail_like);
        mComment = item(R.id.tv_detail_comment);
    }

    private TextView item(int id) {
        TextView item = new TextView(getContext());
        item.setId(id);
        item.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the row equally between the two items.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return item;
    }

    public void setLike(boolean liked, int count) {
        mLike.setSelected(liked);
        // The count is formatted into the dynamic_like_count string resource. The selected state
        // and the icon both follow liked.
        mLike.setText(getContext().getString(R.string.dynamic_like_count, count));
        mLike.setCompoundDrawablesWithIntrinsicBounds(liked ? R.mipmap.zan_on : R.mipmap.zan, 0, 0, 0);
    }

    public void setCommentCount(int count) {
        mComment.setText(getContext().getString(R.string.dynamic_comment_count, count));
    }

    public void setOnLikeClickListener(OnClickListener listener) {
        mLike.setOnClickListener(listener);
    }

    public void setOnCommentClickListener(OnClickListener listener) {
        mComment.setOnClickListener(listener);
    }
}
