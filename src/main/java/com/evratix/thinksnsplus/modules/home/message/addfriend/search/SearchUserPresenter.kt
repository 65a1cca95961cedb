/*
 * Looks up users matching a keyword through the user-info repository and reports the outcome to
 * the view.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import javax.inject.Inject

class SearchUserPresenter @Inject
constructor(rootView: SearchUserContract.View) : AppBasePresenter<SearchUserContract.View>(rootView), SearchUserContract.Presenter {
    override fun searchUser(keyword: String) {
        addSubscrebe(AppApplication.getContext().getUserInfoRepository()
        .searchUserInfo(null, keyword, 0, null, 1)
                .subscribe(object : BaseSubscribeForV2<List<UserInfoBean>>() {
                    override fun onSuccess(listBaseJson: List<UserInfoBean>?) {
                        // Only the first result is used. A null or empty list reports null, which
                        // the view shows as no user found.
                        if (listBaseJson != null && listBaseJson.isNotEmpty()) {
                            mRootView.searchResult(listBaseJson[0])
                        } else {
                            mRootView.searchResult(null)
                        }
                    }

                    // A thrown error shows the generic network-unavailable message, while
                    // onFailure shows the message that came with the failure.
                    override fun onException(e: Throwable?) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))

                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)

                    }

                }))
    }

}
