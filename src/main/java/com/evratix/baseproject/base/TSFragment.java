/*
 * Builds each screen's view in code as a vertical LinearLayout, then binds ButterKnife, runs
 * initView and runs initData at most once for each created view. mRootView is non-null only
 * between the end of onCreateView and onDestroyView, and it serves as the "view exists" test for
 * lazy loading and for messages. The presenter's onStart and onDestroy follow the fragment's own,
 * and one Snackbar at a time is kept in mSnackbar so a new message or hideLoading can close the
 * old one.
 */
package com.evratix.baseproject.base;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.StatusBarUtils;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.trycatch.mysnackbar.Prompt;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: an optional status bar placeholder and toolbar (left, centre and right) over the body layout of
 * getBodyLayoutId(), which may also hold a centre loading view, a shadow and a comment box. Subclasses shape it
 * by overriding the set* and use* hooks; initView and then initData run once the view exists (initData waits
 * until the page is shown when isLayzLoad()). The presenter arrives through setPresenter.
 */
public abstract class TSFragment<P extends IBasePresenter> extends RxFragment implements IBaseView<P> {
    /**
     * Set as the last step of onCreateView and cleared in onDestroyView, so setUserVisibleHint and
     * showSnack do nothing while no view exists.
     */
    protected View mRootView;
    /**
     * Taken in onCreate and not cleared in this class; every view built in onCreateView uses it as
     * its context.
     */
    protected Activity mActivity;
    protected P mPresenter;
    protected LayoutInflater mLayoutInflater;
    protected RxPermissions mRxPermissions;
    protected TextView mToolbarLeft;
    protected TextView mToolbarCenter;
    protected TextView mToolbarRight;
    protected View mStatusPlaceholderView;
    protected View mVShadow;
    protected InputLimitView mIlvComment;
    /**
     * Null unless setUseCenterLoading() was true, in which case showLoading falls back to a
     * loading snackbar.
     */
    private View mCenterLoadingView;
    private Snackbar mSnackbar;
    private Unbinder mUnbinder;
    /**
     * Reset in onViewCreated, so a rebuilt view gets its own single call to initData.
     */
    private boolean mDataInited;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // RxPermissions is bound to the host activity, which is why it is made here, before any
        // view exists.
        mRxPermissions = new RxPermissions(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        if (setUseSatusbar()) {
            // The flag goes on the host activity's window, so it affects the whole activity, not
            // only this fragment.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (setUseStatusView()) {
                mStatusPlaceholderView = new View(mActivity);
                mStatusPlaceholderView.setBackgroundResource(setToolBarBackgroud());
                // The placeholder is exactly one status bar high and takes the toolbar's colour,
                // so the toolbar starts below the translucent bar.
                root.addView(mStatusPlaceholderView, LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatuBarHeight(mActivity));
            }
        }
        if (showToolbar()) {
            // Inflating against root without attaching keeps the toolbar layout's own layout
            // params; the next line then adds it.
            View toolbar = inflater.inflate(R.layout.toolbar_custom, root, false);
            root.addView(toolbar);
            initDefaultToolBar(toolbar);
        }
        FrameLayout body = new FrameLayout(mActivity);
        // Height 0 with weight 1 makes the body fill whatever height the placeholder and toolbar
        // leave.
        root.addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The body layout is the FrameLayout's first child, so the loading view, shadow and
        // comment box added after it draw on top in that order.
        body.addView(inflater.inflate(getBodyLayoutId(), body, false));
        if (setUseCenterLoading()) {
            mCenterLoadingView = new ProgressBar(mActivity);
            body.addView(mCenterLoadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (setUseShadowView()) {
            mVShadow = new View(mActivity);
            mVShadow.setBackgroundResource(R.color.shadow);
            // Hidden until showCommentView(true).
            mVShadow.setVisibility(View.GONE);
            mVShadow.setOnClickListener(v -> onShadowViewClick());
            body.addView(mVShadow);
        }
        if (setUseInputCommentView()) {
            mIlvComment = new InputLimitView(mActivity);
            mIlvComment.setVisibility(View.GONE);
            mIlvComment.setOnSendClickListener(this::onSendClick);
            body.addView(mIlvComment, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mRootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding against the whole root lets @BindView fields find ids in the toolbar as well as
        // in the body layout.
        mUnbinder = ButterKnife.bind(this, view);
        StatusBarUtils.statusBarLightMode(mActivity, setStatusbarGrey());
        mDataInited = false;
        initView(view);
        // Without lazy loading, data loads now. With it, data loads now only if the page is
        // already visible; otherwise setUserVisibleHint loads it later.
        if (!isLayzLoad() || getUserVisibleHint()) loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint that arrives before the view exists (mRootView null) is skipped here;
        // onViewCreated then reads getUserVisibleHint() instead.
        if (isVisibleToUser && isLayzLoad() && mRootView != null) loadData();
    }

    private void loadData() {
        // Both onViewCreated and setUserVisibleHint can call this for the same view; the flag
        // makes the second call a no-op.
        if (mDataInited) return;
        // Set before initData runs, so a call made from inside initData cannot run it again.
        mDataInited = true;
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null until setPresenter has been called.
        if (mPresenter != null) mPresenter.onStart();
    }

    @Override
    public void onDestroyView() {
        // The snackbar is anchored to mRootView, which is about to go away.
        if (mSnackbar != null) mSnackbar.dismiss();
        // Null if onViewCreated never ran for this view.
        if (mUnbinder != null) mUnbinder.unbind();
        // Cleared before super so that later snack or lazy-load calls see no view.
        mRootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is tied to the fragment, not to its view, so it outlives a view that is
        // destroyed and rebuilt.
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }

    protected abstract int getBodyLayoutId();

    /** The fragment's view; throws before it is created or after it is destroyed. */
    public final View requireView() {
        // getView() is null before onCreateView returns and after onDestroyView.
        if (getView() == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return getView();
    }

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    /** Back from the activity or the toolbar's left button: closes the screen. */
    public void onBackPressed() {
        // By default this finishes the whole host activity; a subclass that wants something else
        // overrides it.
        mActivity.finish();
    }

    // ---- toolbar

    /** Sets up the toolbar views from the hooks below. */
    protected void initDefaultToolBar(View toolBarContainer) {
        // toolbar_custom must hold these four ids, since the calls below use the views without
        // null checks.
        mToolbarLeft = toolBarContainer.findViewById(R.id.tv_toolbar_left);
        mToolbarCenter = toolBarContainer.findViewById(R.id.tv_toolbar_center);
        mToolbarRight = toolBarContainer.findViewById(R.id.tv_toolbar_right);
        View divider = toolBarContainer.findViewById(R.id.v_line);
        toolBarContainer.setBackgroundResource(setToolBarBackgroud());
        mToolbarLeft.setText(setLeftTitle());
        // A resource id of 0 puts no drawable at the start; the default is the back arrow.
        mToolbarLeft.setCompoundDrawablesWithIntrinsicBounds(setLeftImg(), 0, 0, 0);
        mToolbarCenter.setText(setCenterTitle());
        mToolbarRight.setText(setRightTitle());
        mToolbarRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, setRightImg(), 0);
        divider.setVisibility(showToolBarDivider() ? View.VISIBLE : View.GONE);
        divider.setBackgroundResource(setToolBarDividerColor());
        // This runs before the action-button colours, so for an action button the state list below
        // replaces the right text's plain colour.
        setToolBarTextColor();
        if (userToolBarRightActionButton()) {
            // States are matched in order: {-state_enabled} matches a disabled view and the empty
            // set matches any other. For example, setEnabled(false) shows normal_for_assist_text,
            // and setEnabled(true) shows important_for_theme.
            mToolbarRight.setTextColor(new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                    new int[]{ContextCompat.getColor(mActivity, R.color.normal_for_assist_text),
                            ContextCompat.getColor(mActivity, R.color.important_for_theme)}));
        }
        // The left button goes through onBackPressed, so an override there also changes the
        // toolbar's back action.
        mToolbarLeft.setOnClickListener(v -> onBackPressed());
        mToolbarRight.setOnClickListener(v -> setRightClick());
    }

    protected boolean showToolbar() {
        return true;
    }

    /**
     * Also colours the status bar placeholder, so the two match.
     */
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    protected int setLeftImg() {
        return R.mipmap.topbar_back;
    }

    protected String setLeftTitle() {
        return "";
    }

    protected String setCenterTitle() {
        return "";
    }

    protected String setRightTitle() {
        return "";
    }

    protected int setRightImg() {
        return 0;
    }

    protected boolean showToolBarDivider() {
        return false;
    }

    protected int setToolBarDividerColor() {
        return R.color.general_for_line;
    }

    /** Colours the toolbar texts. */
    protected void setToolBarTextColor() {
        int color = ContextCompat.getColor(mActivity, R.color.important_for_content);
        mToolbarLeft.setTextColor(color);
        mToolbarCenter.setTextColor(color);
        mToolbarRight.setTextColor(color);
    }

    /** True makes the right text an action button, greyed while disabled. */
    protected boolean userToolBarRightActionButton() {
        return false;
    }

    protected void setRightClick() {
    }

    protected void setCenterText(String text) {
        // mToolbarCenter is null when showToolbar() is false or before the view is built; the call
        // then does nothing.
        if (mToolbarCenter != null) mToolbarCenter.setText(text);
    }

    protected void setRightText(String text) {
        // Null-safe for the same reason as setCenterText.
        if (mToolbarRight != null) mToolbarRight.setText(text);
    }

    // ---- status bar

    /** True draws the screen under a translucent status bar. */
    protected boolean setUseSatusbar() {
        return false;
    }

    /** With setUseSatusbar(), true keeps the status bar's height free with a view of the toolbar's colour. */
    protected boolean setUseStatusView() {
        // Only read when setUseSatusbar() returns true.
        return true;
    }

    /** True gives dark status bar icons, for a light bar. */
    protected boolean setStatusbarGrey() {
        return true;
    }

    // ---- loading, shadow, comment box, permissions

    protected boolean setUseCenterLoading() {
        return false;
    }

    /** Hides the centre loading view. */
    protected void closeLoadingView() {
        // No-op when setUseCenterLoading() was false.
        if (mCenterLoadingView != null) mCenterLoadingView.setVisibility(View.GONE);
    }

    protected boolean setUseShadowView() {
        return false;
    }

    /** The shadow behind the comment box was tapped: the box closes. */
    protected void onShadowViewClick() {
        // Only closes the box; the shadow is shown only together with it.
        showCommentView(false);
    }

    protected boolean setUseInputCommentView() {
        return false;
    }

    /** Shows or hides the comment box with its shadow. */
    protected void showCommentView(boolean show) {
        // No-op unless setUseInputCommentView() was true.
        if (mIlvComment == null) return;
        mIlvComment.setVisibility(show ? View.VISIBLE : View.GONE);
        if (mVShadow != null) mVShadow.setVisibility(show ? View.VISIBLE : View.GONE);
        // Showing focuses the text field; hiding also closes the soft keyboard.
        if (show) mIlvComment.focusContent();
        else DeviceUtils.hideSoftKeyboard(mActivity, mIlvComment);
    }

    /** The comment box's send button, with the typed text. */
    protected void onSendClick(View v, String text) {
    }

    /** Subclasses that ask for runtime permissions (through mRxPermissions) say so. */
    protected boolean usePermisson() {
        return false;
    }

    /** True delays initData until the page is first shown (in a ViewPager). */
    protected boolean isLayzLoad() {
        return false;
    }

    // ---- popups and messages

    /** Asks to confirm a deletion: the tip item runs listener; cancel just closes. */
    protected void showDeleteTipPopupWindow(String tipStr, ActionPopupWindow.ItemClickListener listener, boolean isFocus) {
        // A one-element array lets the click lambdas refer to the popup before it is built, which
        // a plain local would not allow because it must be definitely assigned.
        ActionPopupWindow[] pop = new ActionPopupWindow[1];
        pop[0] = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(tipStr)
                .bottomStr(getString(R.string.cancel))
                .isFocus(isFocus)
                .isOutsideTouch(true)
                .backgroundAlpha(0.8f)
                .item1ClickListener(() -> {
                    // The popup is hidden before the listener runs, so it is closed even if the
                    // listener opens something else.
                    pop[0].hide();
                    listener.onItemClicked();
                })
                .bottomClickListener(() -> pop[0].hide())
                .build();
        pop[0].show();
    }

    protected void dismissPop(PopupWindow popupWindow) {
        // Null or already hidden popups are left alone.
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }

    @Override
    public void showLoading() {
        // The centre loading view is used when it exists; otherwise an indefinite loading snackbar
        // is shown.
        if (mCenterLoadingView != null) mCenterLoadingView.setVisibility(View.VISIBLE);
        else showSnackLoadingMessage(getString(R.string.loading));
    }

    @Override
    public void hideLoading() {
        closeLoadingView();
        // Both kinds of loading indicator are cleared, since showLoading may have used either one.
        if (mSnackbar != null) mSnackbar.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // A toast is not tied to this fragment's view, so it works even when mRootView is null.
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void showSnackSuccessMessage(String message) {
        showSnack(Prompt.SUCCESS, message);
    }

    @Override
    public void showSnackErrorMessage(String message) {
        showSnack(Prompt.ERROR, message);
    }

    public void showSnackWarningMessage(String message) {
        showSnack(Prompt.WARNING, message);
    }

    /** Stays until another message or hideLoading replaces it. */
    @Override
    public void showSnackLoadingMessage(String message) {
        showSnack(Prompt.LOADING, message);
    }

    /** A message of this kind closed by itself after its time. */
    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
    }

    private void showSnack(final Prompt prompt, String message) {
        // Messages sent before the view exists or after it is destroyed are dropped.
        if (mRootView == null || mActivity == null) return;
        // The replaced snackbar closes with a non-timeout event, so its callback does not call
        // snackViewDismissWhenTimeOut.
        if (mSnackbar != null) mSnackbar.dismiss();
        // A null message shows as empty text. LOADING stays until it is dismissed, and every other
        // prompt uses the short duration.
        mSnackbar = Snackbar.make(mRootView, message == null ? "" : message,
                prompt == Prompt.LOADING ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_SHORT);
        // Any prompt other than SUCCESS, ERROR or WARNING gets the loading colour.
        int color = prompt == Prompt.SUCCESS ? R.color.snack_success : prompt == Prompt.ERROR ? R.color.snack_error
                : prompt == Prompt.WARNING ? R.color.snack_warning : R.color.snack_loading;
        mSnackbar.getView().setBackgroundColor(ContextCompat.getColor(mActivity, color));
        mSnackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                // Only a timeout calls the hook; a swipe, a manual dismiss or replacement by
                // another message does not.
                if (event == DISMISS_EVENT_TIMEOUT) snackViewDismissWhenTimeOut(prompt);
            }
        });
        mSnackbar.show();
    }
}
