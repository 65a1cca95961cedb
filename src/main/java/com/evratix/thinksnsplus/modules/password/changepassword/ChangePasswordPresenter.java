/*
 * Validates a change-password form and, if it passes, sends the change through PasswordRepository
 * and reports the outcome on the view. Checks run in a fixed order and stop at the first failure:
 * minimum length of each field, then equality of new and confirmed passwords, then a pattern
 * check. A request is made only after every check passes, and its subscription is handed to
 * addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.RegexUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;

import javax.inject.Inject;

@FragmentScoped
public class ChangePasswordPresenter extends AppBasePresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    @Inject
    public PasswordRepository passwordRepository;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String sureNewPassword) {

        // validateMinLength shows its own message and returns true on failure, so each guard only
        // has to return. A null argument throws NullPointerException from length() instead.
        if (validateMinLength(oldPassword, mContext.getString(R.string.old_password_toast_hint))) {
            return;
        }

        if (validateMinLength(newPassword, mContext.getString(R.string.new_password_toast_hint))) {
            return;
        }
        if (validateMinLength(sureNewPassword,mContext.getString(R.string.sure_new_password_toast_hint))) {
            return;
        }

        // Only the new password and its confirmation are compared, and the comparison is
        // case-sensitive.
        if (!newPassword.equals(sureNewPassword)){
            mRootView.showMessage(mContext.getString(R.string.password_diffrent));
            return;
        }

        // The confirmation must be 8 to 16 non-whitespace characters. It must not be all digits,
        // all ASCII letters or all symbols, and it must not contain any character from U+4E00 to
        // U+9FA5. For example, abcd1234 passes, while 12345678 and abcdefgh fail. Checking only
        // the confirmation is enough, because it already equals the new password.
        if (!RegexUtils.isMatch("^(?!^\\d+$)(?!^[A-Za-z]+$)(?!^[^A-Za-z0-9]+$)(?!^.*[\\u4E00-\\u9FA5].*$)^\\S{8,16}$",sureNewPassword)) {
            mRootView.showMessage(mContext.getString(R.string.password_reg_toast_hint));
            return;
        }

        // Only the old and new passwords are sent. Failure messages from the server are shown as
        // they are, while exceptions show the generic network-error string.
        addSubscrebe(passwordRepository.changePasswordV2(oldPassword,newPassword)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        throwable.printStackTrace();
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     *
     * 最小长度验证
     *
     * @param data
     * @param errorToast
     * @return true 长度错误；拦截
     * false 长度正确；不拦截
     */
    private boolean validateMinLength(String data, String errorToast) {
        // The minimum comes from the password_min_length integer resource, so changing that value
        // affects all three fields at once.
        if (data.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(errorToast);
            return true;
        }
        return false;
    }
}
