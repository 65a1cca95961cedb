/*
 * Renders a chat bubble for a NIM file message. It places an icon and display name according to
 * message direction, and shows a status line that is either the size, a transfer progress bar, or
 * the size with a downloaded/not-downloaded label. inflateContentView fills the view fields, and
 * bindContentView reads them and caches the attachment that onItemClick and the download callbacks
 * use later. Tapping opens the local copy in the QbSdk file reader if it exists; otherwise it
 * starts a download with this holder as the RequestCallback. On success the file is renamed after
 * its display name, the path and message status are updated, and the label is refreshed.
 */
package com.evratix.thinksnsplus.modules.chat.nim.viewholder

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.util.file.AttachmentStore
import com.netease.nim.uikit.common.util.file.FileUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.tencent.smtt.sdk.QbSdk
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.chat.file.util.FileRenameUtils
import com.evratix.thinksnsplus.modules.chat.file.util.FileUtils

/**
 * The holder is its own download callback, so it receives the result of any download started from
 * its onItemClick.
 */
class MsgViewHolderFile(adapter: BaseMultiItemFetchLoadAdapter<Any, BaseViewHolder>) : MsgViewHolderBase(adapter), RequestCallback<Void> {

    /**
     * All views stay null until inflateContentView runs, and every use goes through ?., so a
     * missing view is skipped instead of crashing.
     */
    private var iconImage: ImageView? = null
    private var nameLabel: TextView? = null
    private var statusLabel: TextView? = null
    private var progressBar: ProgressBar? = null
    private var detailLayout: ConstraintLayout? = null
    /**
     * Attachment of the currently bound message, shared by binding, click handling and the
     * download callback; it is null before the first bind.
     */
    private var attachment: FileAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.nim_message_item_file
    }

    override fun bindContentView() {
        // Throws ClassCastException if the message carries any other attachment type, so this
        // holder must only be bound to file messages.
        val attach = message.attachment as FileAttachment
        this.attachment = attach

        val fileAttach = this.attachment
        val filePath = fileAttach!!.path

        layoutByDirection()
        bindFileInfo()

        // A non-empty path means a local copy is recorded, so only the size is shown and the
        // transfer status is ignored.
        if (!TextUtils.isEmpty(filePath)) {
            showFileSize()
        } else {
            val status = message.attachStatus
            when (status) {
                AttachStatusEnum.def -> showDownloadState()

                AttachStatusEnum.transferring -> {
                    statusLabel?.visibility = View.GONE
                    progressBar?.visibility = View.VISIBLE
                    // The adapter's progress fraction is scaled by 100 and truncated, e.g. 0.375
                    // becomes 37.
                    val progress = (msgAdapter.getProgress(message) * 100).toInt()
                    progressBar?.progress = progress
                }

                // Failed and finished transfers show the same label. Downloaded versus not
                // downloaded comes from whether the local copy exists, not from the status.
                AttachStatusEnum.fail, AttachStatusEnum.transferred -> showDownloadState()

                else -> {
                }
            }

        }
    }

    override fun inflateContentView() {
        detailLayout = view.findViewById(R.id.message_item_file_detail_layout)
        iconImage = view.findViewById(R.id.message_item_file_icon_image)
        nameLabel = view.findViewById(R.id.message_item_file_name_label)
        statusLabel = view.findViewById(R.id.message_item_file_status_label)
        progressBar = view.findViewById(R.id.message_item_file_transfer_progress_bar)
    }

    override fun rightBackground(): Int {
        return R.mipmap.nim_message_right_white_bg
    }

    override fun onItemClick() {
        val attach = attachment

        if (attach != null) {
            val attachStr = message.attachStr
            LogUtils.d("received message attach: $attachStr  msg: ${message.attachStatus}")
            // The local copy (sent, or downloaded and renamed) is at path.
            if (AttachmentStore.isFileExist(attach.path)) {
                // The callback only logs the reader's result string.
                QbSdk.openFileReader(context, attach.path, null) { s -> LogUtils.d("openFile: $s") }
            } else {
                // Passing this holder routes the result to onSuccess, onFailed or onException.
                downloadAttachment(this)
            }
        }
    }

    override fun onSuccess(v: Void?) {
        if (attachment != null) {
            LogUtils.d("it.path:  " + attachment!!.path)
            // Renames the downloaded file after its display name; an empty result leaves the
            // stored path unchanged.
            val newPathName = FileRenameUtils.renameAndGetPath(attachment!!.path, attachment!!.displayName, true)
            LogUtils.d("rename path:  $newPathName")
            if (!TextUtils.isEmpty(newPathName)) {
                // 使用改名后的路径
                attachment!!.path = newPathName
            }
            // 更新消息状态
            NIMClient.getService(MsgService::class.java)
                    .updateIMMessageStatus(message)
        }
        // Runs even when attachment is null, so the label reflects whether a file now exists at
        // the stored path.
        showDownloadState()
    }

    override fun onFailed(i: Int) {}

    override fun onException(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * Returns early if the layout is not yet inflated. Both views' start and end constraints are
     * cleared first because a recycled holder may be rebound with the other direction, and the old
     * anchors and margin would otherwise remain. For received messages the icon sits at the
     * parent's start with the name to its right. Sent messages are mirrored, and the
     * spacing_normal margin always goes on the icon side that faces the name.
     */
    private fun layoutByDirection() {
        val detailLayout = detailLayout ?: return
        val constraintSet = ConstraintSet().apply { clone(detailLayout) }
        constraintSet.clear(R.id.message_item_file_icon_image, ConstraintSet.START)
        constraintSet.clear(R.id.message_item_file_icon_image, ConstraintSet.END)
        constraintSet.clear(R.id.message_item_file_name_label, ConstraintSet.START)
        constraintSet.clear(R.id.message_item_file_name_label, ConstraintSet.END)
        if (isReceivedMessage) {
            constraintSet.connect(R.id.message_item_file_icon_image, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.message_item_file_icon_image, ConstraintSet.END, R.id.message_item_file_name_label, ConstraintSet.START)
            constraintSet.connect(R.id.message_item_file_name_label, ConstraintSet.START, R.id.message_item_file_icon_image, ConstraintSet.END)
            constraintSet.connect(R.id.message_item_file_name_label, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.setMargin(R.id.message_item_file_icon_image, ConstraintSet.END, context.resources.getDimensionPixelSize(R.dimen.spacing_normal))
        } else {
            constraintSet.connect(R.id.message_item_file_icon_image, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.message_item_file_icon_image, ConstraintSet.START, R.id.message_item_file_name_label, ConstraintSet.END)
            constraintSet.connect(R.id.message_item_file_name_label, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.message_item_file_name_label, ConstraintSet.END, R.id.message_item_file_icon_image, ConstraintSet.START)
            constraintSet.setMargin(R.id.message_item_file_icon_image, ConstraintSet.START, context.resources.getDimensionPixelSize(R.dimen.spacing_normal))
        }
        detailLayout.setConstraintSet(constraintSet)

    }

    private fun bindFileInfo() {
        attachment?.let {
            iconImage?.setImageResource(FileUtils.getFileIconRes(it.displayName, context))
            nameLabel?.text = it.displayName
        }
    }

    /**
     * Builds the size, two spaces, then the downloaded or not-downloaded label. The label depends
     * on whether a file exists at the attachment path, not on the attach status. A null attachment
     * shows a zero size.
     */
    private fun showDownloadState() {
        statusLabel?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE

        val sb = StringBuilder()
        sb.append(FileUtil.formatFileSize(attachment?.size ?: 0L))
        sb.append("  ")
        if (AttachmentStore.isFileExist(attachment?.path)) {
            sb.append(context.getString(R.string.file_transfer_state_downloaded))
        } else {
            sb.append(context.getString(R.string.file_transfer_state_undownload))
        }

        statusLabel?.text = sb.toString()
    }

    /**
     * Used when a local path is known: it shows only the formatted size and hides the progress
     * bar.
     */
    private fun showFileSize() {
        statusLabel?.visibility = View.VISIBLE
        statusLabel?.text = FileUtil.formatFileSize(attachment?.size ?: 0L)
        progressBar?.visibility = View.GONE
    }


}
