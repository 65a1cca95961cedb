/*
 * Builds the phone-book list in stages on the io scheduler. It reads the mobile contacts,
 * refreshes and caches the logged-in user's profile, then asks the user repository which contact
 * numbers belong to registered users. Only contacts that match a user are kept. They are sorted
 * with ContactComparator, and the view gets a map from each initial to its first position before
 * the list reaches onNetResponseSuccess on the main thread. Cache loading reports no data, and
 * search filters the list the view already holds.
 */
package com.evratix.thinksnsplus.modules.home.phonebook

import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.ContactsBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository
import com.evratix.thinksnsplus.utils.Cn2Spell
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PhoneBookPresenter @Inject
constructor(view: PhoneBookContract.View) : AppBasePresenter<PhoneBookContract.View>(view), PhoneBookContract.Presenter {

    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // No local copy of this list is kept, so the view receives null here.
        mRootView.onCacheResponseSuccess(null, isLoadMore)
    }

    override fun insertOrUpdateData(data: MutableList<ContactsBean>, isLoadMore: Boolean): Boolean {
        // Nothing is stored, and true is returned whatever the input.
        return true
    }
    override fun requestNetData(maxId: Long?, isLoadMore: Boolean) {
        // Each terminal callback below (success, failure, exception) calls hideLoading to balance
        // this call.
        mRootView.showLoading()
        addSubscrebe(Observable.create(ContactsOnSubscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap({ contacts ->
                    userInfoRepository.currentLoginUserInfo.map { bean ->
                        userInfoBeanGreenDao.insertOrReplace(bean)
                        // The contact list passes through unchanged. This stage exists to write
                        // the current user into the cache so the next stage can read their phone
                        // number.
                        contacts
                    }
                })
                .flatMap({ contacts ->
                    val phoneList = ArrayList<String>()
                    // This is read from the cache written in the previous stage. If it is null, no
                    // number is excluded.
                    val bean: UserInfoBean? = userInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserId())
                    // the current user's own number is not looked up
                    for (contact in contacts) {
                        if (bean == null || contact.phone != bean.phone) {
                            phoneList.add(contact.phone)
                        }
                    }
                    userInfoRepository.getUsersByPhone(phoneList)
                            .observeOn(Schedulers.io())
                            .map { list ->
                                userInfoBeanGreenDao.saveMultiData(list)

                                val result = mutableListOf<ContactsBean>()
                                // first position of each initial letter in the sorted list
                                val letterMap = mutableMapOf<String, Int>()
                                var index = 0
                                for (contact in contacts) {
                                    if (bean == null || contact.phone != bean.phone) {
                                        // Matches come from the cache that saveMultiData just
                                        // filled, not directly from the network list. Only the
                                        // first matching user is attached.
                                        val users = userInfoBeanGreenDao.getUserInfoByPhone(contact.phone)
                                        if (!users.isEmpty()) {
                                            // An initial is computed only for contacts that
                                            // matched a user, so every entry in result has one
                                            // before sorting.
                                            contact.initial = Cn2Spell.getPinYinFirstLetterJin(contact.contact.displayName)
                                            contact.user = users[0]
                                            result.add(contact)
                                        }
                                    }

                                }
                                result.sortWith(ContactComparator)
                                for (t in result) {
                                    if (!letterMap.containsKey(t.initial)) {
                                        // Because the list is sorted, the first occurrence is the
                                        // lowest index. For example, initials [A, A, B, #] give
                                        // {A=0, B=2, #=3}.
                                        letterMap.put(t.initial!!, index)
                                    }
                                    // index counts every entry, not just new letters, so each
                                    // stored value is a position in result.
                                    index++
                                }
                                // mutableMapOf keeps insertion order, so the keys follow the
                                // sorted order with "#" last.
                                mRootView.updateLetterItem(letterMap.keys.toTypedArray(), letterMap)
                                result
                            }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<MutableList<ContactsBean>>() {
                    override fun onSuccess(data: MutableList<ContactsBean>?) {
                        // data can be null according to this signature, and it is passed to the
                        // view as is.
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                        mRootView.hideLoading()
                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        LogUtils.e("contact load fail : " + message)
                        mRootView.hideLoading()

                    }

                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        LogUtils.e("contact load error : ")
                        mRootView.hideLoading()
                    }
                })
        )
    }

    // This is a case-sensitive substring search over the entries the view currently holds. An
    // empty keyword matches every entry.
    override fun searchUser(keyword: String) {
        val searchResult = mutableListOf<ContactsBean>()
        for (user in mRootView.listDatas) {
            // A partial number matches, so "800" finds any contact whose stripped phone contains
            // those digits.
            if (user.phone.contains(keyword)
                    || user.user.showName.contains(keyword)
                    || user.user.name.contains(keyword)
                    || user.contact.displayName.contains(keyword)) {
                searchResult.add(user)
            }
        }
        // The shown list itself is left unchanged, and the matches are delivered separately.
        mRootView.onSearchResult(searchResult)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

    }
}
