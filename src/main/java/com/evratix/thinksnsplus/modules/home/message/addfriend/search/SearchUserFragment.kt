/*
 * Runs the user-search screen. The keyboard's search key sends the trimmed text to the presenter,
 * which answers through searchResult. That opens the found user's profile or warns that none
 * matched. Views come from a per-fragment id cache that onDestroyView empties, so a recreated view
 * is looked up again. The cancel button hides the keyboard and closes the host activity.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.edittext.DeleteEditText
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SearchUserFragment : TSFragment<SearchUserContract.Presenter>(), SearchUserContract.View {
    override fun showToolbar(): Boolean = false

    override fun initView(rootView: android.view.View?) {
        super.initView(rootView)
        // Only the IME search action is handled, and blank or whitespace-only text such as "  "
        // sends nothing.
        RxTextView.editorActionEvents(findCachedView(R.id.fragment_info_search_edittext) as DeleteEditText)
                .subscribe { textViewEditorActionEvent ->
                    if (textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                        val key = (findCachedView(R.id.fragment_info_search_edittext) as DeleteEditText).text.toString()
                        if (!TextUtils.isEmpty(key.trim())) {
                            mPresenter.searchUser((findCachedView(R.id.fragment_info_search_edittext) as DeleteEditText).text.toString().trim())
                            DeviceUtils.hideSoftKeyboard(context, findCachedView(R.id.fragment_info_search_edittext) as DeleteEditText)
                        }
                    }
                }
        // throttleFirst drops further taps within one second of the first, so rapid taps finish
        // the activity only once.
        RxView.clicks(findCachedView(R.id.tv_cancel) as TextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    DeviceUtils.hideSoftKeyboard(context, findCachedView(R.id.fragment_info_search_edittext) as DeleteEditText)
                    mActivity.finish()
                }
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_search_user

    /**
     * A null result opens nothing and says that no user was found.
     */
    override fun searchResult(userInfoBean: UserInfoBean?) {
        if (userInfoBean != null) {
            UsersInformationActivity.startWithFrom(mActivity, userInfoBean, "new")
        } else {
            showSnackWarningMessage(getString(R.string.search_user_none))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops references to the destroyed view's children, so a recreated view is found
        // afresh instead of served from the cache.
        clearCachedViews()
    }

    fun findCachedView(id: Int): android.view.View? {
        if (cachedViews == null) {
            cachedViews = hashMapOf()
        }
        var view: android.view.View? = cachedViews!![id]
        if (view == null) {
            // Before the view exists or after it is gone, this returns null without caching
            // anything, so a later call tries again.
            val fragmentRoot = getView() ?: return null
            view = fragmentRoot.findViewById(id)
            cachedViews!![id] = view
        }

        return view
    }


    fun clearCachedViews() {
        cachedViews?.clear()
    }

    var cachedViews: HashMap<Int, android.view.View?>? = null
}
