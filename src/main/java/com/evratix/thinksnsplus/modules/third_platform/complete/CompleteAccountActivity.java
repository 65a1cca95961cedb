package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Completes the account after a third-party sign-in whose identity no account has yet. The login screen starts
 * it with these extras (see {@link #start}):
 * <ul>
 * <li>{@link #BUNDLE_PROVIDER}: the third party, "qq", "weibo" or "wechat";</li>
 * <li>{@link #BUNDLE_ACCESS_TOKEN}: the access token the third party gave at sign-in;</li>
 * <li>{@link #BUNDLE_NAME}: the user's name there, offered as the new account's name (may be absent).</li>
 * </ul>
 * The user confirms or changes the name; the account is made and bound on the server, signed in, and home opens.
 */
public class CompleteAccountActivity extends TSActivity<CompleteAccountPresenter, CompleteAccountFragment> {
    public static final String BUNDLE_PROVIDER = "bundle_third_provider";
    public static final String BUNDLE_ACCESS_TOKEN = "bundle_third_access_token";
    public static final String BUNDLE_NAME = "bundle_third_name";

    public static void start(Context context, String provider, String accessToken, String name) {
        context.startActivity(new Intent(context, CompleteAccountActivity.class)
                .putExtra(BUNDLE_PROVIDER, provider)
                .putExtra(BUNDLE_ACCESS_TOKEN, accessToken)
                .putExtra(BUNDLE_NAME, name));
    }

    @Override
    public CompleteAccountFragment getFragment() {
        return CompleteAccountFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        DaggerCompleteAccountComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .completeAccountPresenterModule(new CompleteAccountPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
