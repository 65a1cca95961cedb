/*
 * Supplies the chat UI kit with TSNimUserInfo objects built from the user beans that TSNIMHelper
 * resolves by account. A list lookup repeats the single lookup for each account, in order. The
 * async variants run the same sync code on an RxJava io thread and pass the result to the callback
 * with success true and code 0. A missing user still yields an object, named with the deleted-user
 * string, so lookups never return null.
 */
package com.evratix.thinksnsplus.modules.chat.nim.init

import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.api.model.user.IUserInfoProvider
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.nim.TSNimUserInfo
import rx.Emitter
import rx.Observable
import rx.schedulers.Schedulers

class TSUserInfoProvider : IUserInfoProvider<TSNimUserInfo> {
    override fun getUserInfoAsync(
        account: String?,
        callback: SimpleCallback<TSNimUserInfo>?
    ) {
        Observable.create<TSNimUserInfo>({ emitter->
            emitter.onNext(getUserInfo(account))
            emitter.onCompleted()
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).subscribe{
            callback?.onResult(true, it,0)
        }
    }

    override fun getUserInfo(account: String?): TSNimUserInfo {
        var nimUserInfo: TSNimUserInfo
        val userInfo = TSNIMHelper.getInstance().getUserInfoBean(account)
        if (userInfo!=null){
            nimUserInfo = TSNimUserInfo(
                userId = userInfo.user_id,
                name  = userInfo.showName,
                sex = userInfo.sex,
                icon = userInfo.avatar?.url?:""
            )
        }else{
            // Only the name is set; the other fields take their constructor defaults.
            nimUserInfo = TSNimUserInfo(name  = AppApplication.getContext().getString(R.string.user_had_deleted))
        }
        return nimUserInfo
    }

    override fun getUserInfo(accounts: MutableList<String>?): MutableList<TSNimUserInfo> {
        val result = ArrayList<TSNimUserInfo>()
        // A null list gives an empty result, and a duplicate account produces a duplicate entry.
        accounts?.forEach {
            result.add(getUserInfo(it))
        }
        return result.toMutableList()
    }

    override fun getUserInfoAsync(
        accounts: MutableList<String>?,
        callback: SimpleCallback<MutableList<TSNimUserInfo>>?
    ) {
        Observable.create<MutableList<TSNimUserInfo>>({ emitter->
            emitter.onNext(getUserInfo(accounts))
            emitter.onCompleted()
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io()).subscribe{
            callback?.onResult(true, it,0)
        }
    }
}
