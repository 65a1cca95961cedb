/*
 * Runs a two-step login inside a child fragment container: send a code, then verify it. onCreate
 * fetches or builds both steps by class-name tag and shows the first. onViewCreated links the
 * first step's completion to the second, passing the phone number with BUNDLE_IS_LOGIN set to
 * true. showFragment stacks each step on the child back stack, and onBackPressed unwinds that
 * stack one step at a time before closing the activity.
 */
package com.evratix.thinksnsplus.modules.newlogin.login

import android.os.Bundle
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.newlogin.sendcode.SendCodeFragment
import com.evratix.thinksnsplus.modules.newlogin.verifycode.VerifyCodeFragment

class VCLoginFragment : TSFragment<VCLoginContract.Presenter>(), VCLoginContract.View {

    companion object {
        fun newInstance(bundle: Bundle? = null): VCLoginFragment {
            val fragment = VCLoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var sendCodeFragment: SendCodeFragment
    private lateinit var verifyCodeFragment: VerifyCodeFragment

    override fun onBackPressed() {
        val fragmentManager = childFragmentManager
        LogUtils.e("back stack count: ${fragmentManager.backStackEntryCount}")
        // One entry means only the first step is showing, so back leaves the screen rather than
        // emptying the container. For example, a count of 2 pops back to send-code, and a count of
        // 1 finishes the activity.
        if (fragmentManager.backStackEntryCount <= 1) {
            mActivity.finish()
        } else {
            fragmentManager.popBackStack(null, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looking up by tag first reuses instances the fragment manager restored after recreation
        // instead of adding duplicates.
        sendCodeFragment = getOrCreateFragment(SendCodeFragment::class.java, SendCodeFragment::class.java.canonicalName)
        verifyCodeFragment = getOrCreateFragment(VerifyCodeFragment::class.java, VerifyCodeFragment::class.java.canonicalName)
        // Keeps a restored first step from being shown a second time.
        if (!sendCodeFragment.isAdded) {
            showFragment(sendCodeFragment, SendCodeFragment::class.java.canonicalName)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set on every view creation, because a restored step instance has no callback. Each
        // completion replaces the verify step's arguments with a fresh bundle.
        sendCodeFragment.completeCallback = { phone ->
            val bundle = Bundle()
            bundle.putString(VCLoginActivity.BUNDLE_PHONE, phone)
            bundle.putBoolean(VCLoginActivity.BUNDLE_IS_LOGIN, true)
            verifyCodeFragment.arguments = bundle
            showFragment(verifyCodeFragment, VerifyCodeFragment::class.java.canonicalName)
            LogUtils.e("back stack count: ${childFragmentManager.backStackEntryCount}")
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
        // The first step appears without animation, and later steps use the enter, exit and pop
        // animation set.
        if (fragments.size > 0) {
            fragmentTransaction.setCustomAnimations(R.anim.activity_and_fragment_enter, R.anim.activity_and_fragment_exit,
                    R.anim.activity_and_fragment_pop_enter, R.anim.activity_and_fragment_pop_exit)
        }
        fragmentTransaction.add(R.id.fl_process_container, fragment, tag)
        if (fragments.size != 0) {
            val lastFragment = fragments[fragments.size - 1]
            fragmentTransaction.hide(lastFragment)
        }
        // Each step gets its own entry, so popping undoes both the add and the hide.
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
