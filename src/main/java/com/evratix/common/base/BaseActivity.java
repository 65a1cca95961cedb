package com.evratix.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.utils.ActivityHandler;

import javax.inject.Inject;

/**
 * An activity with a presenter that Dagger injects (BaseActivity_MembersInjector). Live activities are kept on
 * ActivityHandler's stack.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    @Inject
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHandler.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHandler.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
