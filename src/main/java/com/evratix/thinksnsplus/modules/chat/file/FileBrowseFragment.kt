/*
 * Lets the user browse folders under two storage roots and pick files to return to the calling
 * activity. initView fills bottomPathMap with both roots, starts on the second, and seeds
 * pathList, which works as a navigation stack: tapping a folder pushes its path, back pops it, and
 * picking a root in the bottom popup resets the stack to that root. Every navigation sets
 * currentPath and then calls loadFiles, which passes the path to the presenter. Selection state
 * lives in the presenter, which reports changes through updateRightEnableAndText, and the send
 * button returns the presenter's selected files as the activity result.
 */
package com.evratix.thinksnsplus.modules.chat.file

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.fordownload.TSListFragmentForDownload
import com.evratix.thinksnsplus.modules.chat.nim.init.NimSDKOptionConfig
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class FileBrowseFragment : TSListFragmentForDownload<FileBrowseContract.Presenter, FileBrowseBean>(), FileBrowseContract.View {

    /**
     * Kept so onDestroy can dismiss it; a new one is built each time the bottom bar is tapped.
     */
    var popupWindow: ActionPopupWindow? = null


    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_file_browser
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun userToolBarRightActionButton(): Boolean {
        return true
    }


    /**
     * Maps a display title to a root directory; LinkedHashMap keeps insertion order, so
     * bottomTitles index 0 is the app storage root and index 1 the external storage root, which
     * showBottomPopup relies on.
     */
    val bottomPathMap = LinkedHashMap<String, String>()
    var bottomTitle = ""
    var currentPath = ""
    var bottomTitles: List<String> = ArrayList()
    /**
     * Stack of visited directories: its first entry is the current root and its last entry equals
     * currentPath.
     */
    var pathList: ArrayList<String> = ArrayList<String>()

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return object : CommonAdapter<FileBrowseBean>(mActivity, R.layout.item_file_browse, mListDatas) {
            override fun convert(holder: ViewHolder?, t: FileBrowseBean?, position: Int) {
                t?.apply {
                    holder?.apply {
                        // Folders show their file count and hide the selection control; files show
                        // size and modified date plus a check icon that follows isSelect().
                        setImageDrawable(R.id.iv_file_type, ContextCompat.getDrawable(mContext, getIcon()))
                                .setText(R.id.tv_file_name, getFileName())
                                .setText(R.id.tv_file_secondary_text, if (isDirectory()) "文件：${getFileCount()}" else "${getFileSize()}  ${TimeUtils.getYeayMonthDay(t.getModifiedTime())}")
                                .setImageResource(R.id.iv_select, if (t.isSelect()) R.mipmap.msg_box_choose_now else R.mipmap.msg_box_choose_before)
                                .setVisible(R.id.group_select, if (isDirectory()) View.GONE else View.VISIBLE)
                                .setOnClickListener(R.id.iv_select, View.OnClickListener {
                                    // Selection is kept by the presenter, not by the adapter.
                                    mPresenter.selectFile(t, position)
                                })
                        convertView.setOnClickListener {

                            // Child path of the tapped row, e.g. currentPath "/storage/emulated/0"
                            // and name "Download" give "/storage/emulated/0/Download".
                            val path = "$currentPath${File.separator}${t.getFileName()}"
                            LogUtils.d("onItemClick path: $path")
                            if (t.isDirectory()) {
                                // Pushing before loading lets onBackPressed return to the parent
                                // folder.
                                pathList.add(path)
                                currentPath = path
                                loadFiles()
                            } else {
                                openFile(t)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        loadFiles()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        val appName = getString(R.string.app_name) + "文件"
        bottomPathMap[appName] = NimSDKOptionConfig.buildSDKOptions(mActivity).sdkStorageRootPath + "/file"
        val internalSDCardDir = Environment.getExternalStorageDirectory()
        bottomPathMap["手机存储"] = internalSDCardDir.path
        bottomTitles = bottomPathMap.keys.toList()
        // Starts on the second key, the external storage root.
        bottomTitle = bottomTitles[1]

        requireView().findViewById<TextView>(R.id.tv_bottom_bar).text = bottomTitle

        currentPath = bottomPathMap[bottomTitle] ?: ""
        pathList.add(currentPath)

        // throttleFirst drops further taps for one second, so a quick double tap cannot build two
        // popups.
        RxView.clicks(requireView().findViewById<TextView>(R.id.tv_bottom_bar))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    showBottomPopup()
                }
        // Send stays disabled until the presenter reports at least one selected file.
        mToolbarRight.isEnabled = false

    }

    override fun setCenterTitle(): String {
        return "选择文件"
    }

    override fun onBackPressed() {
        // 相对路径 记录路径
        LogUtils.d("pathList size: ${pathList.size}  $pathList")
        // Example: [root, root/a, root/a/b] becomes [root, root/a] and root/a is reloaded; with
        // only the root left, back closes the activity.
        if (pathList.size > 1) {
            pathList.removeAt(pathList.size - 1)
            currentPath = pathList[pathList.size - 1]
            loadFiles()
        } else {
            mActivity.finish()
        }

    }


    override fun onDestroy() {
        // Dismissed before teardown so the popup is not left showing after the fragment is
        // destroyed.
        dismissPop(popupWindow)
        super.onDestroy()
    }

    private fun showBottomPopup() {
        popupWindow = ActionPopupWindow.builder()
                .item1Str(bottomTitles[0])
                .item2Str(bottomTitles[1])
                .item1ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        requireView().findViewById<TextView>(R.id.tv_bottom_bar).text = bottomTitles[0]
                        popupWindow?.hide()
                        currentPath = bottomPathMap[bottomTitles[0]] ?: ""
                        // Switching roots discards the old history, so back from here closes the
                        // activity instead of returning to the other root.
                        pathList.clear()
                        pathList.add(currentPath)
                        loadFiles()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ItemClickListener {
                    override fun onItemClicked() {
                        popupWindow?.hide()
                        requireView().findViewById<TextView>(R.id.tv_bottom_bar).text = bottomTitles[1]
                        currentPath = bottomPathMap[bottomTitles[1]] ?: ""
                        pathList.clear()
                        pathList.add(currentPath)
                        loadFiles()

                    }
                })
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .build()
                ?.apply {
                    // Sets the activity window to 80% alpha while the popup shows near the bottom,
                    // 90dp up from the edge.
                    val lp = mActivity.window.attributes
                    lp.alpha = 0.8f
                    mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    mActivity.window.attributes = lp
                    showAtLocation(contentView, Gravity.BOTTOM, 0, ConvertUtils.dp2px(mActivity, 90f))
                }

    }

    override fun setRightClick() {
        super.setRightClick()
        val intent = Intent()
        val selectFiles = mPresenter.getSelectFiles()
        // The caller reads the selection under the key "bundle_select_files".
        intent.putParcelableArrayListExtra("bundle_select_files", selectFiles)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    override fun setRightTitle(): String {
        return getString(R.string.send)
    }

    override fun updateRightEnableAndText(selectFileList: ArrayList<FileBrowseBean>) {
        // Called by the presenter after the selection changes; the label includes the selected
        // count.
        mToolbarRight.isEnabled = selectFileList.isNotEmpty()
        setRightText("${getString(R.string.send)}(${selectFileList.size}/9)")
    }


    fun loadFiles() {
        // The list is not changed here; the presenter reads the directory at currentPath.
        mPresenter.readFiles(mActivity, currentPath)
    }

    /**
     * Opens a file with the X5 file reader.
     */
    private fun openFile(bean: FileBrowseBean) {
        // Opens the file in the Tencent X5 SDK reader; the callback result is only logged.
        QbSdk.openFileReader(mActivity, bean.getFilePath(), null, ValueCallback<String> {
            LogUtils.d("openFile: $it")
        })
    }


}
