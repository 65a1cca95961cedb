/*
 * Shows one user's profile and, when a friend request came with it, the request's message thread
 * with a reply box. onCreate reads the source tag, the request and the user from the arguments,
 * and derives the user from the request if none was passed. initView draws that user at once and
 * wires the buttons. initData asks the presenter to load the user, and showUserInfo (part of the
 * View contract) redraws the screen and stores the bean for every handler to use. Text typed in
 * the comment view goes to the presenter's sendReplyInfo, and a returned reply is appended through
 * appendReplyContent.
 */
package com.evratix.thinksnsplus.modules.users.info

import android.Manifest
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.netease.nim.uikit.business.session.emoji.MoonUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.baseproject.widget.button.CombinationButton
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.DynamicAttachBean
import com.evratix.thinksnsplus.data.beans.RequestFriendBean
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatActivity
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity
import com.evratix.thinksnsplus.modules.personal.PersonalHomePageFragment
import com.evratix.thinksnsplus.modules.users.apply.ApplyFriendActivity
import com.evratix.thinksnsplus.modules.users.dynamic_auth.DynamicAuthorityFragment
import com.evratix.thinksnsplus.modules.users.info.moreinfo.UserMoreInfoFragment
import com.evratix.thinksnsplus.modules.users.remark.AddUserRemarkTagFragment
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit
import rx.functions.Action1

/**
 * Profile screen that decides which actions to show from whether the user is the local user,
 * whether isFollower is set, and the request's status and is_send flags.
 */
class UsersInformationFragment: TSFragment<UsersInformationContract.Presenter>(),UsersInformationContract.View{

