/*
 * Describes one file for listing and conversion, built from a path and a FileType. The path-based
 * constructor calls analyseFileData, which reads size, name, extension and modification time
 * through FileHelper, then maps the extension to a DocSuffix, an icon and a supported-format flag
 * through TalroTorHelper. When parcelled, only some fields are written, and the receiving side
 * runs analyseFileData again. The restored object therefore reflects the file on disk at read time
 * rather than the sender's values.
 */
package com.cf.scan.modules.talrotor.datamgr.bean

import android.os.Parcel
import android.os.Parcelable
import app.file.FileUtils.FileHelper
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.TalroTorHelper

/**
 * 文件item信息对象
 */
class FileItemBean : Parcelable {
    constructor(filePath: String, fileType: FileType) {
        this.filePath = filePath
        this.fileType = fileType
        /***解析完善文件信息***/
        analyseFileData()
    }

    /**
     * Leaves every field at its default and reads nothing from disk.
     */
    constructor()


    /**待解析信息字段***/
    var filePath: String = ""
    var fileType: FileType = FileType.FILE
    var fileName: String = ""
    var fileFullName: String = ""
    var fileSuffix: DocSuffix = DocSuffix.NONE
    var fileIconResId = 0
    var fileLength: Long = 0 // 文件总大小

    /**
     * 文件类型是支持的文件
     */
    var isSupportedSuffix: Boolean = false

    var modifyTime: Long = 0

    private fun analyseFileData() {
        fileLength = FileHelper.getFileSize(filePath)
        var fName = FileHelper.getFileName(filePath)
        var fileSuffixBefore = FileHelper.getExtension(filePath)
        // The extension is stripped using its original case, e.g. "/a/report.PDF" gives fName
        // "report.PDF", extension "PDF" and fileName "report".
        fileName = if (fileSuffixBefore.isNotEmpty()) fName.replace(".$fileSuffixBefore", "") else fName
        // Lowercasing only after stripping keeps the replace above matching, so the same example
        // ends with fileFullName "report.pdf" and suffix lookup on "pdf".
        fileSuffixBefore = fileSuffixBefore.lowercase()
        fileSuffix = TalroTorHelper.getSuffix(fileSuffixBefore)
        fileFullName = if (fileSuffixBefore.isEmpty()) fileName else "$fileName.$fileSuffixBefore"

        modifyTime = FileHelper.getLastModified(filePath)
        fileIconResId = TalroTorHelper.getIconRes(fileType, fileSuffix)
        // True for the Word, PowerPoint and Excel suffixes listed, plus whatever TalroTorHelper
        // counts as PDF or image.
        isSupportedSuffix = fileSuffix == DocSuffix.DOC
                || fileSuffix == DocSuffix.DOCX
                || fileSuffix == DocSuffix.PPTX
                || fileSuffix == DocSuffix.PPT
                || fileSuffix == DocSuffix.XLSX
                || fileSuffix == DocSuffix.XLS
                || TalroTorHelper.isPdf(fileSuffix)
                || TalroTorHelper.isImage(fileSuffix)
    }

    /**
     * 业务：是否为文件夹
     */
    fun isFolder(): Boolean {
        return fileType === FileType.FOLDER
    }


    /**
     * 是否隐藏文件
     */
    fun isHidden(): Boolean {
        // Needs a non-empty fileName; it checks the first character of the name without its
        // extension.
        return fileName[0] == '.'
    }

    /**
     * 判别是否一样的文件对象
     */
    fun isTheSame(bean: FileItemBean): Boolean {
        // Size, modification time and fileType are not compared, so a file changed in place still
        // counts as the same.
        return filePath == bean.filePath
                && fileName == bean.fileName
                && fileSuffix == bean.fileSuffix
    }


    /***Parcelable 实现**************************************************************************/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in the Parcel constructor; fileSuffix
        // is not written.
        parcel.writeString(filePath)
        parcel.writeString(fileName)
        parcel.writeString(fileFullName)
        parcel.writeInt(fileIconResId)
        parcel.writeLong(fileLength)
        parcel.writeLong(modifyTime)
        parcel.writeString(fileType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The derived fields are recomputed from filePath, and fileType is restored from the parcel.
     */
    constructor(parcel: Parcel) {
        filePath = parcel.readString() ?: ""
        fileName = parcel.readString() ?: ""
        fileFullName = parcel.readString()?:""
        fileIconResId = parcel.readInt()
        fileLength = parcel.readLong()
        modifyTime = parcel.readLong()
        // A null string falls back to FILE; an unrecognised name makes valueOf throw
        // IllegalArgumentException.
        fileType = FileType.valueOf(parcel.readString() ?: FileType.FILE.name)

        // Runs after fileType is restored because the icon lookup depends on it, and it overwrites
        // the name, size, time and icon just read.
        analyseFileData()
    }

    companion object CREATOR : Parcelable.Creator<FileItemBean> {
        override fun createFromParcel(parcel: Parcel): FileItemBean {
            return FileItemBean(parcel)
        }

        override fun newArray(size: Int): Array<FileItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
