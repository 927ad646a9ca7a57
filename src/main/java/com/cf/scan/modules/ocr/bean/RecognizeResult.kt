package com.cf.scan.modules.ocr.bean

import android.os.Parcelable
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so RecognizeResult() is an empty result. Only base64Excel may be
 * null.
 */
@Parcelize
data class RecognizeResult(
    val fileInfo: ResponseFileInfo = ResponseFileInfo("", FileType.NORMAL, "", ""),
    val recognizeResult: String = "",
    val recognizeResultBeforeTypeset: String = "",
    val docDownloadUrl:String = "",
    val base64Excel:String? = "",
    var isAutoTypeset:Boolean = false,
) : Parcelable
