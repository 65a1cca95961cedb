/*
 * Hosts the add-friend screen by giving the base activity a new add-friend fragment each time it
 * asks; its injection hook does nothing.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class AddFriendActivity extends TSActivity {

    @Override
    public Fragment getFragment() {
        return new AddFriendFragment();
    }

    @Override
    public void componentInject() {

    }
}
