/*
 * Runs the view side of a team call. Arguments set by startTeamAVChat fill the member grid, and
 * initData marks a call as active, then either joins the room or waits for an answer. The
 * presenter reports room membership through onRoomMembersChanged, which updates each cell's joined
 * flag and redraws an open mute list. Buttons go through onClickView, which drives local and
 * remote muting on the SDK's AVChatManager; hanging up leaves the room before the activity closes.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit
import com.evratix.thinksnsplus.modules.chat.teamavchat.adapter.TeamAVChatAdapter
import com.evratix.thinksnsplus.modules.chat.teamavchat.adapter.TeamAVChatVoiceMuteAdapter
import com.evratix.thinksnsplus.modules.chat.teamavchat.module.TeamAVChatItem
import com.evratix.thinksnsplus.modules.chat.teamavchat.module.TeamAVChatVoiceMuteItem
import com.evratix.thinksnsplus.modules.chat.teamavchat.util.TeamAVChatProfile
import com.netease.nimlib.sdk.avchat.AVChatManager

/**
 * A team call: the caller enters the room at once, an invited member first answers (callLayout). In the
 * room (surfaceLayout) the grid shows every member, in the call or still awaited; the mute list switches
 * members' voices off here.
 */
class TeamAvChatFragment : TSFragment<TeamAvChatContract.Presenter>(), TeamAvChatContract.View {
    @JvmField var callLayout: View? = null
    @JvmField var surfaceLayout: View? = null
    @JvmField var enlargeUserView: View? = null
    @JvmField var voiceMuteButton: View? = null

    /**
     * Holds one TeamAVChatItem per invited account, built once in initView. The adapter renders
     * this same list, so changes to the joined flags show after notifyDataSetChanged.
     */
    private val items = ArrayList<TeamAVChatItem>()
    private var adapter: TeamAVChatAdapter? = null
    /**
     * The latest room member list from the presenter; showMuteList builds its rows from it.
     */
    private var inRoom: List<String> = ArrayList()
    private var muteList: ListView? = null

    /**
     * Missing arguments read as an empty team or room id, and a missing video flag means audio.
     */
    private val teamId get() = arguments?.getString(KEY_TEAM_ID) ?: ""
    private val roomId get() = arguments?.getString(KEY_ROOM_ID) ?: ""
    private val isVideo get() = arguments?.getBoolean(KEY_VIDEO) ?: false

    override fun getBodyLayoutId(): Int = R.layout.fragment_team_avchat

    override fun showToolbar(): Boolean = false

    override fun initView(rootView: View?) {
        super.initView(rootView)
        val view = rootView ?: return
        view.findViewById<TextView>(R.id.tv_group_name).text = arguments?.getString(KEY_TEAM_NAME)
        view.findViewById<View>(R.id.avchat_accept).setOnClickListener { enterRoom() }
        muteList = view.findViewById(R.id.lv_voice_mute)
        val list = view.findViewById<RecyclerView>(R.id.rv_member_list)
        list.layoutManager = GridLayoutManager(mActivity, 3)
        // Each invited account becomes a member cell (type 1) that starts as not joined; with no
        // account list the grid starts empty.
        arguments?.getStringArrayList(KEY_ACCOUNTS)?.forEach { items.add(TeamAVChatItem(1, teamId, it)) }
        adapter = TeamAVChatAdapter(list, items)
        list.adapter = adapter
    }

    override fun initData() {
        super.initData()
        TeamAVChatProfile.getInstance().setTeamAVChatting(true)
        // Only the caller joins straight away. An invitee sees the answer layout, whose accept
        // button calls enterRoom.
        if (arguments?.getBoolean(KEY_CALLER) == true) {
            enterRoom()
        } else {
            callLayout?.visibility = View.VISIBLE
            surfaceLayout?.visibility = View.GONE
        }
    }

    private fun enterRoom() {
        callLayout?.visibility = View.GONE
        surfaceLayout?.visibility = View.VISIBLE
        // The layouts swap before the join result arrives, so a failed join leaves the room layout
        // showing with an error message.
        mPresenter.joinRoom(roomId, isVideo)
    }

