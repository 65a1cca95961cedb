/*
 * Hosts AddUserRemarkTagFragment, building it from the intent's extras. It injects itself through
 * a Dagger component whose module receives that fragment as the contract view.
 */
package com.evratix.thinksnsplus.modules.users.remark

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * @describe 添加朋友备注标签
 *
 */
class AddUserRemarkTagActivity : TSActivity<AddUserRemarkTagPresenter, AddUserRemarkTagFragment>() {

    override fun componentInject() {
        DaggerAddUserRemarkTagComponent
            .builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .module(AddUserRemarkTagModule(mContanierFragment as AddUserRemarkTagContract.View))
            .build().inject(this)
    }

    override fun getFragment(): AddUserRemarkTagFragment {
        return AddUserRemarkTagFragment.newInstance(intent.extras)
    }
}
