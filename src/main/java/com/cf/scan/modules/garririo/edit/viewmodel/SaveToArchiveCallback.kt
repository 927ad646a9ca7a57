/*
 * Turns an ArchiveResult into a numeric save type and passes both to the caller's callback. The
 * type stays 0 unless the result succeeded and has a response with an archive id. In that case it
 * is 1 or 2 by file count when pictureFrom has ordinal 0 or 2, and 3 for any other ordinal.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

import app.archive.task.ArchiveTask.ArchiveResult
import com.cf.scan.modules.appcorewraper.GCoreWrapper

class SaveToArchiveCallback(
    private val vm: ModePreviewVM,
    private val callback: (Int, ArchiveResult) -> Unit,
) : Function1<ArchiveResult, Unit> {
    override fun invoke(archiveResult: ArchiveResult) {
        // 0：保存失败
        var saveType = 0
        val result = archiveResult.response
        if (result != null) {
            val archiveId = result.archiveId
            if (archiveResult.success && archiveId != null) {
                // 按导出类型决定保存结果
                when (GCoreWrapper.getInstance().exportHelper.pictureFrom.ordinal) {
                    0, 2 -> {
                        // For example, three entries in fileInfoList give 2, while one entry or
                        // none gives 1.
                        saveType = if (result.fileInfoList.size > 1) {
                            // 多张
                            2
                        } else {
                            1
                        }
                    }

                    else -> {
                        saveType = 3
                    }
                }
            }
        }

        callback.invoke(saveType, archiveResult)
    }
}