    /**
     * Example: with cells A, B, C and inRoom [A, C], A and C show as in the call and B as awaited.
     * The mute list is rebuilt only when it is already visible, so its rows follow arrivals and
     * departures.
     */
    override fun onRoomMembersChanged(inRoom: List<String>) {
        this.inRoom = inRoom
        items.forEach { it.joined = inRoom.contains(it.account) }
        adapter?.notifyDataSetChanged()
        if (muteList?.visibility == View.VISIBLE) {
            showMuteList()
        }
    }

    override fun onJoinFailed() {
        showSnackErrorMessage(getString(R.string.not_connect_to_server))
    }

    /** The others in the call, each with whether their voice is muted here. */
    private fun showMuteList() {
        val manager = AVChatManager.getInstance()
        // The current account is filtered out, so one's own voice is never listed. Each row reads
        // that member's present remote-mute state from the SDK.
        val rows = inRoom.filter { it != AVChatKit.getCurrentAccount() }.map {
            TeamAVChatVoiceMuteItem(it, AVChatKit.getTeamDataProvider().getTeamMemberDisplayName(teamId, it), manager.isRemoteAudioMuted(it))
        }
        muteList?.adapter = TeamAVChatVoiceMuteAdapter(mActivity, rows)
        // A tap flips that member's remote audio and rebuilds the list so the row shows the new
        // state. rows is captured per build, so the position matches the rows on screen.
        muteList?.setOnItemClickListener { _, _, position, _ ->
            manager.muteRemoteAudio(rows[position].account, !rows[position].isMute)
            showMuteList()
        }
        muteList?.visibility = View.VISIBLE
    }

    fun onClickView(view: View) {
        val manager = AVChatManager.getInstance()
        when (view.id) {
            // The room is left before finishing. A later leaveRoom call, such as the presenter's
            // onDestroy, finds no room name and only clears the call flag.
            R.id.avchat_hang_up, R.id.tv_hung -> {
                mPresenter.leaveRoom()
                mActivity.finish()
            }
            R.id.avchat_enable_audio -> {
                // Toggles the SDK's current state and reads it back, so the button's selected look
                // matches the state the SDK ends in.
                manager.muteLocalAudio(!manager.isLocalAudioMuted)
                view.isSelected = manager.isLocalAudioMuted
            }
            R.id.avchat_enable_video -> {
                manager.muteLocalVideo(!manager.isLocalVideoMuted)
                view.isSelected = manager.isLocalVideoMuted
            }
            // The same button opens the mute list or hides it again.
            R.id.avchat_shield_user -> if (muteList?.visibility == View.VISIBLE) muteList?.visibility = View.GONE else showMuteList()
            // Sends the whole task to the back without leaving the room.
            R.id.iv_minisize -> mActivity.moveTaskToBack(true)
            R.id.cl_item_container -> view.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Clears the call-in-progress flag set in initData; the presenter's leaveRoom clears it as
        // well.
        TeamAVChatProfile.getInstance().setTeamAVChatting(false)
        super.onDestroy()
    }

    companion object {
        const val KEY_CALLER = "bundle_is_caller"
        const val KEY_VIDEO = "bundle_is_video"
        const val KEY_TEAM_ID = "bundle_team_id"
        const val KEY_ROOM_ID = "bundle_room_id"
        const val KEY_ACCOUNTS = "bundle_accounts"
        const val KEY_TEAM_NAME = "bundle_team_name"

        /**
         * The Bundle becomes the arguments as is; a null bundle leaves the getters above at their
         * defaults.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): TeamAvChatFragment = TeamAvChatFragment().apply { arguments = bundle }

        /** Opens the team call screen; the caller has already invited the members. */
        @JvmStatic
        fun startTeamAVChat(context: Context, isCaller: Boolean, isVideo: Boolean, teamId: String?, roomId: String?,
                            accounts: ArrayList<String>?, teamName: String?) {
            val intent = Intent(context, TeamAVChatActivity::class.java)
            // NEW_TASK lets a context that is not an activity start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_CALLER, isCaller)
            intent.putExtra(KEY_VIDEO, isVideo)
            intent.putExtra(KEY_TEAM_ID, teamId)
            intent.putExtra(KEY_ROOM_ID, roomId)
            intent.putStringArrayListExtra(KEY_ACCOUNTS, accounts)
            intent.putExtra(KEY_TEAM_NAME, teamName)
            context.startActivity(intent)
        }
    }
}
