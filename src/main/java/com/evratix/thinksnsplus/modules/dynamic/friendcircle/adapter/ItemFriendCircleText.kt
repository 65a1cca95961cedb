/*
 * Text-only feed item that adds nothing to ItemFriendCircleBase.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter

import android.content.Context

class ItemFriendCircleText(mContext: Context) : ItemFriendCircleBase(mContext) {

}
