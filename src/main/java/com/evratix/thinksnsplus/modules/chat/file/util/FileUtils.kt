/*
 * Builds file-browser entries for a directory and sorts file names into display categories by
 * suffix. Suffix lists come from string-array resources. Matching lowercases the file name and
 * checks it with endsWith against each entry. listFiles is the main path: every entry not starting
 * with a dot becomes a FileBrowseBean. Folders get a folder icon and a child count. Files get
 * their byte size, a readable size text from formatFileSize and an icon from getFileIconRes. Video
 * files are also opened briefly through getMediaPlayer to record duration and dimensions. No state
 * is kept between calls.
 */
package com.evratix.thinksnsplus.modules.chat.file.util

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.chat.file.FileBrowseBean
import com.evratix.thinksnsplus.modules.chat.file.FileVideo
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.JvmStatic

object FileUtils {

    /**
     * 判断是否图片类型的文件
     */
    @JvmStatic
    fun isPictureFile(context: Context, fileName:String):Boolean{
        val pictureTypes = context.resources.getStringArray(R.array.type_picture)
        var isPicture:Boolean = false
        for (picture in pictureTypes) {
            // The file name is lowercased but each resource entry is compared as written, so an
            // entry containing uppercase letters never matches. An empty array leaves the result
            // false.
            isPicture = fileName.toLowerCase().endsWith(picture)
            if (isPicture)
                break
        }
        return isPicture
    }

    /**
     * 判断是否视频类型的文件
     */
    @JvmStatic
    fun isVideoFile(context: Context, fileName:String):Boolean{
        val videoTypes = context.resources.getStringArray(R.array.type_video)
        var isVideo:Boolean = false
        for (video in videoTypes) {
            // Same suffix rule as isPictureFile; the loop stops at the first suffix that matches.
            isVideo = fileName.toLowerCase().endsWith(video)
            if (isVideo)
                break
        }
        return isVideo
    }

    fun listFiles(context: Context, filePath: String?): MutableList<FileBrowseBean> {
        val allFiles = mutableListOf<FileBrowseBean>()
        // A null path gives an empty list rather than an error.
        if (filePath == null)
            return allFiles

        val file = File(filePath)
        // File.listFiles returns null when the path is not a readable directory, so the let block
        // is skipped and the empty list is returned.
        val list = file.listFiles()
        list?.let {
            for (itFile in list) {

                val nowFile = FileBrowseBean(itFile.name)
                nowFile.setLastModified(itFile.lastModified())
                nowFile.setPath(itFile.absolutePath)
                // Names starting with a dot are skipped; the bean is built first but never added.
                if (!nowFile.getName().startsWith(".")) {
                    if (itFile.isDirectory) {
                        //文件夹
                        nowFile.setIconRes(R.mipmap.format_folder)
                        nowFile.setIsFolder(true)
                        // The child count is the raw listFiles size, so hidden entries are counted
                        // too. It is 0 when the folder cannot be read.
                        nowFile.setChildCount(itFile.listFiles()?.size ?: 0)
                    } else {
                        //文件
                        nowFile.setIsFolder(false)
                        nowFile.size = itFile.length()
                        nowFile.sizeText = formatFileSize(itFile.length())
                        nowFile.setIconRes(getFileIconRes(nowFile.getName(), context!!))
                        if (isVideoFile(context, nowFile.getName())) {
                            // The player is opened only to read duration, width and height, then
                            // released. When creation fails, the bean keeps no video info.
                            val mediaPlayer = getMediaPlayer(context, itFile);
                            if (mediaPlayer != null) {
                                val fileVideo = FileVideo(duration = mediaPlayer.getDuration().toLong(),
                                        width = mediaPlayer.getVideoWidth(),
                                        height = mediaPlayer.getVideoHeight())
                                nowFile.setVideo(fileVideo)
                                mediaPlayer.release()
                            }
                        }
                    }

                    // Entries keep the order that File.listFiles returns; nothing is sorted here.
                    allFiles.add(nowFile)
                }
            }
        }
        return allFiles
    }

    fun getMediaPlayer(context: Context, file: File): MediaPlayer? {
        var mediaPlayer: MediaPlayer? = null
        try {
            // MediaPlayer.create returns null when the media cannot be prepared, and a caught
            // exception also leaves null. A non-null player belongs to the caller, who must
            // release it.
            mediaPlayer = MediaPlayer.create(context, Uri.fromFile(file))
        } catch (localIllegalArgumentException: Exception) {
            localIllegalArgumentException.printStackTrace()
        }
        return mediaPlayer
    }

    fun getFileIconRes(fileName: String, context: Context): Int {
        // Categories are tested in this order and the first array with a matching suffix wins. A
        // suffix listed in both type_music and type_video therefore gets the music icon. ".txt"
        // and ".pdf" are checked only after every array. Example: "Report.PDF" lowercases to
        // "report.pdf" and gets format_pdf unless an earlier array lists that suffix.
        if (matchesAny(fileName, context.resources.getStringArray(R.array.type_music))) {
            return R.mipmap.format_music
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_video))) {
            return R.mipmap.format_media
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_picture))) {
            return R.mipmap.format_picture
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_document))) {
            return R.mipmap.format_document
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_compress))) {
            return R.mipmap.format_compress
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_application))) {
            return R.mipmap.format_app
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_word))) {
            return R.mipmap.format_word
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_excel))) {
            return R.mipmap.format_excel
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_ppt))) {
            return R.mipmap.format_ppt
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_flash))) {
            return R.mipmap.format_flash
        } else if (matchesAny(fileName, context.resources.getStringArray(R.array.type_html))) {
            return R.mipmap.format_html
        } else if (fileName.toLowerCase(Locale.getDefault()).endsWith(".txt")) {
            return R.mipmap.format_text
        } else if (fileName.toLowerCase(Locale.getDefault()).endsWith(".pdf")) {
            return R.mipmap.format_pdf
        } else {
            return R.mipmap.format_unkown
        }
    }

    fun formatFileSize(sizeByte:Long):String{

        val sizeDouble: Double = sizeByte.toDouble()
        var retSize:Double = 0.0
        // Sizes under 1024 keep Double formatting, so 512 becomes "512.0B".
        if (sizeDouble < 1024){
            return sizeDouble.toString() + "B"
        }
        // Rounding mode 1 is ROUND_DOWN, so each step truncates to two decimals and the next step
        // divides the truncated value. Example: 5,000,000 bytes gives 4882.81 KB, then 4.76MB.
        retSize = BigDecimal(sizeDouble / 1024).setScale(2, 1).toDouble()
        if (retSize < 1024){
            return retSize.toString() + "KB"
        }

        retSize = BigDecimal(retSize / 1024).setScale(2, 1).toDouble()
        if (retSize < 1024){
            return retSize.toString() + "MB"
        }
        // GB is the largest unit, so bigger sizes are shown as GB values of 1024 or more.
        return (BigDecimal(retSize/1024).setScale(2, 1).toDouble()).toString() + "GB"

    }

    fun matchesAny(filename: String, regex: Array<String>): Boolean {
        var match = false
        for (thisFilenameFilter in regex) {

            // Despite the parameter name, each entry is a plain suffix compared with endsWith, not
            // a pattern. The first hit ends the loop, and an empty array gives false.
            match = filename.toLowerCase().endsWith(thisFilenameFilter)
            if (match)
                break
        }
        return match
    }
}
