package com.scanner.app.feature.processing.dispose

import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.garririo.cut.CutImageProcessor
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
     * Archives the edit images as one new archive of the type, synchronously. name (the event mode
     * or archive path of the caller) is not used by the archive.
     */
    fun save(fileType: FileType, beans: ArrayList<PictureBean>, name: String?): ArchiveTask.ArchiveResult {
        val info = ArchiveInfo.ArchiveInfoBuilder().apply {
            setFileType(fileType)
            beans.forEach {
                prepare(it)
                addFile(RequestFileInfo(it.cutShape.editPath, null))
            }
        }.build()
        return ArchiveTask(info).load()
    }
}
