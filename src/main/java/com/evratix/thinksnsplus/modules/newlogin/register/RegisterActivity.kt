/*
 * Hosts the registration flow. getFragment builds RegisterFragment from the intent extras, and
 * componentInject wires the presenter with that fragment as its view. New intents delivered to
 * this activity are forwarded to the fragment as a result.
 */
package com.evratix.thinksnsplus.modules.newlogin.register

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication

class RegisterActivity : TSActivity<RegisterPresenter, RegisterFragment>() {

    /**
     * Defaults to false and is read and written only through the accessors below.
     */
    private var isNewUser: Boolean = false

    fun isNewUser(): Boolean {
        return isNewUser
    }

    fun setNewUser(newUser: Boolean) {
        isNewUser = newUser
    }

    override fun componentInject() {
        DaggerRegisterComponent
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(RegisterPresenterModule(mContanierFragment as RegisterContract.View))
                .build()
                .inject(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passes the intent to the fragment as an OK result under request code 8100, and
        // RegisterFragment hands it on to its user-info step.
        if(intent!=null){
            LogUtils.e("onNewIntent"+ intent.getParcelableExtra<Parcelable>("DATA").toString())
            mContanierFragment.onActivityResult(8100,Activity.RESULT_OK,intent)
        }
    }

    override fun getFragment(): RegisterFragment {
        return RegisterFragment.newInstance(intent.extras)
    }
}
