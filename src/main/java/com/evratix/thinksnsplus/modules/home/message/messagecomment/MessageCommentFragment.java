package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.app.Activity;
import android.content.Intent;

/**
 * PLACEHOLDER (feeds branch) for the home area's comment messages: only the start that the personal page's bell
 * calls. It opens the comment messages screen (MessageCommentActivity, the home developer's) on the given kind
 * ("feed": comments on posts); the home developer's class replaces this file.
 */
public class MessageCommentFragment {
    public static final String BUNDLE_TYPE = "bundle_type";

    public static void start(Activity activity, String type) {
        activity.startActivity(new Intent().setClassName(activity, MessageCommentFragment.class.getPackage().getName() + ".MessageCommentActivity")
                .putExtra(BUNDLE_TYPE, type));
    }
}
