/*
 * Lists received answers, each held as a dynamic detail bean, and opens the detail screen when one
 * is tapped. initView builds a Dagger component with this fragment as the view and injects the
 * presenter. The adapter from getAdapter sends clicks back here, where openDetail checks the id
 * and starts the activity. When the presenter reports that answers were cleared, the parent pager
 * fragment is told. Data loads lazily and is not refreshed on every entry.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import cn.jzvd.Jzvd
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessagegeCommentViewPagerFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject

/**
 * @Describe 问答 收到的回答
 */
open class QARecieveAnswerListFragment : TSListFragment<QARecieveAnswerListContract.Presenter,DynamicDetailBean>(), QARecieveAnswerListContract.View ,
    MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Requires the fragment to sit inside a MessagegeCommentViewPagerFragment; any other parent,
     * or none, makes the cast throw.
     */
    override fun cleareQAAnswerSuccess() {
        (parentFragment as MessagegeCommentViewPagerFragment).onQAAnswerCleared()
    }


    /**
     * Set by inject in initView; it is lateinit, so reading it earlier throws.
     */
    @Inject
    lateinit var mQARecieveAnswerListPresenter: QARecieveAnswerListPresenter

    override fun initView(rootView: View) {
        super.initView(rootView)
        DaggerQARecieveAnswerListComponent.builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .qARecieveAnswerListPresenterModule(QARecieveAnswerListPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun setUseStatusView() = false
    override fun setUseSatusbar() = true
    override fun showToolbar() = false
    override fun showToolBarDivider() = false

    override fun getItemDecorationSpacing() = 1f

    /**
     * Back closes the whole host activity.
     */
    override fun onBackPressed() {
        mActivity.finish()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        openDetail(position,false)
    }

    /**
     * Returning true consumes the long press without doing anything.
     */
    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    /**
     * Empties the list.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    fun openDetail(position: Int,isLookComment:Boolean) {
        // Only items with a positive id open; an id of 0 or a null id leaves the tap without
        // effect. The position, the type tag and the comment flag travel with the bean in the
        // bundle.
        if (mListDatas[position].id != null && mListDatas[position].id > 0L) {
            val dynamicBean = mListDatas[position]
            val intent = Intent(activity, DynamicDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("dynamic_detail_data", dynamicBean)
            bundle.putString("dynamic_detail_data_type", "qa_recieve_answer")
            bundle.putInt("dynamic_detail_data_position", position)
            bundle.putBoolean("look_comment_more", isLookComment)
            // Jzvd.releaseAllVideos() is called only on the comment path. Apart from that both branches start the
            // same intent.
            if (isLookComment) {
                Jzvd.releaseAllVideos()
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun getAdapter(): MultiItemTypeAdapter<DynamicDetailBean> {
        // Needs the fragment attached, because the context is asserted non-null. Registering this
        // fragment routes taps to onItemClick, which opens the detail without jumping to comments.
        return QARecieveAnswerListAdapter(context!!, mListDatas).apply {
            setOnItemClickListener(this@QARecieveAnswerListFragment)
        }
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return false
    }

    override fun isLayzLoad(): Boolean {
        return true
    }

    private var childViews: HashMap<Int, View>? = null
    companion object {
        fun newInstance() = QARecieveAnswerListFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Same per-id cache as elsewhere: a view that was not found is searched again next time, and
     * null is returned when there is no view.
     */
    fun <T : View?> findChildView(resourseId: Int): T? {
        if (childViews == null) {
            childViews = HashMap()
        }
        if (null == childViews!![resourseId]) {
            val view = getView() ?: return null
            childViews!![resourseId] = view.findViewById(resourseId)
        }
        return childViews!![resourseId] as T?
    }

    /**
     * Drops cached views of the destroyed hierarchy so a recreated view is looked up fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        if (childViews != null) {
            childViews!!.clear()
        }
    }

}
