/*
 * Holds one document entry, made up of its file info, its item type, and per-item state for
 * selection, upload, OCR and Excel. It travels through an Android Parcel. writeToParcel writes the
 * fields in a fixed order and Creator reads them back in that same order, so any change to the
 * fields must be made in both.
 */
package com.cf.scan.modules.docedit.bean

import android.os.Parcel
import android.os.Parcelable
import com.cf.scan.modules.file.data.ResponseFileInfo

data class DocumentBean(
    val fileInfo: ResponseFileInfo,

    /** 文件种类,@see [DocumentBeanType] */
    val type: DocumentBeanType = DocumentBeanType.NORMAL,

    /** 是否被选中 */
    var isCheck: Boolean = false,

    /** 是否上传成功 */
    var uploadSuccess: Boolean = false,

    /** 上传的Cos路径(远程服务器的地址) */
    var cosPath: String = "",

    /** 是否已经OCR完成 */
    var ocrFinish: Boolean = false,

    /** OCR结果 */
    var ocrResult: String = "",
    var ocrResultBeforeTypeSet: String = "",

    /** 下载地址 */
    var docDownloadUrl: String = "",

    /** 是否已有Excel */
    var hasExcel: Boolean = false,

    /** Excel文件名 */
    var excelName: String = ""

) : Parcelable {

    /**
     * Booleans are written as 1 or 0 and the type as its enum name; the Creator turns these back
     * with != 0 and valueOf, which throws for a name it does not know.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        fileInfo.writeToParcel(parcel, 0)
        parcel.writeString(type.name)
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeInt(if (uploadSuccess) 1 else 0)
        parcel.writeString(cosPath)
        parcel.writeInt(if (ocrFinish) 1 else 0)
        parcel.writeString(ocrResult)
        parcel.writeString(ocrResultBeforeTypeSet)
        parcel.writeString(docDownloadUrl)
        parcel.writeInt(if (hasExcel) 1 else 0)
        parcel.writeString(excelName)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DocumentBean> {
        override fun createFromParcel(parcel: Parcel): DocumentBean = DocumentBean(
            ResponseFileInfo.CREATOR.createFromParcel(parcel) as ResponseFileInfo,
            DocumentBeanType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DocumentBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentBean> = Creator()
    }
}
