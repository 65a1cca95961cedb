/*
 * Shows the add-friend screen and sends taps on its four clickable regions to other screens.
 * Search, scan and the code card open their activities directly. The contacts row first asks for
 * the read-contacts permission. It opens the phone book only if that permission is granted, and
 * otherwise shows a warning.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend

import android.Manifest
import android.content.Intent
import android.view.View
import butterknife.OnClick
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.home.message.addfriend.search.SearchUserActivity
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivity
import com.evratix.thinksnsplus.modules.home.phonebook.PhoneBookActivity

class AddFriendFragment : TSFragment<AddFriendContract.Presenter>(), AddFriendContract.View {

    override fun setCenterTitle(): String = getString(R.string.add_friend)

    override fun usePermisson(): Boolean = true

    /**
     * Butter Knife binds this one handler to all four ids. The when below picks a branch by the
     * clicked view's id, and an id with no branch does nothing.
     */
    @OnClick(R.id.fl_search_container, R.id.rl_phone_contact, R.id.rl_scan, R.id.tv_code_card)
    fun onClick(v: View) {
        when (v.id) {

            R.id.rl_phone_contact -> // 获取通讯录权限
                mRxPermissions.request(Manifest.permission.READ_CONTACTS)
                        .subscribe { granted ->
                            if (granted) {
                                // This runs only inside the callback, after the asynchronous
                                // permission result arrives with a grant.
                                startActivity(Intent(mActivity, PhoneBookActivity::class.java))
                            } else {
                                showSnackWarningMessage(getString(R.string.contacts_permission_tip))
                            }
                        }
            R.id.rl_scan -> startActivity(Intent(mActivity, ScanCodeActivity::class.java))
            R.id.fl_search_container -> {
                val intent = Intent(mActivity, SearchUserActivity::class.java)
                startActivity(intent)
            }
            R.id.tv_code_card -> startActivity(Intent(mActivity, MyCodeActivity::class.java))
        }
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_add_friend
}
