/*
 * Shows one post with its comments and turns taps into presenter calls. initView reads the post
 * and page type from the arguments, adds the post header to the list, and wires the toolbar,
 * header and bottom bar. setDynamic redraws all of these each time the presenter hands back a
 * changed post. mDynamic stays the copy the presenter reads through getCurrentDynamic. A tap on a
 * comment either asks to delete one's own comment or opens the input as a reply. The reply target
 * is kept in mReplyToUserId until the comment is sent.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.DynamicDetailMenuViewV2;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.dig_list.DigListActivity;
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailHeader;
import com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import kotlin.Unit;

/**
 * A post's detail: the author in the toolbar, the post (DetailHeader) over its comments, like and comment below.
 * A comment of one's own can be deleted, another's replied to; one's own post can be deleted.
 */
public class DynamicDetailFragment extends TSListFragment<DynamicDetailContract.Presenter, DynamicCommentBean>
        implements DynamicDetailContract.View {
    /**
     * The argument key for the post parcelable. The activity forwards its intent extras as
     * arguments, so callers must put the post under this key.
     */
    public static final String BUNDLE_DYNAMIC = "dynamic_detail_data";
    /**
     * The argument key for the header type. Any value other than DetailHeader.TYPE_FRIEND is
     * treated as TYPE_PERSONAL.
     */
    public static final String BUNDLE_PAGE_TYPE = "bundle_page_type";

    CoordinatorLayout mCoordinatorLayout;
    DynamicDetailMenuViewV2 mDdDynamicTool;
    TextView mTvToolbarCenter;
    TextView mTvDyanmicQaTitle;
    UserAvatarView mIvUserPortrait;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    ViewGroup mLLBottomMenuContainer;

    /**
     * Null until a post comes from the arguments or the presenter. While it is null, the presenter
     * skips loading.
     */
    private DynamicDetailBean mDynamic;
    private DetailHeader mHeader;
    /**
     * The user id the next comment replies to. 0 means a plain comment on the post.
     */
    private long mReplyToUserId;

    public static DynamicDetailFragment newInstance(Bundle bundle) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseInputCommentView() {
        return true;
    }

    @Override
    protected boolean setUseShadowView() {
        return true;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // There is no paging: the presenter answers every load-more with an empty list.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mDynamic = getArguments() == null ? null : getArguments().getParcelable(BUNDLE_DYNAMIC);
        int type = getArguments() == null ? DetailHeader.TYPE_PERSONAL : getArguments().getInt(BUNDLE_PAGE_TYPE, DetailHeader.TYPE_PERSONAL);
        mHeader = new DetailHeader(mActivity, type == DetailHeader.TYPE_FRIEND ? DetailHeader.TYPE_FRIEND : DetailHeader.TYPE_PERSONAL);
        // The header's listener is a Kotlin function type, so the lambda must return
        // Unit.INSTANCE.
        mHeader.setOnUserInfoClick(user -> {
            openUser(user);
            return Unit.INSTANCE;
        });
        mHeader.findViewById(R.id.tv_header_mine_dynamic_delete).setOnClickListener(v ->
                showDeleteTipPopupWindow(getString(R.string.dynamic_list_delete_dynamic), () -> mPresenter.deleteDynamic(), true));
        // Reads mDynamic at tap time, so the likers list follows the latest post set by
        // setDynamic.
        View.OnClickListener openLikers = v -> DigListActivity.start(mActivity, mDynamic.getId());
        mHeader.findViewById(R.id.tv_header_like_count).setOnClickListener(openLikers);
        mHeaderAndFooterWrapper.addHeaderView(mHeader);
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mTvToolbarRight.setText(R.string.dynamic_comment_toll);
        mTvToolbarRight.setOnClickListener(v -> DynamicCommentTollActivity.start(mActivity, mDynamic.getId()));
        mTvDyanmicQaTitle.setVisibility(View.GONE);
        mDdDynamicTool.setOnLikeClickListener(v -> mPresenter.handleLike());
        mDdDynamicTool.setOnCommentClickListener(v -> reply(0, null));
        // Draws the post from the arguments at once; the network copy replaces it later.
        if (mDynamic != null) setDynamic(mDynamic);
    }

    private void openUser(UserInfoBean user) {
        if (user != null) UsersInformationActivity.startWithFrom(mActivity, user, "default");
    }

    private void reply(long userId, String name) {
        mReplyToUserId = userId;
        showCommentView(true);
        // Id 0 gives the default hint. Any other id shows the reply prompt with the given name:
        // reply(7, "Ann") hints a reply to Ann.
        mIlvComment.setEtContentHint(userId == 0 ? getString(R.string.default_input_hint) : getString(R.string.reply, name));
    }

    @Override
    protected void onSendClick(View v, String text) {
        showCommentView(false);
        // Empty text only closes the input. The reply target is left as it is, because every
        // opening of the input goes through reply, which sets it first.
        if (!TextUtils.isEmpty(text)) mPresenter.sendComment(mReplyToUserId, text);
    }

    @Override
    public DynamicDetailBean getCurrentDynamic() {
        return mDynamic;
    }

    @Override
    public void setDynamic(DynamicDetailBean dynamic) {
        mDynamic = dynamic;
        UserInfoBean author = dynamic.getUserInfoBean();
        // The title uses the post's remark if it is non-empty, else the author's show name, else
        // an empty string when there is no author.
        mTvToolbarCenter.setText(TextUtils.isEmpty(dynamic.getUserRemake()) ? author == null ? "" : author.getShowName() : dynamic.getUserRemake());
        ImageUtils.loadUserHead(author, mIvUserPortrait, false);
        mIvUserPortrait.setOnClickListener(v -> openUser(author));
        // The right toolbar action shows only for one's own post that has an id. The boxed user id
        // is null-checked before it is unboxed for the comparison.
        mTvToolbarRight.setVisibility(dynamic.getUser_id() != null && dynamic.getUser_id() == AppApplication.getMyUserId()
                && dynamic.getId() != null ? View.VISIBLE : View.GONE);
        mHeader.setDetailData(dynamic);
        ((TextView) mHeader.findViewById(R.id.tv_header_like_count)).setText(getString(R.string.dynamic_like_count, dynamic.getFeed_digg_count()));
        mDdDynamicTool.setLike(dynamic.isHas_digg(), dynamic.getFeed_digg_count());
        mDdDynamicTool.setCommentCount(dynamic.getFeed_comment_count());
        // The header lives in the wrapper, so the wrapper, not the inner adapter, must be told to
        // redraw.
        refreshData();
    }

    private void refreshData() {
        if (mHeaderAndFooterWrapper != null) mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void dynamicDeleted() {
        mActivity.finish();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DynamicCommentBean>(mActivity, R.layout.item_dynamic_detail_comment, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicCommentBean comment, int position) {
                UserInfoBean user = comment.getCommentUser();
                ImageUtils.loadUserHead(user, holder.getView(R.id.iv_headpic), false);
                holder.getView(R.id.iv_headpic).setOnClickListener(v -> openUser(user));
                holder.setText(R.id.tv_name, user == null ? "" : user.getShowName());
                // A reply shows the reply prompt for the replied user, a colon, then the text.
                holder.setText(R.id.tv_content, comment.getReplyUser() == null ? comment.getComment_content()
                        : getString(R.string.reply, comment.getReplyUser().getShowName()) + ": " + comment.getComment_content());
                holder.setText(R.id.tv_time, comment.getCreated_at() == null ? "" : TimeUtils.getTimeFriendlyForDetail(comment.getCreated_at()));
                holder.getConvertView().setOnClickListener(v -> {
                    // Computed at tap time from the holder's current position minus the header
                    // rows, so it indexes mListDatas even after rows shift. With one header,
                    // adapter position 3 is list index 2.
                    int index = holder.getAdapterPosition() - mHeaderAndFooterWrapper.getHeadersCount();
                    // One's own comment offers delete, and another's opens a reply to its author.
                    // A comment with no user does nothing.
                    if (comment.getUser_id() != null && comment.getUser_id() == AppApplication.getMyUserId()) {
                        showDeleteTipPopupWindow(getString(R.string.delete_comment), () -> mPresenter.deleteComment(index), true);
                    } else if (user != null) {
                        reply(user.getUser_id(), user.getShowName());
                    }
                });
            }
        };
    }
}
