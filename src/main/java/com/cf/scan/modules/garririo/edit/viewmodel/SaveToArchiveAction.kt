/*
 * Background work for archiving that passes the picture list and the optional archive id to
 * ImgDisposeUtil.saveArchive and returns its ArchiveResult unchanged.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

import app.archive.task.ArchiveTask.ArchiveResult
import com.cf.scan.modules.garririo.dispose.ImgDisposeUtil
import com.cf.scan.modules.photograph.PictureBean

class SaveToArchiveAction(
    private val imageList: ArrayList<PictureBean>,
    private val archiveId: String?,
) : Function0<ArchiveResult> {
    override fun invoke(): ArchiveResult {
        return ImgDisposeUtil.saveArchive(
            imageList, archiveId
        )
    }
}
