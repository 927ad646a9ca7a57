/*
 * Takes a loaded archive and hands it to the view model through postValue, which accepts calls
 * from any thread; a null response is ignored, so observers keep the previous archive.
 */
package com.cf.scan.modules.archive

import com.cf.scan.modules.file.data.ArchiveResponse

class ObtainArchiveCallback(private val model: ArchiveViewModel) : (ArchiveResponse?) -> Unit {
    override fun invoke(archiveResponse: ArchiveResponse?) {
        if (archiveResponse != null) {
            model.archiveResponse.postValue(archiveResponse)
        }
    }
}
