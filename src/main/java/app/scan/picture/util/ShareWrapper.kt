/*
 * Opens a ShareSheet, either for a list of scanned files or for a single file path. Each method
 * sets the source id, share type, data and offered actions before calling show(). The file list is
 * shared as an image archive with WeChat, QQ, album, PDF and system share actions, while a path
 * gets save-to-external and system share.
 */
package app.scan.picture.util

import android.content.Context
import app.share.ShareSheet
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.share.model.ActionName
import com.cf.scan.share.model.ShareType

internal class ShareWrapper {

    fun shareFiles(
        context: Context,
        fileInfoList: List<ResponseFileInfo>,
        sourceId: Int,
    ) {
        // An empty list throws IllegalArgumentException instead of showing an empty sheet.
        if (fileInfoList.isEmpty()) {
            throw IllegalArgumentException("ShareWrapper file info list empty")
        }

        // One file and several files currently get the same archive type and the same five
        // actions.
        if (fileInfoList.size > 1) {
            ShareSheet.Builder(context).apply {
                shareSheet.sourceId = sourceId
                setShareType(ShareType.IMAGE_ARCHIVE)
                setArchiveData(fileInfoList)
                addAction(ActionName.SHARE_BY_WECHAT)
                addAction(ActionName.SHARE_BY_QQ)
                addAction(ActionName.SAVE_TO_ALBUM)
                addAction(ActionName.EXPORT_AS_PDF)
                addAction(ActionName.SHARE_BY_ANDROID)
                show()
            }
        } else {
            ShareSheet.Builder(context).apply {
                shareSheet.sourceId = sourceId
                setShareType(ShareType.IMAGE_ARCHIVE)
                setArchiveData(fileInfoList)
                addAction(ActionName.SHARE_BY_WECHAT)
                addAction(ActionName.SHARE_BY_QQ)
                addAction(ActionName.SAVE_TO_ALBUM)
                addAction(ActionName.EXPORT_AS_PDF)
                addAction(ActionName.SHARE_BY_ANDROID)
                show()
            }
        }
    }

    fun shareFile(
        context: Context,
        filePath: String,
        sourceId: Int
    ) {
        ShareSheet.Builder(context).apply {
            shareSheet.sourceId = sourceId
            setShareType(ShareType.FILE)
            // String data can't be combined with an archive share
            if (shareSheet.shareType == ShareType.IMAGE_ARCHIVE) {
                throw IllegalArgumentException("You can't set String data for ARCHIVE share type")
            }
            // The path is set as shareTarget instead of archive data, which matches the FILE type
            // set above.
            shareSheet.shareTarget = filePath
            addAction(ActionName.SAVE_TO_EXTERNAL)
            addAction(ActionName.SHARE_BY_ANDROID)
            show()
        }
    }
}
