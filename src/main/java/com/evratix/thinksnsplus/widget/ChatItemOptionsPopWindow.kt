/*
 * Shows a small popup of chat item actions as a grid of text cells separated by divider lines,
 * with an arrow pointing to the anchor. Callers add (Int, String) options with addItem and then
 * call show. show sets the grid to at most three columns, refreshes the adapter, places the popup
 * using PopupWindowUtil and picks the up or down arrow. A tap on a cell passes the option and its
 * position to itemClickListener. The content view is inflated once in the constructor and reused
 * on every show.
 */
package com.evratix.thinksnsplus.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.utils.ChatItemOptionsDecoration
import com.evratix.thinksnsplus.utils.PopupWindowUtil
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class ChatItemOptionsPopWindow(val context: Context) : PopupWindow() {

    /**
     * Backing list shared with the adapter. addItem appends without notifying it, so new options
     * appear only after show refreshes the adapter.
     */
    private val itemData: ArrayList<Pair<Int, String>> = arrayListOf()

    /**
     * define contentView of this PopWindow
     */
    private lateinit var mContentView: View
    private var arrowUp: ImageView? = null
    private var arrowDown: ImageView? = null
    private lateinit var mRvOptions: RecyclerView
    private var optionAdapter: CommonAdapter<Pair<Int, String>>? = null

    /**
     * Receives the tapped option pair and its position; while this is null, taps are ignored.
     */
    var itemClickListener: ((Pair<Int, String>, Int) -> Unit)? = null

    /**
     * initLayout must run first because it assigns the lateinit mContentView, which is read when
     * contentView is set below.
     */
    init {
        initLayout()
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so the window underneath keeps input focus, while touches outside the
        // popup can still dismiss it.
        isFocusable = false
        isTouchable = true
        isOutsideTouchable = true
        contentView = mContentView
    }

    private fun initLayout() {
        mContentView = LayoutInflater.from(context).inflate(R.layout.ppw_chat_item_options, null)
        mRvOptions = mContentView.findViewById(R.id.rv_options)
        arrowUp = mContentView.findViewById(R.id.iv_arrow_up)
        arrowDown = mContentView.findViewById(R.id.iv_arrow_down)

        // Starts at three columns; show lowers the span count when there are fewer options.
        mRvOptions.layoutManager = GridLayoutManager(context, 3)
        mRvOptions.setHasFixedSize(true)
        // Dividers use divider_options_pop, and vertical bars taller than 24dp are trimmed equally
        // at both ends. The two draw rules repeat the base class rule.
        mRvOptions.addItemDecoration(object : ChatItemOptionsDecoration(context, R.drawable.divider_options_pop) {
            override fun getMaxDividerHeight(): Int {
                return ScreenUtil.dip2px(24f)
            }

            override fun isNeedDrawVertical(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Boolean {
                return !isLastColum(parent, position, spanCount, childCount)
            }

            override fun isNeedDrawHorizontal(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Boolean {
                return !isLastRaw(parent, position, spanCount, childCount)
            }
        })
        optionAdapter = object : CommonAdapter<Pair<Int, String>>(context, R.layout.item_ppw_chat_item_options, itemData) {
            override fun convert(holder: ViewHolder?, t: Pair<Int, String>?, position: Int) {
                // Only the label is shown; the Int half of the pair is not used for display.
                holder?.setText(R.id.tv_content, t?.second ?: "")
            }
        }
        optionAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // The position indexes itemData directly because the adapter was built on the same
                // list.
                val option = itemData[position]
                itemClickListener?.invoke(option, position)
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }

        })
        mRvOptions.adapter = optionAdapter
    }

    fun addItem(option: Pair<Int, String>) {
        itemData.add(option)
    }

    fun show(anchor: View, isOut: Boolean) {
        // Returns without showing anything when there are no options, which also keeps the span
        // count from being set to zero.
        if (itemData.isEmpty()) {
            return
        }
        // adjust span count
        (mRvOptions.layoutManager as GridLayoutManager).spanCount = if (itemData.size >= 3) 3 else itemData.size
        optionAdapter?.notifyDataSetChanged()

        //Set the background of popupwindow
        setBackgroundDrawable(ColorDrawable())

        // first holds the showAtLocation x and y at indices 0 and 1, and at index 3 a percentage
        // used for the arrow position. second shows the up arrow when true and the down arrow
        // otherwise.
        val calculatedPoint = PopupWindowUtil.calculatePopWindowPos(anchor, mContentView, isOut)
        arrowUp?.visibility = if (calculatedPoint.second) {
            View.VISIBLE
        } else {
            View.GONE
        }
        arrowDown?.visibility = if (calculatedPoint.second) {
            View.GONE
        } else {
            View.VISIBLE
        }
        LogUtils.d("bias : ${calculatedPoint.first[3]}")

        arrowUp?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            // Dividing by 100 maps the value to ConstraintLayout's 0–1 bias range, so 25 places
            // the arrow a quarter of the way across. Both arrows get the same bias, but only one
            // is visible.
            lp.horizontalBias = calculatedPoint.first[3] / 100f
        }
        arrowDown?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.horizontalBias = calculatedPoint.first[3] / 100f
        }

        LogUtils.d("pop window x: ${calculatedPoint.first[0]}")
        //Display custom popupwindow
        showAtLocation(anchor, Gravity.START or Gravity.TOP,
                calculatedPoint.first[0], calculatedPoint.first[1])
    }
}
