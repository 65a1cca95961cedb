/*
 * Opens the user information screen. Each companion starter packs either a friend request or a
 * user info bean into the launch intent, and getFragment hands the whole extras bundle to the
 * fragment. The Dagger component then wires the presenter to that container fragment, which acts
 * as its view.
 */
package com.evratix.thinksnsplus.modules.users.info

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.RequestFriendBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean

/**
 * @describe used to handle users information
 */
class UsersInformationActivity:TSActivity<UsersInformationPresenter,UsersInformationFragment>() {

    override fun componentInject() {
        // Builds the component on top of the app-wide component and passes contanierFragment to
        // the module, which supplies it as the contract view that the presenter receives.
        DaggerUsersInformationComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .usersInformationModule(UsersInformationModule(contanierFragment))
                .build()
                .inject(this)
    }

    override fun getFragment(): UsersInformationFragment {
        // The non-null assertion throws if the activity was started with no extras; both starters
        // below always put at least one extra.
        return UsersInformationFragment.newInstance(intent.extras!!)
    }

    companion object {
        fun startRequestFriend(context: Context, requestFriendBean: RequestFriendBean) {
            val intent = Intent(context, UsersInformationActivity::class.java)
            // The key is a literal here, so any code that reads the request back must use this
            // exact string.
            intent.putExtra("bundle_data_user_ask", requestFriendBean)
            context.startActivity(intent)
        }

        /**
         * start activity
         */
        @JvmStatic
        @JvmOverloads
        fun startWithFrom(context: Context, userInfoBean: UserInfoBean, from: String = "default") {
            val intent = Intent(context, UsersInformationActivity::class.java)
            // The cast selects the Parcelable overload of putExtra; from defaults to "default",
            // and JvmOverloads gives Java callers a version without it.
            intent.putExtra(UsersInformationFragment.BUNDLE_USER_INFO, userInfoBean as Parcelable)
            intent.putExtra("bundle_from", from)
            context.startActivity(intent)
        }
    }
}
