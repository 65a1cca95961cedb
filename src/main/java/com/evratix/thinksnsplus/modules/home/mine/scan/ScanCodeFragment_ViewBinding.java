/*
 * Binds the scan fragment's views and click handling, then releases them. The constructor finds
 * each required view in the inflated root and stores the typed ones on the fragment. It also
 * attaches debouncing listeners that all call the fragment's single onClick. unbind undoes all of
 * this and may run only once.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evratix.thinksnsplus.R;

/**
 * @Description:二维码
 */
public class ScanCodeFragment_ViewBinding<T extends ScanCodeFragment> implements Unbinder {
    public T target;

    /**
     * Held so unbind can remove the listeners; the my-code and album views are kept only here, not
     * on the fragment.
     */
    public View lightView;
    public View toolbarLeftView;
    public View myCodeView;
    public View albumView;

    @UiThread
    public ScanCodeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout, so binding fails at once
        // instead of leaving a null field; the quoted text only names the member in that error.
        target.mZxScan = Utils.findRequiredViewAsType(source, R.id.zx_scan, "field 'mZxScan'", ZXingView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_light, "field 'mIvLight' and method 'onClick'");
        target.mIvLight = Utils.castView(view, R.id.iv_light, "field 'mIvLight'", AppCompatImageView.class);
        lightView = view;
        // Every listener forwards to the same onClick, so the fragment must branch on the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.zycx.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeftText' and method 'onClick'");
        target.mTvToolbarLeftText = Utils.castView(view, com.zycx.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeftText'", TextView.class);
        toolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRlToolbarLayout = Utils.findRequiredViewAsType(source, com.zycx.video.R.id.rl_toolbar, "field 'mRlToolbarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_my_code, "method 'onClick'");
        myCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_album, "method 'onClick'");
        albumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mZxScan = null;
        target.mIvLight = null;
        target.mTvToolbarLeftText = null;
        target.mRlToolbarLayout = null;

        // Each listener is detached before its field is nulled, because that field is the only
        // reference this class keeps to reach the view.
        lightView.setOnClickListener(null);
        lightView = null;
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        myCodeView.setOnClickListener(null);
        myCodeView = null;
        albumView.setOnClickListener(null);
        albumView = null;

        this.target = null;
    }
}
