/*
 * Builds a tab title for a MagicIndicator navigator with fixed padding and a text size taken from
 * resources. It mirrors the navigator's selection callbacks into the view's selected state, so
 * state-based colours or backgrounds follow the current tab.
 */
package com.evratix.thinksnsplus.widget

import android.content.Context
import com.evratix.thinksnsplus.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CollectTabTitleView(context: Context) : SimplePagerTitleView(context) {

    /**
     * Holds a resource id, not a size. The init block resolves it with getInteger and applies the
     * value in sp, because the TextView textSize setter uses sp.
     */
    private val DEFAULT_TAB_TEXTSIZE = R.integer.tab_text_size

    init {
        // Padding for magicIndicator
        val normalPaddingVertical = UIUtil.dip2px(context, 4.0)
        val normalPaddingHorizontal = UIUtil.dip2px(context, 10.0)
        setPadding(normalPaddingHorizontal, normalPaddingVertical, normalPaddingHorizontal, normalPaddingVertical)
        textSize = resources.getInteger(DEFAULT_TAB_TEXTSIZE).toFloat()
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        isSelected = false
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        isSelected = true
    }

}
