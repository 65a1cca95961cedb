/*
 * Edits one detail of the signed-in user but saves all of them together. The type from the
 * arguments chooses the title, the one visible input and the branch taken in setRightClick. The
 * other details are copied from the cached user, so the update always sends the full set. The
 * presenter answers through setChangeUserInfoState, which closes the screen on success or shows
 * the message in the error line.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

/**
 * The editor of one detail of the signed-in user (name, sex or intro); the toolbar's right button saves it, the
 * other details are sent as they are. A refusal shows in the error line.
 */
public class PersonIntroFragment extends TSFragment<PersonIntroContract.Presenter> implements PersonIntroContract.View {
    public static final String BUNDLE_TYPE = "bundle_type";
    /**
     * The values double as indexes into the person_intro_titles array, so their order must match
     * it.
     */
    public static final int TYPE_NAME = 0;
    public static final int TYPE_SEX = 1;
    public static final int TYPE_INTRO = 2;

    UserInfoInroduceInputView mEtIntro;
    DeleteEditText mEtRemarks;
    RadioGroup mRgSelectSex;
    RadioButton mRbMale;
    RadioButton mRbFemale;
    TextView mTvErrorTip;

    /**
     * Read in onCreate from the arguments, so the fragment must be made with newInstance or
     * getArguments would be null.
     */
    private int mType;
    private UserInfoBean mUser;

    public static PersonIntroFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        PersonIntroFragment fragment = new PersonIntroFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getArguments().getInt(BUNDLE_TYPE);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_person_intro;
    }

    @Override
    protected String setCenterTitle() {
        return getResources().getStringArray(R.array.person_intro_titles)[mType];
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.save);
    }

    @Override
    protected boolean userToolBarRightActionButton() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        mUser = AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl()
                .getSingleDataFromCache(AppApplication.getMyUserId());
        // Only the edited detail's input is visible, but all three are filled from the cached
        // user.
        mEtRemarks.setVisibility(mType == TYPE_NAME ? View.VISIBLE : View.GONE);
        mRgSelectSex.setVisibility(mType == TYPE_SEX ? View.VISIBLE : View.GONE);
        mEtIntro.setVisibility(mType == TYPE_INTRO ? View.VISIBLE : View.GONE);
        mEtRemarks.setText(mUser.getName());
        mEtIntro.setText(mUser.getIntro());
        // Sex 1 checks male and 2 checks female; any other value leaves both unchecked.
        mRbMale.setChecked(mUser.getSex() == 1);
        mRbFemale.setChecked(mUser.getSex() == 2);
    }

    @Override
    protected void setRightClick() {
        // Clears a previous error before each new attempt.
        mTvErrorTip.setVisibility(View.GONE);
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        // Starts from the cached values of all four details, so saving one detail sends the others
        // unchanged.
        params.setName(mUser.getName());
        params.setSex(mUser.getSex());
        params.setLocation(mUser.getLocation());
        params.setBio(mUser.getIntro());
        if (mType == TYPE_NAME) {
            String name = mEtRemarks.getText().toString().trim();
            // True means the name was refused: the view has been shown why, and nothing is sent.
            if (mPresenter.checkUserName(name)) {
                return;
            }
            params.setName(name);
        } else if (mType == TYPE_SEX) {
            // With neither button checked, 0 is sent.
            params.setSex(mRbMale.isChecked() ? 1 : mRbFemale.isChecked() ? 2 : 0);
        } else {
            // Any type other than name or sex lands here and edits the intro.
            params.setBio(mEtIntro.getText().toString().trim());
        }
        mPresenter.changeUserInfo(params);
    }

    @Override
    public void showMessage(String message) {
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setChangeUserInfoState(boolean success, String message) {
        if (success) {
            // Success closes the editor; a refusal keeps it open and shows the message.
            mActivity.finish();
        } else {
            showMessage(message);
        }
    }
}
