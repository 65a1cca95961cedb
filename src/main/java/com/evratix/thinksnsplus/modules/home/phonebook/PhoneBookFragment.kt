/*
 * Shows phone contacts matched to site users in an alphabetical list with section headers and a
 * side letter bar, plus a separate search list. The presenter fills the main list through
 * onNetResponseSuccess into mListDatas. It also sends the letters and the first row of each letter
 * through updateLetterItem, and the letter bar uses these to scroll. Both lists use rows from
 * createContactAdapter, which show an add or already-added state and open the apply or user
 * screens. Pressing search on the keyboard sends the trimmed text to the presenter, and
 * onSearchResult then shows the search list in place of the main list and letter bar.
 */
package com.evratix.thinksnsplus.modules.home.phonebook

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.github.tamir7.contacts.Contact
import com.github.tamir7.contacts.Contacts
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.ContactsBean
import com.evratix.thinksnsplus.modules.users.apply.ApplyFriendActivity
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.widget.SectionDecoration
import com.evratix.thinksnsplus.widget.SideLetterBar2
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_phone_book.*
import java.util.ArrayList
import java.util.LinkedHashMap

class PhoneBookFragment : TSListFragment<PhoneBookContract.Presenter, ContactsBean>(), PhoneBookContract.View {
    override fun getBodyLayoutId(): Int = R.layout.fragment_phone_book

    override fun isRefreshEnable(): Boolean = false

    override fun isLoadingMoreEnable(): Boolean = false

    override fun isNeedRefreshAnimation(): Boolean = false

    var searchAdapter: CommonAdapter<ContactsBean>? = null

    /**
     * Created in initSearchList and held by searchAdapter as its backing list, so it is changed in
     * place with clear and addAll rather than replaced.
     */
    var searchResults: MutableList<ContactsBean>? = null

    var letters: Array<String> = arrayOf()

    /**
     * Maps a letter to the index of its first row in mListDatas; these indices leave out header
     * rows, which are added back when scrolling.
     */
    var letterPositions: Map<String, Int> = LinkedHashMap()


    /**
     * Must run before onSearchResult, which force-unwraps both fields; initView calls it once.
     */
    private fun initSearchList() {
        searchResults = ArrayList()
        searchAdapter = createContactAdapter(searchResults!!)
        rv_search_list.setLayoutManager(LinearLayoutManager(mActivity))
        rv_search_list.setAdapter(searchAdapter)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createContactAdapter(mListDatas)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        val decoration = SectionDecoration(activity, object : SectionDecoration.DecorationCallback {

            // The group id is the char code of the first character of the initial, so "B" gives
            // 66; an empty or missing initial, and any position past the end, gives '*' (42).
            override fun getGroupId(position: Int): Long {
                if (mListDatas.isEmpty()) {
                    return 0
                }
                val initial = if (position < mListDatas.size) mListDatas[position].initial else ""
                // Entries without an initial are grouped under '*'
                val firstChar = if (TextUtils.isEmpty(initial)) '*' else initial!!.toCharArray()[0]
                return firstChar.toLong()
            }

            override fun getGroupFirstLine(position: Int): String {
                if (mListDatas.isEmpty()) {
                    return ""
                }
                // The header text is the row's initial as it stands; positions past the end get an
                // empty header.
                return if (position < mListDatas.size) mListDatas[position].initial.toString() else ""
            }
        }, Color.parseColor("#EDEDED"), ContextCompat.getColor(mActivity, R.color.colorW3), 34, 14, 15)
        decoration.setIsShowLine(false)
        return decoration
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // Sets up the contacts library with the activity before anything reads device contacts.
        Contacts.initialize(mActivity)
        initSearchList()
        letters_bar.setOverlay(tv_letter_overlay)
        letters_bar.setOnLetterChangedListener(object: SideLetterBar2.OnLetterChangedListener {
            override fun onLetterChanged(l: String?) {
                letterPositions.let {
                    // A letter with no entry in the mapping yields -1 and leaves the list where it
                    // is.
                    val position = it[l] ?: -1
                    if (position != -1) {
                        val lm = layoutManager as LinearLayoutManager
                        // Adapter positions include the wrapper's headers, so they are added to
                        // the data index. For example, index 5 with 1 header scrolls to position
                        // 6, and offset 0 puts that row at the top.
                        lm.scrollToPositionWithOffset(position + mHeaderAndFooterWrapper.getHeadersCount(), 0)
                    }
                }
            }

        })
        // Only the IME search action is handled; other editor actions are ignored.
        RxTextView.editorActionEvents(et_search).subscribe { textViewEditorActionEvent ->
            if (textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                val searchKey = et_search.text.toString()
                // Blank or whitespace-only input does not query; it hides the search list and
                // shows the main list again.
                if (!TextUtils.isEmpty(searchKey.trim())) {
                    mPresenter.searchUser(searchKey.trim())
                    DeviceUtils.hideSoftKeyboard(context, et_search)
                } else {
                    showSearchView(false)
                }
            }
        }
    }

