package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;

import java.util.List;

public interface LoginContract {
    interface View extends IBaseView<Presenter> {
        /** The send-code button: enabled or counting down, with its text. */
        void setVertifyCodeBtState(boolean enabled, String text);

        void setVertifyCodeLoading(boolean loading);

        void loginSuccess();

        /** Signed in, but the user has no avatar yet. */
        void completeUserInfo(AuthBean authBean);

        /** The third-party identity is bound to no account yet. */
        void completeAccount(String provider, String accessToken, String name);
    }

    interface Presenter extends IBasePresenter {
        List<AccountBean> getLoggedAccounts();

        void login(String account, String password);

        void getVertifyCode(String phone);

        void loginByVertifyCode(String phone, String vertifyCode);

        /** provider: wechat, qq or weibo. */
        void thirdLogin(String provider);
    }
}
