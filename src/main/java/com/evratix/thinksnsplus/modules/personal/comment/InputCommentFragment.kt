/*
 * Collects one comment from a text field and hands it back to the calling activity as a result.
 * The toolbar's right button sends the text. It is enabled only while the field is non-empty.
 * Sending sets RESULT_OK with the trimmed text under resultData, then closes the activity.
 */
package com.evratix.thinksnsplus.modules.personal.comment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.thinksnsplus.R
import kotlinx.android.synthetic.main.fragment_input_comment.*

class InputCommentFragment : TSFragment<IBasePresenter>() {

    companion object {
        /**
         * Intent extra key under which the caller reads the comment text.
         */
        const val resultData="result_data"
    }

    override fun setLeftImg(): Int {
        return R.mipmap.ico_title_back_black
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }

    override fun setToolBarDividerColor(): Int {
        return R.color.general_for_line_light
    }

    override fun setRightTitle(): String {
        return getString(R.string.send)
    }

    override fun userToolBarRightActionButton(): Boolean {
        return true
    }

    // The text is trimmed here, but the enable check sees the raw text, so whitespace-only input
    // enables the button and returns an empty string.
    override fun setRightClick() {
        val intent = Intent()
        intent.putExtra(resultData, et_comment.text.toString().trim())
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setCenterTitle(): String {
        return getString(R.string.comment)
    }



    override fun initView(rootView: View?) {
        super.initView(rootView)
        // RxBinding emits the current text on subscribe, so the button state is right from the
        // start. bindToLifecycle ends the subscription with the fragment.
        RxTextView.textChanges(et_comment)
                .compose(bindToLifecycle())
                .subscribe {
                    mToolbarRight.isEnabled = !TextUtils.isEmpty(it)
                }
        // Focuses the field so typing can start at once.
        et_comment.requestFocus()
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_input_comment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
