/*
 * Lets the user edit a friend's remark name, remark phone numbers, bio and one card picture, then
 * submit them through the presenter. onCreate takes the user from the arguments, and initView
 * swaps in the stored copy from the presenter, fills the fields and builds up to five phone rows.
 * Edits enable the toolbar's Done button, and a throttled tap opens a popup that picks a photo
 * from the gallery or the camera; getPhotoSuccess keeps the first image's URL in picUrl. Done
 * calls buildRequestBean, which reads the fields, the non-blank phone rows in phoneViews and
 * picUrl. phoneViews mirrors the rows added to ll_phone_container, and the icon on each row
 * switches between add and remove.
 */
package com.evratix.thinksnsplus.modules.users.remark

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.impl.imageloader.glide.GlideImageConfig
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.request.FriendInfoRequestBean
import kotlinx.android.synthetic.main.fragment_add_user_remark_tag.*
import kotlinx.android.synthetic.main.item_friend_phone.view.*
import java.util.concurrent.TimeUnit
import rx.functions.Action1

/**
 *
 * @Describe  用户添加备注标签和名片
 */
class AddUserRemarkTagFragment : TSFragment<AddUserRemarkTagContract.Presenter>(), AddUserRemarkTagContract.View
        , PhotoSelectorImpl.IPhotoBackListener {
    private var userInfo: UserInfoBean? = null    // 用户信息
    private var actionPopup: ActionPopupWindow? = null
    // 选择图片
    private var photoSelector: PhotoSelectorImpl? = null
    private var picUrl: String? = null
    private var phoneViews: MutableList<View>? = null   // 电话

    companion object {
        /**
         * Caps the phone rows; addPhoneInput, the row icon toggle and createPhoneView all check
         * against it.
         */
        const val maxPhoneCount = 5//最大输入电话号数量
        const val userKey = "user"         //用户
        fun newInstance(bundle: Bundle): AddUserRemarkTagFragment {
            val fragment = AddUserRemarkTagFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Puts the user into the activity's extras under userKey as a Parcelable; onCreate reads
         * that same key back from the fragment arguments.
         */
        fun start(context: Context, userInfoBean: UserInfoBean) {
            context.startActivity(Intent(context, AddUserRemarkTagActivity::class.java).apply {
                putExtra(userKey, userInfoBean as Parcelable)
            })
        }
    }

    override fun setRightClick() {
        mPresenter.saveFriendExtraInfo(buildRequestBean())
    }

    // Needs userInfo and phoneViews to be set already, by onCreate and initView. Phone rows are
    // trimmed and blank ones are dropped, so rows "123 ", "" and " " give ["123"]. A null picUrl
    // is sent as "".
    private fun buildRequestBean(): FriendInfoRequestBean {
        val requestBean = FriendInfoRequestBean()
        requestBean.target = userInfo!!.user_id
        requestBean.remake = et_remark.text.toString()
        val temp = mutableListOf<String>()
        phoneViews!!.forEach {
            it.et_input_phone.text.toString().trim().apply {
                if (isNotBlank()) {
                    temp.add(this)
                }
            }
        }
        requestBean.remake_phone = temp
        requestBean.remake_bio = et_desc.text.toString()
        requestBean.remake_pic = picUrl ?: ""
        return requestBean
    }

    override fun userToolBarRightActionButton(): Boolean {
        return true
    }

    override fun setCenterTitle() = getString(R.string.add_remark_and_tag)

    override fun setRightTitle() = getString(R.string.compete)

    override fun getBodyLayoutId() = R.layout.fragment_add_user_remark_tag

    // The Done button starts disabled, and the text-change listeners in bindListeners enable it.
    override fun initDefaultToolBar(toolBarContainer: View?) {
        super.initDefaultToolBar(toolBarContainer)
        // 默认禁用完成按钮
        mToolbarRight.isEnabled = false
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        photoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 1))
                .build()
                .photoSelectorImpl()

        phoneViews = mutableListOf()
        // Only runs when a user came in the arguments. The presenter returns the locally stored
        // user, or this screen's own user if none is stored.
        userInfo?.apply {
            userInfo = mPresenter.getUserInfo(user_id)
            userInfo?.apply {
                et_remark.setText(remake ?: "")
                et_desc.setText(remake_bio ?: "")
                if (!remake_phone.isNullOrEmpty()) {
                    // Saved numbers replace the default layout rows. Before each new row is added,
                    // the previous last row's icon is set to remove, so only the newest row keeps
                    // the add icon.
                    ll_phone_container.removeAllViews()
                    remake_phone.forEach {
                        if (ll_phone_container.childCount > 0) ll_phone_container.getChildAt(ll_phone_container.childCount - 1).iv_edit_phone.setImageResource(R.mipmap.reduce_number)
                        ll_phone_container.addView(createPhoneView(it))
                    }
                }
            }
        }
        // Makes sure there is always at least one empty row to type into.
        if (ll_phone_container.childCount == 0) {
            addPhoneInput()
        }
        bindListeners()
    }

    //绑定点击事件
    private fun bindListeners() {

        // Any change to the bio, remark or tag text enables Done.
        RxTextView.textChanges(et_desc).subscribe { mToolbarRight.isEnabled = true }
        RxTextView.textChanges(et_remark).subscribe { mToolbarRight.isEnabled = true }
        RxTextView.textChanges(tv_tag).subscribe { mToolbarRight.isEnabled = true }

        // 选择名片
        RxView.clicks(fl_extra_card_container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    createActionPopup()
                    actionPopup!!.show()
                }

    }

    // 创建 拍照popup
    private fun createActionPopup() {
        // The popup is built once and then reused on later taps.
        if (actionPopup != null) return
        actionPopup = ActionPopupWindow.builder()
                .item1Str(getString(R.string.choose_from_photo))
                .item2Str(getString(R.string.choose_from_camera))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        photoSelector!!.getPhotoListFromSelector(1, null)
                        actionPopup!!.hide()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        // 打开相机权限
                        mRxPermissions.request(Manifest.permission.CAMERA).subscribe(object : Action1<Boolean> {
                            override fun call(granted: Boolean) {
                                // 已授予则拍照，否则提示开启权限
                                if (granted) {
                                    photoSelector!!.getPhotoFromCamera(null)
                                } else {
                                    showSnackWarningMessage(getString(R.string.please_open_camera_permisssion))
                                }

                            }
                        })
                        actionPopup!!.hide()
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        actionPopup!!.hide()
                    }
                })
                .build()
    }

    // 添加电话号码
    private fun addPhoneInput() {
        // Quietly does nothing once the cap is reached.
        if (ll_phone_container.childCount >= maxPhoneCount) {
            return
        }
        ll_phone_container.addView(createPhoneView())
    }

    // 创建电话号码输入view
    private fun createPhoneView(number: String = ""): View {
        // Inflated with no parent, so the caller has to add it to ll_phone_container. It is still
        // added to phoneViews here.
        val phoneView = mLayoutInflater.inflate(R.layout.item_friend_phone, null, false)
        // 添加输入框
        phoneView.iv_edit_phone.setOnClickListener {
            // 添加输入框
            val currentPhoneCount = ll_phone_container.childCount   // 当前电话
            // The icon adds a row only when this row is the last one and the count is below the
            // cap; otherwise it removes this row. For example, with 3 rows, tapping row 3 sets its
            // icon to remove and adds row 4. Tapping row 1 removes it and gives the new last row
            // the add icon again. At 5 rows, tapping the last row removes it.
            if (currentPhoneCount < maxPhoneCount && ll_phone_container.indexOfChild(phoneView) == currentPhoneCount - 1) {
                phoneView.iv_edit_phone.setImageResource(R.mipmap.reduce_number)
                addPhoneInput()
            } else {
                // The last remaining row is never removed.
                if (phoneViews!!.size > 1) {
                    ll_phone_container.removeView(phoneView)
                    phoneViews?.remove(phoneView)
                    phoneViews?.get(phoneViews!!.size-1)?.apply {
                        iv_edit_phone?.setImageResource(R.mipmap.add_phonenumber)

                    }
                }


            }
        }
        phoneView.et_input_phone.setText(number)
        phoneViews?.add(phoneView)
        // The fifth row gets the remove icon, because tapping it can no longer add a row.
        if (phoneViews!!.size == maxPhoneCount) {
            phoneView.iv_edit_phone.setImageResource(R.mipmap.reduce_number)
        }
        return phoneView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, it: Intent?) {
        super.onActivityResult(requestCode, resultCode, it)
        // Hands the gallery or camera result to the selector, which then calls getPhotoSuccess or
        // getPhotoFailure.
        photoSelector?.onActivityResult(requestCode, resultCode, it)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            userInfo = getParcelable(userKey)
        }
    }

    // Throws if no user came in the arguments; the presenter relies on this for its fallback and
    // for the save.
    override fun getUserInfo(): UserInfoBean {
        return userInfo!!
    }

    override fun finishActivity() {
        mActivity.finish()
    }

    override fun getPhotoSuccess(photoList: MutableList<ImageBean>?) {
        // Only the first image is used. Its URL is kept for the request and shown in the card
        // view, with a placeholder while loading and on error.
        if (photoList!!.isNotEmpty()) {
            picUrl = photoList[0].imgUrl
            AppApplication.AppComponentHolder.getAppComponent().imageLoader().loadImage(context, GlideImageConfig.builder()
                    .url(picUrl)
                    .imagerView(iv_extra_card)
                    .placeholder(R.drawable.shape_default_image)
                    .errorPic(R.drawable.shape_default_image)
                    .build())

        }
    }

    override fun getPhotoFailure(errorMsg: String?) {
        showSnackErrorMessage(errorMsg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