    override fun setCenterTitle(): String {
        return getString(R.string.contact_phone_contacts)
    }

    override fun onNetResponseSuccess(data: MutableList<ContactsBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
    }

    override fun onSearchResult(data: MutableList<ContactsBean>) {
        showSearchView(true)
        searchResults!!.clear()
        searchResults!!.addAll(data)
        searchAdapter!!.notifyDataSetChanged()
    }

    /**
     * Exactly one of the search list and the main list is visible at a time, and the letter bar is
     * shown only with the main list.
     */
    override fun showSearchView(isShow: Boolean) {
        rv_search_list.visibility = if (isShow) View.VISIBLE else View.GONE
        mRvList.visibility = if (isShow) View.GONE else View.VISIBLE
        letters_bar.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun updateLetterItem(letters: Array<String>, mapping: Map<String, Int>) {
        this.letters = letters
        letterPositions = mapping
        letters_bar.setmLetters(this.letters)
        // requestLayout and invalidate are posted to the UI thread so the bar re-measures with the
        // new letters, while the field assignments above run on the calling thread.
        mActivity.runOnUiThread(object: Runnable{
            override fun run() {
                letters_bar.requestLayout()
                letters_bar.invalidate()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun createContactAdapter(contacts: MutableList<ContactsBean>): CommonAdapter<ContactsBean> {
        // Used by both the main and search lists; the list passed in is the one the adapter reads,
        // so callers must change that same list and then notify.
        return object : CommonAdapter<ContactsBean>(mActivity, R.layout.item_phone_book_contact, contacts) {
            override fun convert(holder: com.zhy.adapter.recyclerview.base.ViewHolder, t: ContactsBean, position: Int) {
                val user = t.user

                ImageUtils.loadUserHead(user, holder.getView<UserAvatarView>(com.evratix.thinksns.chat.R.id.iv_head_icon), false)
                val contact: Contact = t.contact
                holder.setText(R.id.tv_phone_book_name, contact.displayName);
                holder.setText(R.id.tv_user_name, "昵称：${user.name}");
                val tvFriendState = holder.getTextView(R.id.tv_friend_state)
                tvFriendState.text = if (user.following) getString(R.string.aleady_add) else getString(R.string.add)
                // Rows are recycled, so both branches set padding, click listener and
                // clickability; without the reset, a followed row could keep an add handler from
                // an earlier binding.
                if (user.following) {
                    tvFriendState.setPadding(0, 0, 0, 0)
                    tvFriendState.setOnClickListener(null)
                    tvFriendState.isClickable = false
                } else {
                    val leftRightPadding = ConvertUtils.dp2px(mContext, 10f)
                    val topBottomPadding = ConvertUtils.dp2px(mContext, 4F)
                    tvFriendState.setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)
                    tvFriendState.setOnClickListener { v ->
                        ApplyFriendActivity.start(mActivity, user, 0, "mail")
                    }
                }
                // A tap anywhere on the row opens the user's profile, separate from the add
                // button.
                holder.getConvertView().setOnClickListener {
                    UsersInformationActivity.startWithFrom(mActivity, user, "mail")
                }
                // Passing 0 removes the background for followed users; others get the themed
                // rounded button.
                tvFriendState.setBackgroundResource(if (user.following) 0 else R.drawable.btn_theme_corner_three)
                tvFriendState.setTextColor(if (user.following) ContextCompat.getColor(mContext, R.color.colorW3) else ContextCompat.getColor(mContext, R.color.white))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
