package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.support.v4.app.Fragment;

/**
 * Placeholder for the home area's comment-messages pager (only what the Q&A answers page calls); the home
 * developer's class replaces it.
 */
public class MessagegeCommentViewPagerFragment extends Fragment {
    /** The received answers were cleared. */
    public void onQAAnswerCleared() {
    }
}
