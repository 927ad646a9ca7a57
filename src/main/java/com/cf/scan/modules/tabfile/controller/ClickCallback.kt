/*
 * Handles the File loaded for a tapped entry. A directory is pushed onto the controller's stack
 * and listed, with position 1, enabled false and its title posted. Any other file is opened
 * through onClickFile.
 */
package com.cf.scan.modules.tabfile.controller

import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.repo.bean.FileInfoBean
import java.io.File

class ClickCallback(private val controller: FileController,
                    private val bean: FileInfoBean,
                    private val next: (ArchiveResponse?)->Unit) : (File?) -> Unit{

    override fun invoke(file: File?) {
        // A null file does nothing, and next is never called.
        if (file != null) {
            if (file.isDirectory) {
                controller.directoryStack.push(bean)
                controller.refresh(null)
                controller.viewModule.enabledLiveData.postValue(false)
                controller.viewModule.positionLiveData.postValue(1)
                controller.viewModule.titleLiveData.postValue(bean.displayName ?: "")
                next.invoke(null)
            } else {
                controller.onClickFile(bean, next)
            }
        }
    }
}
