/*
 * One search list entry pairing a type tag and item type with untyped data.
 */
package com.evratix.thinksnsplus.data.beans

data class SearchMainItemBean(
        var type: String,
        var itemType: String = "item",
        var data: Any?
)
