/*
 * Keeps the archive screen's state for the whole activity: the loaded archive and title as
 * LiveData for the fragment's observers, the file chosen for sharing, and a plain list of OCR
 * results that the export callbacks replace and shareToWord reads.
 */
package com.cf.scan.modules.archive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cf.scan.common.Mode
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.ocr.bean.RecognizeResult

class ArchiveViewModel : ViewModel() {
    var pictureMode: Mode.PictureMode? = null
    var archiveId: String? = null
    val archiveResponse = MutableLiveData<ArchiveResponse>()
    val title = MutableLiveData<String>()
    val selectedFile = MutableLiveData<ResponseFileInfo>()
    val recognizeResults = ArrayList<RecognizeResult>()
}
