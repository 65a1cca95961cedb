/*
 * Hosts the personal gallery fragment and injects its presenter through the Dagger component. The
 * component's module is given the hosted fragment as the contract View.
 */
package com.evratix.thinksnsplus.modules.personal.gallery

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 个人页图片列表
 */
class PersonalGalleryActivity : TSActivity<PersonalGalleryPresenter, PersonalGalleryFragment>() {
    override fun componentInject() {

        DaggerPersonalGalleryComponent.newBuilder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(PersonalGalleryPresenterModule(mContanierFragment as PersonalGalleryContract.View))
                .build()
                .inject(this)
    }

    override fun getFragment(): PersonalGalleryFragment {
        // The launching intent's extras pass straight to the fragment.
        return PersonalGalleryFragment.newInstance(intent.extras)
    }
}
