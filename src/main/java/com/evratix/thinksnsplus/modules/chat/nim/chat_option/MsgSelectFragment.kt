/*
 * Shows a conversation's locally stored messages as a list where the user ticks several and
 * forwards them. start() packs a start message, a count and a current message into an Intent for
 * MsgSelectActivity, which passes the extras to newInstance, and onCreate reads them and derives
 * the session from the start message. initData issues the first local query, and every result goes
 * through the shared callback into processMessages. That method drops messages that fail the
 * multi-retweet check, pre-ticks the current message and passes the page to the adapter, scrolling
 * to it only once. Fetch-more requests load older pages and load-more requests load newer ones,
 * each anchored at the first or last message held.
 */
package com.evratix.thinksnsplus.modules.chat.nim.chat_option

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.ModuleProxy
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.evratix.baseproject.base.TSFragment
import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity
import kotlinx.android.synthetic.main.fragment_nim_multi_select.*
import java.util.concurrent.TimeUnit

/**
 * 多选
 */
class MsgSelectFragment : TSFragment<IBasePresenter>(), ModuleProxy {
    /**
     * Stays true until a query succeeds. While it is true, queryMessages asks for itemCount and
     * processMessages may count the current message and scrolls to it.
     */
    private var firstLoad = true
    /**
     * Changes only through onCheckStateChanged, plus one increment for the pre-ticked current
     * message on the first page; nothing in this class reads it.
     */
    var checkedCount = 0 // 多选消息数量
    private val items = ArrayList<IMMessage>()
    protected var sessionId: String? = null
    protected var sessionType: SessionTypeEnum? = null
    private var adapter: MsgAdapter? = null
    /**
     * The callback and getAnchorMessage both read this field, so queryMessages sets it before
     * issuing each query.
     */
    private var queryDirection = QueryDirectionEnum.QUERY_NEW

    protected val pageSize = NimUIKitImpl.getOptions().messageCountLoadOnce // 每次加载的条数

    private var startMessage: IMMessage? = null // 需要加载的消息

    private var itemCount: Int = 0 // 需要加载的消息的条数

    private var currentMessage: IMMessage? = null // 需要设置的默认选项
    /**
     * Stays -1 until a processed page contains currentMessage or the fallback in processMessages
     * sets it, and it is never reset between pages.
     */
    private var currentIndex: Int = -1 // 定位的index

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_nim_multi_select
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setLeftImg(): Int {
        return 0
    }

    override fun setCenterTitle(): String {
        // Depends on sessionId and sessionType, which onCreate fills from the start message; both
        // stay null if no start message was passed.
        return MessageHelper.getInstance().getStoredNameFromSessionId(sessionId, sessionType)
    }

    override fun setLeftTitle(): String {
        return getString(R.string.cancel)
    }

