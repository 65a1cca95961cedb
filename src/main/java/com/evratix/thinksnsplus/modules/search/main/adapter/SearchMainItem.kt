/*
 * Binds one search entry row for a friend, a group or a chat record into the item_search_main
 * layout, choosing by the row's type. It claims only rows whose itemType is "item", so title rows
 * and "more" rows are left to other delegates. Matched text goes through the optional
 * matchListener, and the plain text is used when there is no listener or its match returns null.
 * Taps are passed to the nullable click callbacks set by the owner, and a tap does nothing while
 * the matching callback is null.
 */
package com.evratix.thinksnsplus.modules.search.main.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.youth.banner.R
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.thinksnsplus.data.beans.SearchMainItemBean
import com.evratix.thinksnsplus.data.beans.SearchRecordBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.search.ISearchMatcherContentListener
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class SearchMainItem(val context: Context,var matchListener: ISearchMatcherContentListener? =null) : IItemViewDelegate<SearchMainItemBean> {
    override fun getItemViewLayoutId(): Int {
        return com.evratix.thinksnsplus.R.layout.item_search_main
    }

    override fun isForViewType(item: SearchMainItemBean?, position: Int): Boolean {
        return item?.itemType == "item"
    }

    override fun convert(holder: ViewHolder?, t: SearchMainItemBean?, lastT: SearchMainItemBean?, position: Int, itemCounts: Int) {
        holder?.let {
            // The divider shows only when the previous row is also an entry, so the first entry
            // under a title row gets none.
            holder.setVisible(R.id.v_line, if (t?.itemType==lastT?.itemType){
                View.VISIBLE
            }else{
                View.GONE
            })
            when(t?.type){
                "friend"->{
                    val userinfo= t.data as UserInfoBean
                    // When the remark (remake) is not empty, it replaces the name as the main
                    // text.
                    val contentName=  if (userinfo.remake.isNullOrEmpty()) userinfo.name else userinfo.remake
                    // The second line reads "昵称：" followed by the real name, highlighted when the
                    // listener matches it.
                    val keyString=SpannableStringBuilder("昵称：").append(matchListener?.match(userinfo.name)?:userinfo.name)
                    holder.setText(com.evratix.thinksnsplus.R.id.tv_main_text,matchListener?.match(contentName)?: contentName)
                            .setText(com.evratix.thinksnsplus.R.id.tv_second_text,keyString)
                            .setVisible(com.evratix.thinksnsplus.R.id.tv_second_text,if (userinfo.remake.isNullOrEmpty()||matchListener?.isMatch(userinfo.remake)==true){
                               View.GONE
                            }else{
                                View.VISIBLE
                            })
                    ImageUtils.loadUserHead(userinfo,holder.getView<UserAvatarView>(com.evratix.thinksns.chat.R.id.iv_head_icon), false)
                    holder.convertView.setOnClickListener {
                        userClickListener?.invoke(userinfo)
                    }
                }
                "group"->{
                    val groupInfo= t.data as Team
                    holder.setText(com.evratix.thinksnsplus.R.id.tv_main_text,matchListener?.match(groupInfo.name)?: groupInfo.name)
                            .setVisible(com.evratix.thinksnsplus.R.id.tv_second_text,View.GONE)
                    // Group rows load the team icon into the avatar's inner image view and have no
                    // second line.
                    ImageUtils.loadGroupRoundImage(holder.getView<UserAvatarView>(com.evratix.thinksns.chat.R.id.iv_head_icon).ivAvatar, groupInfo.icon, 0, 0)
                    holder.convertView.setOnClickListener {
                        teamClickListener?.invoke(groupInfo)
                    }
                }
                "record"->{
                    val searchRecordBean= t.data as SearchRecordBean
                    val content= searchRecordBean.msgIndexRecord.message.content
                    // A single matching message shows its content, highlighted; a count of 4, for
                    // example, shows "4条相关的聊天记录" instead.
                    val contentString= if (searchRecordBean.msgIndexRecord.count==1){
                        matchListener?.match(content)?: content
                    }else{
                        "${searchRecordBean.msgIndexRecord.count}条相关的聊天记录"
                    }
                    holder.setText(com.evratix.thinksnsplus.R.id.tv_second_text,contentString)
                            .setVisible(com.evratix.thinksnsplus.R.id.tv_second_text,View.VISIBLE)
                    // Peer-to-peer sessions show the other user's avatar and display name. Any
                    // other session type uses the group face and the group name, and userInfoBean
                    // and groupInfo are read null-safely.
                    if (searchRecordBean.msgIndexRecord.sessionType==SessionTypeEnum.P2P){
                        ImageUtils.loadUserHead(searchRecordBean.userInfoBean,holder.getView<UserAvatarView>(com.evratix.thinksns.chat.R.id.iv_head_icon), false)
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_main_text,matchListener?.match(searchRecordBean.userInfoBean?.showName)?: searchRecordBean.userInfoBean?.showName)
                    }else{
                        ImageUtils.loadGroupRoundImage(holder.getView<UserAvatarView>(com.evratix.thinksns.chat.R.id.iv_head_icon).ivAvatar, searchRecordBean.groupInfo?.group_face, 0, 0)
                        holder.setText(com.evratix.thinksnsplus.R.id.tv_main_text,matchListener?.match(searchRecordBean.groupInfo?.name)?: searchRecordBean.groupInfo?.name)
                    }
                    holder.convertView.setOnClickListener {
                        recordClickListener?.invoke(searchRecordBean)
                    }
                }
            }
        }
    }

    override fun convert(holder: ViewHolder?, t: SearchMainItemBean?, lastT: SearchMainItemBean?, position: Int, itemCounts: Int, payloads: MutableList<Any>?) {
    }


    /**
     * These callbacks are read when the tap happens, not when the row is bound, so a callback set
     * after binding still takes effect.
     */
    var userClickListener:((userInfoBean:UserInfoBean)->Unit) ? = null

    var teamClickListener:((teamInfo:Team)->Unit) ? = null

    var recordClickListener:((recordBean:SearchRecordBean)->Unit) ? = null
}
