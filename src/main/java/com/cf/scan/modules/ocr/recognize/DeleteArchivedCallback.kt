/*
 * Deletes data after archiving by submitting a DeleteFilesTask to IODispatcher, picking the target
 * from the archive response.
 */
package com.cf.scan.modules.ocr.recognize

import app.archive.task.DeleteFilesTask
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse

class DeleteArchivedCallback(private val fileId:String) : Function1<ArchiveResponse?, Unit>
{
    override fun invoke(response:ArchiveResponse?)
    {
        // 只有一个文件时删除归档，否则按 fileId 删除
        if (response?.fileInfoList?.size == 1){
            // A null archiveId submits nothing.
            response?.archiveId?.let { IODispatcher.submit(DeleteFilesTask(mutableListOf(it))) }
        }else{
            // A null response or a null file list also lands here.
            IODispatcher.submit(DeleteFilesTask(mutableListOf(fileId)))

        }


    }
}
