/*
 * Lists the comments received on one kind of content. MessageCommentFragment.start opens
 * MessageCommentActivity, whose pager reads BUNDLE_TYPE and passes it to newInstance here. In
 * onCreate the fragment builds its own presenter with itself as the view, and the presenter reads
 * the kind back through getCommentType. The list shows the commenter's name, the comment and the
 * post's text, and a tap parcels the post into DynamicDetailActivity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * The comments others made on the signed-in user's content of one kind ("feed": posts), newest first; a row
 * opens the post's detail.
 */
public class MessageCommentFragment extends TSListFragment<MessageCommentContract.Presenter, CommentedBean>
        implements MessageCommentContract.View, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * The extras key shared by start, newInstance and MessagegeCommentViewPagerFragment.
     */
    public static final String BUNDLE_TYPE = "bundle_type";

    /**
     * Filled by DaggerMessageCommentComponent.inject during onCreate.
     */
    @Inject
    MessageCommentPresenter mMessageCommentPresenter;

    /** Opens the comment messages screen on the given kind. */
    public static void start(Activity activity, String type) {
        // The type travels as an extra, and MessageCommentActivity forwards all of its extras to
        // the pager fragment.
        activity.startActivity(new Intent(activity, MessageCommentActivity.class).putExtra(BUNDLE_TYPE, type));
    }

    public static MessageCommentFragment newInstance(String type) {
        MessageCommentFragment fragment = new MessageCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every creation, so a recreated fragment gets a new presenter bound to the
        // new instance.
        DaggerMessageCommentComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageCommentPresenterModule(new MessageCommentPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getCommentType() {
        // Returns null when there are no arguments or the key is absent, and the presenter passes
        // that on to the repository unchanged.
        return getArguments() == null ? null : getArguments().getString(BUNDLE_TYPE);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Returning true asks the list base to load fresh data when the page is entered.
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so changes the list base makes to that list are
        // what the rows show.
        CommonAdapter<CommentedBean> adapter = new CommonAdapter<CommentedBean>(mActivity, R.layout.item_message_comment, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, CommentedBean comment, int position) {
                // A missing commenter shows as empty text instead of a NullPointerException.
                holder.setText(R.id.tv_name, comment.getCommentUser() == null ? "" : comment.getCommentUser().getShowName());
                holder.setText(R.id.tv_content, comment.getComment_content());
                // A comment whose post is missing shows an empty post line, and onItemClick
                // ignores it.
                holder.setText(R.id.tv_post, comment.getFeed() == null ? "" : comment.getFeed().getFeed_content());
            }
        };
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Rows without a post have nothing to open, so the tap is dropped.
        if (mListDatas.get(position).getFeed() == null) return;
        Bundle bundle = new Bundle();
        bundle.putParcelable(DynamicDetailFragment.BUNDLE_DYNAMIC, mListDatas.get(position).getFeed());
        startActivity(new Intent(mActivity, DynamicDetailActivity.class).putExtras(bundle));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