    /**
     * Set in onCreate and replaced on each showUserInfo call. Most handlers dereference it with
     * !!, so they throw while it is null.
     */
    var userInfoBean:UserInfoBean?=null
    /**
     * Taken only from the arguments in onCreate and never reassigned in this file; null means
     * there is no request context.
     */
    var requestFriend:RequestFriendBean?=null
    /**
     * Source tag passed on to ApplyFriendActivity when the request has no type of its own.
     */
    var from:String?=null
    /**
     * Kept in a field so that the item listeners, built before the window exists, can dismiss it;
     * showCallPopup rebuilds it on each call.
     */
    private var popupWindow:ActionPopupWindow?=null

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_users_information
    }

    override fun setToolBarBackgroud(): Int {
        return R.color.white
    }

    override fun setLeftImg(): Int {
        return R.mipmap.ico_title_back_black
    }

    override fun setRightImg(): Int {
        return R.mipmap.ico_title_more_black
    }


    /**
     * Returns the request read in onCreate, or null when the arguments carried none.
     */
    override fun getRequestFriendBean(): RequestFriendBean? {
        return requestFriend
    }

    /**
     * Only starts the load; the screen is redrawn when showUserInfo receives a bean.
     */
    override fun initData() {
        super.initData()
        mPresenter?.loadUserInfo()
    }


    /**
     * Enables the base fragment's input comment view, which onSendClick and showCommentView rely
     * on.
     */
    override fun setUseInputCommentView(): Boolean {
        return true
    }

    override fun setRightClick() {
        // Throws if pressed before any user is known.
        UserMoreInfoFragment.start(mActivity,userInfoBean!!)
    }

    /**
     * Null text is ignored. Non-null text needs a request, because requestFriend?.id!! throws
     * without one.
     */
    override fun onSendClick(v: View?, text: String?) {
        super.onSendClick(v, text)
        text?.let {
            mPresenter.sendReplyInfo(requestFriend?.id!!,it)
        }

    }

    /**
     * A user passed in the arguments is drawn before the presenter answers. The listeners are
     * wired in every case, so their handlers must cope with userInfoBean still being null.
     */
    override fun initView(rootView: View?) {
        super.initView(rootView)
        if (userInfoBean!=null){
            showUserInfo(userInfoBean!!)
        }
        initClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun appendReplyContent(content: RequestFriendBean.RequestMessageBean) {
        // A reply that is answered after the screen closed has no list to join.
        val container = view?.findViewById<LinearLayout>(R.id.ll_msg_contaienr) ?: return
        // The reply is drawn like the other thread entries, and the input box is then hidden.
        container.addView(createMessageView(content))
        showCommentView(false)
    }

    override fun usePermisson(): Boolean {
        return true
    }

    // Throws if read before a user is set.
    override val userInfo: UserInfoBean
        get() = userInfoBean!!

    /**
     * Stores the bean first, then fills the header and the attachment strip. It returns early for
     * the local user, and otherwise toggles the action buttons from isFollower and requestFriend.
     */
    override fun showUserInfo(userInfoBean: UserInfoBean) {
        this.userInfoBean = userInfoBean
        // Must follow the assignment above, because updateRequestMessageView reads
        // userInfoBean.isFollower through !!.
        updateRequestMessageView()
        ImageUtils.loadUserHead(userInfoBean,requireView().findViewById<UserAvatarView>(R.id.iv_head_icon),false)
        requireView().findViewById<TextView>(R.id.tv_user_name).text=userInfoBean.showName
        // sex 1 gives the male icon and any other value the female icon. The next line hides the
        // icon when sex is 0.
        requireView().findViewById<ImageView>(R.id.iv_sex).setImageResource(if (userInfoBean.sex == 1) R.mipmap.gender_male else R.mipmap.gender_female)
        requireView().findViewById<ImageView>(R.id.iv_sex).visibility= if (userInfoBean.sex == 0) View.GONE else View.VISIBLE
        // The extra name line shows name under a label prefix only when remake is non-empty, and
        // is hidden otherwise.
        if (TextUtils.isEmpty(userInfoBean.remake)){
            requireView().findViewById<TextView>(R.id.tv_user_nick_name).visibility=View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tv_user_nick_name).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_user_nick_name).text="昵称：" + userInfoBean.name
        }
        requireView().findViewById<TextView>(R.id.tv_user_im).text=String.format("IM号：%s",userInfoBean.im)
        requireView().findViewById<TextView>(R.id.tv_user_city).text=String.format("地区：%s",userInfoBean.location)
        // INVISIBLE rather than GONE keeps the strip's space when there are no attachments.
        requireView().findViewById<RecyclerView>(R.id.rv_dynamic_attach).visibility = if (userInfoBean.dynamicAttachList == null || userInfoBean.dynamicAttachList.isEmpty()) View.INVISIBLE else View.VISIBLE
        if (userInfoBean.dynamicAttachList != null && !userInfoBean.dynamicAttachList.isEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_dynamic_attach).layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter is built on every call over the current list. Each cell loads img.url
            // at 40dp square, and img!! throws for an attachment without an image.
            requireView().findViewById<RecyclerView>(R.id.rv_dynamic_attach).adapter = object : CommonAdapter<DynamicAttachBean>(mActivity, R.layout.user_information_item_dynamic_attach, userInfoBean.dynamicAttachList) {
                override fun convert(holder: ViewHolder, dynamicAttachBean: DynamicAttachBean, position: Int) {
                    val imageView = holder.getImageViwe(R.id.iv_image)
                    val picUrl = dynamicAttachBean.img!!.url
                    ImageUtils.loadImageDefault(
                            imageView,
                            picUrl,
                            mActivity.resources.getDimensionPixelSize(R.dimen.dp40),
                            mActivity.resources.getDimensionPixelSize(R.dimen.dp40)
                    )
                    // The video badge shows only when isIs_video is true.
                    holder.setVisible(R.id.iv_video_icon, if (dynamicAttachBean.isIs_video) View.VISIBLE else View.GONE) //根据是否为视频动态显示视频图标
                }
            }
        }
        val localUserId = AppApplication.getMyUserId()
        // Viewing your own profile hides the toolbar's more button and every relationship action.
        // The return also skips the blacklist lookup below.
        if (userInfoBean.user_id != null && localUserId == userInfoBean.user_id) {
            mToolbarRight.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_nick_name).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_request_msg_container).visibility = View.GONE
            requireView().findViewById<CombinationButton>(R.id.tv_set_note).visibility = View.GONE
            requireView().findViewById<CombinationButton>(R.id.tv_friend_circle_permission).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_go_check).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_chat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_chat_voice).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_add_to_blacklist).visibility = View.GONE
            return
        }
        // Asks the NIM friend service using the user id as a string; the result only picks the
        // button label.
        val isInBlack = NIMClient.getService<FriendService>(FriendService::class.java).isInBlackList(userInfoBean.user_id.toString())
        requireView().findViewById<TextView>(R.id.tv_add_to_blacklist).text = getString(if (isInBlack) R.string.remove_black_list else R.string.add_to_black_list)
        // The set-note button shows only while remake is empty.
        requireView().findViewById<CombinationButton>(R.id.tv_set_note).visibility = if (TextUtils.isEmpty(userInfoBean.remake)) View.VISIBLE else View.GONE
        // Follower: chat, voice and the friend-circle permission button show, and the add and
        // blacklist buttons hide.
        if (userInfoBean.isFollower) {
            requireView().findViewById<TextView>(R.id.tv_go_check).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_chat).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_chat_voice).visibility = View.VISIBLE
            requireView().findViewById<CombinationButton>(R.id.tv_friend_circle_permission).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_add_to_blacklist).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_go_check).visibility = View.VISIBLE
            // Example: a request with is_send true shows the wait text, disables the button and
            // hides blacklist. With no request, or is_send false, the button reads go_to_check,
            // stays enabled and blacklist is visible.
            requireView().findViewById<TextView>(R.id.tv_go_check).setText(if (requestFriend != null && requestFriend!!.is_send) R.string.friend_ask_state_wait else R.string.go_to_check)
            requireView().findViewById<TextView>(R.id.tv_go_check).setEnabled(requestFriend == null || !requestFriend!!.is_send)
            requireView().findViewById<TextView>(R.id.tv_chat).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_chat_voice).visibility = View.GONE
            requireView().findViewById<CombinationButton>(R.id.tv_friend_circle_permission).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_add_to_blacklist).visibility = if (requestFriend != null && requestFriend!!.is_send) View.GONE else View.VISIBLE
        }
    }


    /**
     * Each button takes only the first click within any one second, so a double tap cannot open
     * two screens.
     */
    private fun initClickListeners() {
        RxView.clicks(requireView().findViewById<CombinationButton>(R.id.tv_set_note))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(Action1<Void> {
                    AddUserRemarkTagFragment.start(mActivity,userInfoBean!!)
                })
        RxView.clicks(requireView().findViewById<CombinationButton>(R.id.tv_friend_circle_permission))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(Action1<Void> {
            DynamicAuthorityFragment.start(mActivity,userInfoBean!!)
        })
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_go_check))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object:Action1<Void>{
            override fun call(t: Void?) {
                // The mode argument is 1 only for a request with status 0 and is_send false, and 0
                // otherwise. The type comes from the request, or else from `from`, with "default"
                // when that is empty. The id comes from the request, or else is 0.
                ApplyFriendActivity.start(mActivity,userInfoBean!!,if (requestFriend!=null&&requestFriend?.status==0&&!requestFriend?.is_send!!)1 else 0,requestFriend?.type?: (if (TextUtils.isEmpty(from)) "default" else from!!),requestFriend?.id?:0)
            }
        })
        RxView.clicks(requireView().findViewById<LinearLayout>(R.id.ll_dynamic_container))
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(object:Action1<Void>{
            override fun call(t: Void?) {
                userInfoBean?.let {
                    PersonalHomePageFragment.start(mActivity,it)
                }

            }
        })
        // Passes touches on the horizontal strip to ll_dynamic_container, so tapping the
        // thumbnails opens the personal home page like the rest of the row.
        requireView().findViewById<RecyclerView>(R.id.rv_dynamic_attach).setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return requireView().findViewById<LinearLayout>(R.id.ll_dynamic_container).onTouchEvent(event)
            }
        })
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_add_to_blacklist))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object:Action1<Void>{
                    override fun call(t: Void?) {
                        // Calls the presenter's addBlackList with user_id; the button label is
                        // only set in showUserInfo.
                        mPresenter.addBlackList(userInfoBean!!.user_id)
                    }
                })
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_chat))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object:Action1<Void>{
                    override fun call(t: Void?) {
                        userInfoBean?.let {
                            // Opens a P2P chat keyed by the user id as a string; nothing happens
                            // while no user is known.
                            ChatActivity.start(mActivity,it.user_id.toString(), SessionTypeEnum.P2P)
                        }


                    }
                })
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_chat_voice))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(object:Action1<Void>{
                    override fun call(t: Void?) {
                        showCallPopup()
                    }

                })
    }

    /**
     * Offers video call, voice call and cancel. Each choice dismisses the window after its action.
     */
    private fun showCallPopup() {

        popupWindow =  ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.chat_action_video_call))
                .item2Str(getString(R.string.chat_action_voice_call))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object:ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // Passes the NIM call type as its int value; startAvChat hands it on
                        // unchanged.
                        startAvChat(AVChatType.VIDEO.value)
                        popupWindow?.dismiss()
                    }
                })
                .item2ClickListener(object:ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        startAvChat(AVChatType.AUDIO.value)
                        popupWindow?.dismiss()
                    }
                })
                .bottomClickListener(object:ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        popupWindow?.dismiss()
                    }
                })
                .build()
        popupWindow?.show()

    }

    /**
     * 申请权限后发起音视频通话
     */
    private fun startAvChat(type: Int) {
        // All three permissions are requested together and the result arrives as one Boolean. On
        // true an outgoing call starts; on false a warning snackbar is shown.
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Action1<Boolean> {
                    override fun call(aBoolean: Boolean) {
                        if (aBoolean) {
                            userInfoBean?.let {
                                // Starts the outgoing call with the user id string, showName, the
                                // chosen type and a fixed 1.
                                AVChatActivity.startOutgoing(mActivity, it.user_id.toString(), it.showName, type, 1)
                            }


                        } else {
                            showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                        }
                    }

                })
    }

    /**
     * Builds one thread line: 13sp text in colorW3, 4dp top padding, reading sender name, a
     * full-width colon, then the body with emoticons replaced at 0.45 scale.
     */
    private fun createMessageView(messageItem: RequestFriendBean.RequestMessageBean): TextView {
        val user_Id = messageItem.user_id
        val textView = TextView(mActivity)
        textView.setTextColor(ContextCompat.getColor(mActivity,R.color.colorW3))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
        textView.setPadding(0,ConvertUtils.dp2px(mActivity,4f),0,0)
        textView.setIncludeFontPadding(false)
        // Messages whose user_id equals the current value of AppApplication.getMyUserId() are labelled "我";
        // any other message must carry a user.
        val name = if(user_Id!=null&&user_Id==AppApplication.getMyUserId()) "我" else messageItem.user!!.showName
        val message = SpannableStringBuilder(name).append("：").append(MoonUtil.replaceEmoticons(mActivity, messageItem.body, 0.45f, 0))
        textView.text = message
        return textView
    }

    /**
     * The request block is visible only when a request exists, the user is not a follower and
     * status is 0.
     */
    private fun updateRequestMessageView() {
        requireView().findViewById<LinearLayout>(R.id.ll_request_msg_container).visibility =
                if (requestFriend != null&&!userInfoBean?.isFollower!! && requestFriend?.status == 0) View.VISIBLE else View.GONE
        // This check ignores status, so a non-zero status request can fill a hidden list.
        if (requestFriend != null && !userInfoBean?.isFollower!! && requestFriend?.content != null && !requestFriend?.content!!.isEmpty()) {
            // showUserInfo can run twice, once from initView and again after the presenter's load.
            // Clearing first keeps the thread from being listed twice.
            requireView().findViewById<LinearLayout>(R.id.ll_msg_contaienr).removeAllViews()
            for (messageItem in requestFriend!!.content!!){
                requireView().findViewById<LinearLayout>(R.id.ll_msg_contaienr).addView(createMessageView(messageItem))
            }

            // The reply link only opens the input box; sending goes through onSendClick.
            requireView().findViewById<TextView>(R.id.tv_msg_reply).setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    showCommentView(true)
                }
            })
        }
    }

    /**
     * newInstance only attaches the bundle; onCreate reads the keys below.
     */
    companion object {
        fun newInstance(bundle: Bundle): UsersInformationFragment {
            val usersInformationFragment = UsersInformationFragment()
            usersInformationFragment.arguments = bundle
            return usersInformationFragment
        }
        const val bundleFrom = "bundle_from"
        /**
         * Java callers read this through a static getter. It returns the private bundleDataUser,
         * which starts as BUNDLE_USER_INFO and is never reassigned in this file.
         */
        @JvmStatic
        val bundleDataUserKey: String
            get() = bundleDataUser
        const val BUNDLE_USER_INFO = "bundle_data_user"
        private var bundleDataUser = BUNDLE_USER_INFO
        const val bundleDataUserAsk = "bundle_data_user_ask"
    }

    /**
     * Reads the arguments before any view exists, so initView can draw a user without waiting for
     * the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When no source key is present, `from` becomes "default".
            from = it.getString(bundleFrom, "default")
            requestFriend = it.getParcelable<RequestFriendBean>(bundleDataUserAsk)
            userInfoBean = it.getParcelable<UserInfoBean>(bundleDataUser)
            if (userInfoBean == null && requestFriend != null) {
                // Example: with no user in the arguments and a request whose is_send is true, the
                // profile shows targets; with is_send false it shows the request's user.
                userInfoBean = if (requestFriend!!.is_send) requestFriend!!.targets else requestFriend!!.user
            }

        }
    }
}
