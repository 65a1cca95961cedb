/*
 * Hosts ApplyFriendFragment and injects its presenter through a Dagger component that is given the
 * fragment as the view. start() packs the user, the request type, the source and the request id
 * into intent extras, and these become the fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.users.apply

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean

class ApplyFriendActivity : TSActivity<ApplyFriendPresenter, ApplyFriendFragment>() {
    override fun componentInject() {
        // mContanierFragment must already exist and implement ApplyFriendContract.View at this
        // point, or the cast throws.
        DaggerApplyFriendComponent
                .builder()
                .appComponent((AppApplication.AppComponentHolder.getAppComponent()))
                .module(ApplyFriendModule(mContanierFragment as ApplyFriendContract.View))
                .build().inject(this)
    }

    /**
     * The intent extras go straight to the fragment, so launching without extras, as when start()
     * is not used, fails on the !! here.
     */
    override fun getFragment(): ApplyFriendFragment = ApplyFriendFragment.newInstance(intent.extras!!)


    companion object {
        /**
         * @param context 上下文
         * @param user  申请联系人
         * @param askType   申请类型 【发起好友申请，验证好友申请】
         * @param fromType  来源
         */
        fun start(context: Context, user: UserInfoBean, askType: Int? = ApplyFriendFragment.typeProve, fromType: String? = "", requestFriendBeanId: Long = 0) {
            // askType defaults to typeProve and requestFriendBeanId defaults to 0, and the
            // fragment sends no proof request while that id is 0.
            val intent = Intent(context, ApplyFriendActivity::class.java).apply {
                putExtra(ApplyFriendFragment.useBeanKey, user)
                putExtra(ApplyFriendFragment.fromTypeKey, fromType)
                putExtra(ApplyFriendFragment.askTypeKey, askType)
                putExtra(ApplyFriendFragment.requestFriendBeanIdKey, requestFriendBeanId)
            }
            context.startActivity(intent)
        }
    }
}
