// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;

/** An avatar view. The stand-in loads no pictures; it names whose avatar it stands for. */
public class HeadImageView extends ImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        setContentDescription(account == null ? null : UserInfoHelper.getUserDisplayName(account));
    }
}
