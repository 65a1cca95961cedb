/*
 * Runs registration as three child steps in one container: send a code, verify it, then complete
 * the user info. onCreate fetches or builds all three by class-name tag and, on a fresh start
 * only, shows the send-code step with BUNDLE_IS_LOGIN set to false. onViewCreated chains each
 * step's completion callback to the next. showFragment puts each step on the child back stack, so
 * back walks through them in reverse. Activity results go straight to the user-info step.
 */
package com.evratix.thinksnsplus.modules.newlogin.register

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.newlogin.login.VCLoginActivity
import com.evratix.thinksnsplus.modules.newlogin.sendcode.SendCodeFragment
import com.evratix.thinksnsplus.modules.newlogin.verifycode.VerifyCodeFragment
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoFragment

class RegisterFragment : TSFragment<RegisterContract.Presenter>(), RegisterContract.View {

    private lateinit var sendCodeFragment: SendCodeFragment
    private lateinit var verifyCodeFragment: VerifyCodeFragment
    private lateinit var completeUserInfoFragment: CompleteUserInfoFragment

    companion object {
        fun newInstance(bundle: Bundle? = null): RegisterFragment {
            val fragment = RegisterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Results arriving here, including those forwarded by RegisterActivity.onNewIntent, always go
     * to completeUserInfoFragment, whichever step is showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        completeUserInfoFragment.onActivityResult(requestCode,resultCode,data)
    }

    override fun onBackPressed() {
        val fragmentManager = childFragmentManager
        LogUtils.e("back stack count: ${fragmentManager.backStackEntryCount}")
        // With one entry left, the first step is on screen, so back closes the activity. For
        // example, on the user-info step the count is 3, and one pop returns to verify-code.
        if (fragmentManager.backStackEntryCount <= 1) {
            mActivity.finish()
        } else {
            fragmentManager.popBackStack(null, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendCodeFragment = getOrCreateFragment(SendCodeFragment::class.java, SendCodeFragment::class.java.canonicalName)
        verifyCodeFragment = getOrCreateFragment(VerifyCodeFragment::class.java, VerifyCodeFragment::class.java.canonicalName)
        completeUserInfoFragment = getOrCreateFragment(CompleteUserInfoFragment::class.java, CompleteUserInfoFragment::class.java.canonicalName)

        // Only the send-code step gets this bundle; the host's own arguments are logged but not
        // passed on.
        val bundle = Bundle()
        bundle.putBoolean(VCLoginActivity.BUNDLE_IS_LOGIN, false)
        LogUtils.e("arguments: $arguments")
        LogUtils.e("bundle: $bundle")
        // After recreation the fragment manager restores the steps and the back stack itself, so
        // showing the step again would add a second send-code step.
        if (savedInstanceState == null) {
            sendCodeFragment.arguments = bundle
            showFragment(sendCodeFragment, SendCodeFragment::class.java.canonicalName)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set again on each view creation, because restored step instances carry no callback. The
        // phone number from send-code becomes the verify step's argument, with BUNDLE_IS_LOGIN set
        // to false.
        sendCodeFragment.completeCallback = { phone ->
            val bundle = Bundle()
            bundle.putString(VCLoginActivity.BUNDLE_PHONE, phone)
            bundle.putBoolean(VCLoginActivity.BUNDLE_IS_LOGIN, false)
            verifyCodeFragment.arguments = bundle
            showFragment(verifyCodeFragment, VerifyCodeFragment::class.java.canonicalName)
            LogUtils.e("back stack count: ${childFragmentManager.backStackEntryCount}")
        }
        // Pushes the user-info step without arguments, whatever the verify step passes in.
        verifyCodeFragment.completeCallback = {
            showFragment(completeUserInfoFragment, CompleteUserInfoFragment::class.java.canonicalName)
        }

    }

    /**
     * Returns the fragment already registered under tag, or else a new instance from the class's
     * no-argument constructor.
     */
    fun <T : Fragment> getOrCreateFragment(fragmentClass: Class<T>, tag: String?): T {
        var fragment: Fragment? = childFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }

        }
        return fragment as T
    }

    /**
     * 显示fragment
     */
    fun showFragment(fragment: Fragment?, tag: String?) {
        val fragmentManager = childFragmentManager
        // Read before the add, so its last element is the step that was showing until now.
        val fragments = fragmentManager.fragments
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (fragments.size > 0) {
            fragmentTransaction.setCustomAnimations(R.anim.activity_and_fragment_enter, R.anim.activity_and_fragment_exit,
                    R.anim.activity_and_fragment_pop_enter, R.anim.activity_and_fragment_pop_exit)
        }
        // Adding the new step and hiding the previous one in one transaction leaves one step
        // visible, while earlier ones stay attached.
        fragmentTransaction.add(R.id.fl_process_container, fragment, tag)
        if (fragments.size != 0) {
            val lastFragment = fragments[fragments.size - 1]
            fragmentTransaction.hide(lastFragment)
        }
        // One entry per step, so each pop undoes both the add and the hide.
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }

    override fun setStatusbarGrey(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_fl_content
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
