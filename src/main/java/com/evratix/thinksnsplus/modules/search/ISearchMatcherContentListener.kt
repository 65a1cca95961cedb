package com.evratix.thinksnsplus.modules.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * PLACEHOLDER (friends branch) for the search developer's ISearchMatcherContentListener: marks the keyword in a
 * text shown in search results.
 */
interface ISearchMatcherContentListener {
    fun getMatchKeyWord(): String?

    /** The text with each place the keyword occurs coloured. */
    fun match(content: String?): CharSequence? {
        val keyWord = getMatchKeyWord()
        if (content == null || keyWord.isNullOrEmpty()) return content
        val text = SpannableString(content)
        var at = content.indexOf(keyWord)
        while (at >= 0) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#59B6D7")), at, at + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            at = content.indexOf(keyWord, at + keyWord.length)
        }
        return text
    }

    fun isMatch(content: String?): Boolean {
        val keyWord = getMatchKeyWord()
        return keyWord.isNullOrEmpty() || content?.contains(keyWord) == true
    }
}
