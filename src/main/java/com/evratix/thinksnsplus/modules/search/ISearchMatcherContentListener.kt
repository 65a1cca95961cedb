package com.evratix.thinksnsplus.modules.search

/**
 * A page that highlights its keyword in the texts it shows.
 */
interface ISearchMatcherContentListener {
    fun getMatchKeyWord(): String?

    /** content with each occurrence of the keyword highlighted. */
    fun match(content: String?): CharSequence? = SearchUtils.highlightKeyword(getMatchKeyWord(), content)

    /** Whether content holds the keyword (any case). */
    fun isMatch(content: String?): Boolean = SearchUtils.contains(content, getMatchKeyWord())
}
