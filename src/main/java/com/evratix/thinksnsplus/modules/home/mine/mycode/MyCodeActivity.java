/*
 * A plain AppCompatActivity with no presenter. onCreate reads the signed-in user and fills the
 * head icon, the name and the code text, where the code is ScanCodeFragment.USER_PREFIX followed
 * by the user's id.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeFragment;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * The signed-in user's card: head picture, name and the code others scan to open it.
 */
public class MyCodeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        // Assumes a login auth is present, because a null one would throw a NullPointerException
        // before anything is shown.
        UserInfoBean me = AppApplication.getmCurrentLoginAuth().getUser();
        ImageUtils.loadUserHead(me, findViewById(R.id.iv_head_icon), false);
        ((TextView) findViewById(R.id.tv_name)).setText(me.getName());
        ((TextView) findViewById(R.id.tv_code)).setText(ScanCodeFragment.USER_PREFIX + me.getUser_id());
        // The left toolbar text is the only way out that this screen adds, and it closes the
        // activity.
        findViewById(R.id.tv_toolbar_left).setOnClickListener(v -> finish());
    }
}
