/*
 * Keyword matching for search pages: a case-insensitive test and a builder that colours each
 * match, both behind ISearchMatcherContentListener's default methods.
 */
package com.evratix.thinksnsplus.modules.search

import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication

object SearchUtils {
    /**
     * An empty or null keyword gives false, so a blank search matches nothing.
     */
    fun contains(content: String?, keyword: String?): Boolean =
            !content.isNullOrEmpty() && !keyword.isNullOrEmpty() && content!!.contains(keyword!!, true)

    /** content with every occurrence of keyword (any case) in the theme colour; "" for null content. */
    fun highlightKeyword(keyword: String?, content: String?): CharSequence {
        val text = SpannableString(content ?: "")
        if (keyword.isNullOrEmpty()) return text
        val color = ContextCompat.getColor(AppApplication.getContext(), R.color.important_for_theme)
        var start = text.indexOf(keyword!!, 0, true)
        while (start >= 0) {
            text.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Resuming after the end of the match keeps spans from overlapping: "aa" in "aaa"
            // colours only 0..2.
            start = text.indexOf(keyword, start + keyword.length, true)
        }
        return text
    }
}
