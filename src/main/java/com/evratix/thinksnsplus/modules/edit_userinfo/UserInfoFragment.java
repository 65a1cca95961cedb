/*
 * Shows the signed-in user's profile and starts its edits. initData asks the presenter for the
 * cached user, which comes back through setUserInfo, and later updates arrive through the same
 * method. Clicks open the detail editors, the location pick, the QR code or the photo selector.
 * onActivityResult routes both the selector's results and a returned location, which reach the
 * presenter as an avatar path or a location path.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.intro.PersonIntroActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.intro.PersonIntroFragment;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.LocationRecommentActivity;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.wcy.overscroll.OverScrollLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * The signed-in user's own profile: avatar, name, sex, city, intro, IM number and tags. The avatar rows open the
 * photo selector, whose picture becomes the avatar; the name, sex and intro rows open their editor; the QR row opens
 * the user's code; the city row opens the location pick, whose choice comes back through
 * UserInfoActivity.onNewIntent as a result with request code {@link #REQUEST_CODE_LOCATION}.
 */
public class UserInfoFragment extends TSFragment<UserInfoContract.Presenter> implements UserInfoContract.View,
        PhotoSelectorImpl.IPhotoBackListener {
    /**
     * onActivityResult acts on a location only with this request code, RESULT_OK and a non-null
     * intent.
     */
    public static final int REQUEST_CODE_LOCATION = 8100;
    /** The extra holding the chosen LocationBean. */
    public static final String BUNDLE_LOCATION = "DATA";

    UserAvatarView mIvHeadIcon;
    EditText mEtUserName;
    TextView mTvNickName;
    TextView mTvSex;
    TextView mTvCity;
    LinearLayout mLlCityContainer;
    UserInfoInroduceInputView mEtUserIntroduce;
    TextView mTvUserIntroduce;
    DeleteEditText mEtImNo;
    TextView mTvImNo;
    OverScrollLayout mDvViewGroup;
    TagFlowLayout mFlTags;
    TextView mTvTagHint;
    TextView mTvGoCertification;
    CombinationButton mBtManageAddress;
    View mIvArrowImRight;
    /**
     * Reports picked photos back through getPhotoSuccess or getPhotoFailure, since this fragment
     * is its listener. It needs activity results forwarded to it, as onActivityResult does.
     */
    private final PhotoSelectorImpl mPhotoSelector = new PhotoSelectorImpl(this, this, 0);

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.edit_user_info);
    }

    @Override
    protected void initData() {
        mPresenter.getCurrentUserInfo();
    }

    @Override
    public void setUserInfo(UserInfoBean user) {
        ImageUtils.loadUserHead(user, mIvHeadIcon, false);
        mEtUserName.setText(user.getName());
        mTvNickName.setText(user.getName());
        // Only sex 1 or 2 picks its own entry of the sex array; any other value, for example 0 or
        // 3, shows entry 0. The array therefore needs at least three entries.
        mTvSex.setText(getResources().getStringArray(R.array.sex)[user.getSex() == 1 || user.getSex() == 2 ? user.getSex() : 0]);
        // A null or empty location or intro shows the not-set text.
        mTvCity.setText(TextUtils.isEmpty(user.getLocation()) ? getString(R.string.not_set) : user.getLocation());
        mTvUserIntroduce.setText(TextUtils.isEmpty(user.getIntro()) ? getString(R.string.not_set) : user.getIntro());
        mTvImNo.setText(user.getIM());
        // Tag views are rebuilt from scratch on each call, so repeated updates never pile up tags.
        mFlTags.removeAllViews();
        if (user.getTags() != null) {
            for (UserTagBean tag : user.getTags()) {
                TextView tv = new TextView(mActivity);
                tv.setText(tag.getName());
                tv.setPadding(12, 4, 12, 4);
                mFlTags.addView(tv);
            }
        }
        // The hint shows only when no tag view was added, which covers both a null and an empty
        // tag list.
        mTvTagHint.setVisibility(mFlTags.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_user_name) {
            PersonIntroActivity.start(mActivity, PersonIntroFragment.TYPE_NAME);
        } else if (id == R.id.ll_sex_container) {
            PersonIntroActivity.start(mActivity, PersonIntroFragment.TYPE_SEX);
        } else if (id == R.id.ll_user_intro) {
            PersonIntroActivity.start(mActivity, PersonIntroFragment.TYPE_INTRO);
        } else if (id == R.id.ll_city_container) {
            LocationRecommentActivity.start(mActivity);
        } else if (id == R.id.rl_change_head_container || id == R.id.ll_head_icon_container) {
            // Both avatar rows ask the selector for a single photo.
            mPhotoSelector.getPhotoListFromSelector(1, null);
        } else if (id == R.id.ll_qr_container) {
            startActivity(new Intent(mActivity, MyCodeActivity.class));
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Only the first photo is used, as the single-photo request above asks; the presenter
        // uploads the file at its image path.
        mPresenter.changeUserAvatar(photoList.get(0).getImgUrl());
    }

    /**
     * A failure is ignored: the avatar stays as it is and no message is shown.
     */
    @Override
    public void getPhotoFailure(String errorMsg) {
    }

    /** No key of its own: the activity handles them all. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo selector first, because its pick returns through this
        // method too.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            LocationBean location = data.getParcelableExtra(BUNDLE_LOCATION);
            if (location != null) {
                // The path, not the name, is saved; the location pick fills both for its
                // current-location choice.
                mPresenter.changeUserLocation(location.getPath());
            }
        }
    }
}
