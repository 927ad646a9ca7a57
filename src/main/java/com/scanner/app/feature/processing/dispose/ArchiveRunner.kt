package com.scanner.app.feature.processing.dispose

import app.archive.model.ArchiveInfo
import app.archive.model.ArchiveRequest
import app.archive.model.RequestFileInfo
import app.archive.task.AddFilesTask
import app.archive.task.ArchiveTask
import app.event.EventBusHelper
import android.graphics.BitmapFactory
import app.garririo.cut.BitmapCache
import app.garririo.cut.CutImageProcessor
import app.util.BitmapUtils
import com.cf.scan.core.Scanner
import com.cf.scan.img.utils.ImageProcessUtils
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.photograph.PictureBean
import com.cf.scan.repo.filecore.FileType

/**
 * Puts edited pictures into the local archive (ImgDisposeUtil).
 */
class ArchiveRunner {

    /** Makes sure the picture's edit image exists. */
    fun prepare(bean: PictureBean) {
        if (bean.cutShape.editPath.isNullOrEmpty()) {
            CutImageProcessor.prepareBitmap(bean)
        }
    }

    /**
     * Archives the edit images as one new archive of the type, synchronously. When name (the
     * archive id of the caller) is given, the images are added to that archive instead.
     */
    fun save(fileType: FileType, beans: ArrayList<PictureBean>, name: String?): ArchiveTask.ArchiveResult {
        if (!name.isNullOrEmpty()) return add(name, beans)
        val info = ArchiveInfo.ArchiveInfoBuilder().apply {
            setFileType(fileType)
            beans.forEach {
                prepare(it)
                addFile(RequestFileInfo(shownPath(it), null))
            }
        }.build()
        return ArchiveTask(info).load()
    }

    /** Adds the edit images to the archive and posts the added files to the document screen. */
    private fun add(archiveId: String, beans: ArrayList<PictureBean>): ArchiveTask.ArchiveResult {
        val request = ArchiveRequest(ArchiveRequest.ArchiveRequestBuilder().apply {
            this.archiveId = archiveId
            beans.forEach {
                prepare(it)
                files.add(RequestFileInfo(shownPath(it), null))
            }
        })
        val added = AddFilesTask(request).load() ?: return ArchiveTask.ArchiveResult(false, null)
        EventBusHelper.postEvent("camera_result_for_doc_edit", added.addedFileList)
        return ArchiveTask.ArchiveResult(true, ArchiveResponse(added.type, archiveId, added.addedFileList))
    }

    /**
     * The page as the preview shows it: the filtered (or adjusted) preview bitmap, turned by the
     * shape's rotation, written next to the edit image; the edit image itself when nothing changed.
     */
    private fun shownPath(bean: PictureBean): String {
        val shape = bean.cutShape
        val shown = BitmapCache.getBitmap(bean.getPreviewPath())
            ?.takeIf {
                shape.filterType != Scanner.FilterType.FILTER_NONE || shape.adjustChanged ||
                    shape.contrast != 0.5f || shape.luminance != 0.5f || shape.refined != 0f
            }
        if (shown == null && shape.rotation % 360 == 0) return shape.editPath
        val bitmap = shown ?: BitmapFactory.decodeFile(shape.editPath) ?: return shape.editPath
        val path = shape.editPath + "_saved.jpg"
        ImageProcessUtils.saveBitmap(BitmapUtils.rotate(bitmap, shape.rotation % 360, bitmap.width / 2f, bitmap.height / 2f), path)
        return path
    }
}