    override fun initData() {
        super.initData()
        queryMessages(queryDirection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments: Bundle? = getArguments()
        // Reads the three extras written by start(). onCreate runs before initView, so the
        // Container built in setupRecyclerView already sees the session type.
        arguments?.let { bundle ->
            startMessage = bundle.getSerializable(KEY_START_MESSAGE) as IMMessage?
            currentMessage = bundle.getSerializable(KEY_CURRENT_ITEM) as IMMessage?
            itemCount = bundle.getInt(KEY_ITEM_COUNT)
            startMessage?.let {
                sessionType = it.getSessionType()
                sessionId = it.getSessionId()
            }
        }

    }



    /**
     * These ModuleProxy overrides keep the list read-only: long clicks are off, sendMessage
     * refuses with false, and the footer and input panel callbacks do nothing.
     */
    override fun isLongClickEnabled(): Boolean {
        return false
    }

    override fun onItemFooterClick(message: IMMessage?) {

    }

    override fun shouldCollapseInputPanel() {
    }

    fun isFirstLoad(): Boolean {
        return firstLoad;
    }

    override fun sendMessage(message: IMMessage?): Boolean {
        return false
    }

    override fun onInputPanelExpand() {

    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setupRecyclerView()
        // throttleFirst drops further clicks within one second, and bindToLifecycle ends the
        // subscription together with the fragment.
        RxView.clicks(tv_cancel).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe { mActivity.finish() }
        RxView.clicks(tv_forward).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe {
            // Only ticked messages in the adapter's data are forwarded; with no adapter an empty
            // list is used, which leads to the error snackbar.
            val items = MessageHelper.getInstance().getCheckedItems(adapter?.getData() ?: ArrayList())
            if (items.isNullOrEmpty()) {
                showSnackErrorMessage("暂无可转发的消息")
            }else {

                ChooseFriendActivity.start(mActivity, items.toCollection(ArrayList()))
                mActivity.finish()
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun setupRecyclerView() {
        // RecyclerView
        rv_msg_selector.layoutManager = (LinearLayoutManager(mActivity))
        rv_msg_selector.requestDisallowInterceptTouchEvent(true)
        rv_msg_selector.setOverScrollMode(View.OVER_SCROLL_NEVER)

        // adapter
        adapter = MsgAdapter(rv_msg_selector, items, Container(mActivity, NimUIKit.getAccount(), sessionType, this))
        // Both ends use the same loading view: fetch-more is the older-messages end and load-more
        // is the newer one, as wired in initLoadListeners.
        adapter?.setFetchMoreView(MsgListFetchLoadMoreView())
        adapter?.setLoadMoreView(MsgListFetchLoadMoreView())
        initLoadListeners()
// setup adapter
        adapter?.setEventListener(object : MsgAdapter.BaseViewHolderEventListener() {
            override fun onCheckStateChanged(position: Int, newState: Boolean) {

                fun setMessageChecked(position: Int, newState: Boolean) {
                    LogUtils.e("size: ${items.size} index: $position  newState: $newState")
                    try {
                        val item = items[position]
                        // Returning early when the state is unchanged stops checkedCount from
                        // counting the same message twice; an out-of-range position is caught and
                        // only printed.
                        if (item.isChecked() != newState)
                            item.isChecked = newState
                        else {
                            return
                        }
                        adapter?.notifyDataItemChanged(position)

                        checkedCount = if (newState) checkedCount + 1 else checkedCount - 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                setMessageChecked(position, newState)
            }
        })

        rv_msg_selector.setAdapter(adapter)
    }

    fun setFirstLoad(loadSuccess: Boolean) {
        firstLoad = loadSuccess;
    }

    private fun initLoadListeners() {
        adapter?.setOnFetchMoreListener(object : BaseFetchLoadAdapter.RequestFetchMoreListener {
            override fun onFetchMoreRequested() {
                LogUtils.e("onFetchMoreRequested")
                loadOlderMessages()
            }
        })
        adapter?.setOnLoadMoreListener(object : BaseFetchLoadAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                LogUtils.e("onLoadMoreRequested")
                loadNewerMessages()
            }
        })
    }

    /**
     * 获取拉取参考消息(分批拉取的依据)，每次拉取会依据此消息来继续拉取
     */
    private fun getAnchorMessage(): IMMessage {
        val anchorMessage: IMMessage
        if (items.size == 0) { // 消息为空时根据传入的第一条消息的时间创建一条空消息
            // If createEmptyMessage returns null for the start message's time, a second empty
            // message at time 0 is tried.
            return MessageBuilder.createEmptyMessage(sessionId, sessionType, startMessage?.time ?: 0L)
                    ?: MessageBuilder.createEmptyMessage(sessionId, sessionType, 0
            )
        }
        val index: Int
        // Newer queries continue from the last message held and older ones from the first; with
        // items [a, b, c], QUERY_NEW anchors at c and QUERY_OLD at a.
        when (queryDirection) {
            QueryDirectionEnum.QUERY_NEW -> {
                index = items.size - 1
                anchorMessage = items[index]
            }
            else -> {
                index = 0
                anchorMessage = items[index]
            }
        }
        return anchorMessage
    }

    /*
     * -----------
     * 下拉加载旧消息
     * -----------
     */
    fun loadOlderMessages() {
        queryMessages(QueryDirectionEnum.QUERY_OLD)
    }

    fun loadNewerMessages() {
        queryMessages(QueryDirectionEnum.QUERY_NEW)
    }


    /**
     * 本地数据库消息检索
     */
    private val callback = object : RequestCallbackWrapper<List<IMMessage>>() {

        override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
            // The failure branch reports to the end named by queryDirection, which holds the
            // direction of the latest queryMessages call. A success with a null result changes
            // nothing, so the adapter's loading state stays as it was.
            if (code == ResponseCode.RES_SUCCESS.toInt() && exception == null) {

                result?.let { processMessages(it) }
            } else {
                if (queryDirection == QueryDirectionEnum.QUERY_OLD) {
                    adapter?.fetchMoreFailed();
                } else if (queryDirection == QueryDirectionEnum.QUERY_NEW) {
                    adapter?.loadMoreFail();
                }
            }
        }
    }

    private fun processMessages(messages: List<IMMessage>) {
        messages?.let {
            val data = ArrayList<IMMessage>()
            var index = 0
            for (item in messages) {
                // Every incoming message is unticked first, so only the current message starts
                // ticked.
                item.setChecked(false)
                if (item.uuid == currentMessage?.uuid) {
                    item.setChecked(true)
                    if (firstLoad) {
                        // This runs only on the first page and only while nothing has been
                        // counted, so the pre-ticked message adds at most one.
                        if (checkedCount < 1) ++checkedCount
                    }
                    // This index is the message's position among the messages kept by the
                    // multi-retweet filter below.
                    currentIndex = data.size
                }
                // Messages rejected here are left out of the page, but they still count in
                // messages.size for the end check below.
                val isAvailableInMultiRetweet = MessageHelper.getInstance().isAvailableInMultiRetweet(item)
                if (isAvailableInMultiRetweet) {
                    data.add(item)
                }
                index++
            }

            // If no page has located the current message yet, the target becomes the last kept
            // message; for example, 12 kept messages give 11, and an empty page gives -1, which
            // the scroll later raises to 0.
            if (currentIndex == -1) currentIndex = data.size - 1


            // A page shorter than pageSize ends loading in that direction. For example, with
            // pageSize 20, receiving 12 messages marks the end.
            val isEnd = messages.size < pageSize
            if (queryDirection == QueryDirectionEnum.QUERY_NEW) {
                // Either branch hands the filtered page to the adapter; the End calls also mark
                // that side as having no more pages.
                if (isEnd) adapter?.loadMoreEnd(data, true) else adapter?.loadMoreComplete(data)

            } else {
                if (isEnd) adapter?.fetchMoreEnd(data, true) else adapter?.fetchMoreComplete(data)

            }

            // Clamps an index left over from an earlier, longer page; for example, index 15 with
            // 10 kept messages becomes 9.
            if (currentIndex >= data.size) currentIndex = data.size - 1

            // The scroll happens once, after the first successful page, and later pages leave the
            // position alone.
            if (firstLoad) rv_msg_selector.run {
                val layoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
                layoutManager.scrollToPosition(currentIndex.coerceAtLeast(0))
            }
            firstLoad = false
        }
    }




    private fun queryMessages(direction: QueryDirectionEnum) {
        queryDirection = direction
        NIMClient.getService(MsgService::class.java).queryMessageListEx(getAnchorMessage(),
                direction, if (!firstLoad && itemCount == 0) pageSize else itemCount, true).setCallback(callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun setToolBarDividerColor(): Int {
        return R.color.general_for_line_light
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }



    companion object {
        const val KEY_START_MESSAGE = "bundle_start_message"
        const val KEY_ITEM_COUNT = "bundle_item_count"
        const val KEY_CURRENT_ITEM = "bundle_current_item"

        /**
         * The messages go in as Serializable extras and onCreate reads them back with
         * getSerializable. CLEAR_TOP with SINGLE_TOP reuses a MsgSelectActivity already in the
         * task instead of stacking a new one.
         */
        @JvmStatic fun start(requestCode: Int, activity: Activity, startMessage: IMMessage?, itemCount: Int, currentMessage: IMMessage) {
            val intent = Intent(activity, MsgSelectActivity::class.java)
            intent.putExtra(KEY_START_MESSAGE, startMessage)
            intent.putExtra(KEY_ITEM_COUNT, itemCount)
            intent.putExtra(KEY_CURRENT_ITEM, currentMessage)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * The bundle is the activity's intent extras, so it carries the keys that start() wrote.
         */
        fun newInstance(bundle: Bundle?): MsgSelectFragment {
            val fragment = MsgSelectFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }

}
