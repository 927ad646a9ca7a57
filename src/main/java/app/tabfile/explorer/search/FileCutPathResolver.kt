/*
 * Finds the image path to show for a file or for a group of files. A single file maps to its
 * thumbnail, which is created when it is missing. A list maps to its most recent entry, using the
 * edited path stored in the cut-shape preferences, or the entry's own file when that path is
 * absent or invalid.
 */
package app.tabfile.explorer.search

import app.storage.PrefsStore
import app.archive.model.NameResolver
import app.file.manager.FileManager
import app.common.tools.text.TextBuilder
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx
import com.cf.scan.repo.bean.FileInfoBean
import com.google.gson.Gson
import infoc.report.InfocUtils
import java.io.File

class FileCutPathResolver : NameResolver {

    override fun fileNameFor(file: File): String? {
        // The result is null when no thumbnail file can be derived. Otherwise it is the existing
        // thumbnail's path or what createThumbnail returns.
        val filePathname = InfocUtils.getThumbnailFile(file)?.let {
            if (it.exists()) it.absolutePath else InfocUtils.createThumbnail(file)
        }
        return filePathname
    }

    override fun archiveNameFor(list: List<FileInfoBean>): String? {
        var fileName: String? = null
        // An empty list leaves fileName null.
        list.maxByOrNull { it.lastTime }?.let { fileInfo ->
            val immutableProp = GCoreWrapper.getInstance().featureHelper
            // The cut shape is stored as JSON under the file id
            val json = PrefsStore("new_cut_shape").getString(fileInfo.fileId, "")
            // Gson yields null for an empty string, so a file with no stored shape gets a default
            // CutShapeEx.
            val newCutShapeEx = Gson().fromJson(json, CutShapeEx::class.java) ?: CutShapeEx()
            fileName = newCutShapeEx.editPath
            if (fileName == null || !TextBuilder.isPathValid(fileName)) {
                fileName = FileManager.getFile(fileInfo.fileId).absolutePath
            }
        }
        return fileName
    }
}
