/*
 * Maps conversion types and file extensions to target suffixes, MIME types and icon resources,
 * checks whether a source suffix fits a conversion, lists the plain files in a folder, and opens a
 * file in an external viewer. A conversion request enters convertWithVipCheck, which runs
 * VipGate.checkPermission and, in its callback, works out a page limit for PDF-to-picture jobs
 * from the permission response. It then hands off to openResultPage, which looks up the target
 * suffix in typeToSuffix and starts ResultPageActivity. The lookup maps are static fields held by
 * the object and used by the methods below.
 */
package com.cf.scan.modules.talrotor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.util.AppContext as AppUtil
import app.scan.core.util.FileSizeUtils
import app.util2.ToastUtils
import app.scan.vip.gate.TalroTorGate
import app.scan.vip.gate.VipGate
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity
import com.cmcm.notemaster.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TalroTorHelper {

    /**
     * Keys carry the leading dot and are lowercase, so openFile lowercases the text from the last
     * dot before the lookup.
     */
    @JvmField
    val mimeTypeByExtension: HashMap<String, String> = hashMapOf(
        ".doc" to "application/msword",
        ".pdf" to "application/pdf",
        ".ppt" to "application/vnd.ms-powerpoint",
        ".xls" to "application/vnd.ms-excel",
        ".docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        ".pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        ".xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    )

    /**
     * Types without an entry here, such as PDF_MERGE and PDF_EXTRACT, give null, and
     * openResultPage then falls back to DocSuffix.NONE.
     */
    @JvmField
    val typeToSuffix = mapOf(
        ConvertType.WORD_2_PDF to DocSuffix.PDF,
        ConvertType.EXCEL_2_PDF to DocSuffix.PDF,
        ConvertType.PPT_2_PDF to DocSuffix.PDF,
        ConvertType.PIC_2_PDF to DocSuffix.PDF,
        ConvertType.PDF_2_WORD to DocSuffix.DOCX,
        ConvertType.PDF_2_PPT to DocSuffix.PPTX,
        ConvertType.PDF_2_PIC to DocSuffix.JPG,
        ConvertType.PDF_2_EXCEL to DocSuffix.XLS
    )

    /**
     * Keyed by each DocSuffix's string form, so getSuffix returns DocSuffix.NONE for any string
     * that is not a key here.
     */
    @JvmField
    val suffixByExtension = mapOf(
        DocSuffix.PDF.string to DocSuffix.PDF,
        DocSuffix.DOCX.string to DocSuffix.DOCX,
        DocSuffix.DOC.string to DocSuffix.DOC,
        DocSuffix.PPTX.string to DocSuffix.PPTX,
        DocSuffix.XLSX.string to DocSuffix.XLSX,
        DocSuffix.XLS.string to DocSuffix.XLS,
        DocSuffix.TXT.string to DocSuffix.TXT,
        DocSuffix.JPG.string to DocSuffix.JPG,
        DocSuffix.JPEG.string to DocSuffix.JPEG,
        DocSuffix.PNG.string to DocSuffix.PNG
    )

    /**
     * getIconRes returns 0 for any suffix that has no entry in this map.
     */
    @JvmField
    val suffixIcons = mapOf(
        DocSuffix.DOC to R.drawable.common_doc_type_word,
        DocSuffix.DOCX to R.drawable.common_doc_type_word,
        DocSuffix.PPT to R.drawable.common_doc_type_ppt,
        DocSuffix.PPTX to R.drawable.common_doc_type_ppt,
        DocSuffix.XLS to R.drawable.common_doc_type_excel,
        DocSuffix.XLSX to R.drawable.common_doc_type_excel,
        DocSuffix.PDF to R.drawable.common_doc_type_pdf,
        DocSuffix.TXT to R.drawable.common_doc_type_txt,
        DocSuffix.JPEG to R.drawable.common_ic_fold_download
    )

    @JvmStatic
    fun isImage(docSuffix: DocSuffix) = when (docSuffix) {
        DocSuffix.JPG, DocSuffix.JPEG, DocSuffix.PNG -> true
        else -> false
    }

    @JvmStatic
    fun isPdf(docSuffix: DocSuffix) = docSuffix == DocSuffix.PDF

    @JvmStatic
    fun isConvertible(convertType: ConvertType, oriSuffix: DocSuffix): Boolean {
        // Each PDF-source type, including merge and extract, accepts only a PDF source, and any
        // type not listed returns false.
        return when (convertType) {
            ConvertType.WORD_2_PDF -> oriSuffix == DocSuffix.DOCX || oriSuffix == DocSuffix.DOC
            ConvertType.EXCEL_2_PDF -> oriSuffix == DocSuffix.XLSX || oriSuffix == DocSuffix.XLS
            ConvertType.PPT_2_PDF -> oriSuffix == DocSuffix.PPTX || oriSuffix == DocSuffix.PPT
            ConvertType.PIC_2_PDF -> oriSuffix == DocSuffix.JPG || oriSuffix == DocSuffix.JPEG || oriSuffix == DocSuffix.PNG
            ConvertType.PDF_2_WORD, ConvertType.PDF_2_PPT, ConvertType.PDF_2_PIC, ConvertType.PDF_2_EXCEL, ConvertType.PDF_MERGE, ConvertType.PDF_EXTRACT -> oriSuffix == DocSuffix.PDF
            else -> false
        }
    }

    @JvmStatic
    fun listFileItems(dirPath: String): ArrayList<FileItemBean> {
        val result = arrayListOf<FileItemBean>()
        val children = File(dirPath).listFiles()
        // listFiles returns null when the path is missing, is not a directory or cannot be read,
        // so that case and an empty folder both give an empty list.
        if (children.isNullOrEmpty()) return result
        // Subfolders are skipped and not descended into, so createFileItem marks every item added
        // here as FileType.FILE.
        children.filter { !it.isDirectory }.forEach { file ->
            createFileItem(file).let(result::add)
        }
        return result
    }

    @JvmStatic
    fun createFileItem(file: File): FileItemBean {
        return FileItemBean(
            file.absolutePath,
            if (file.isDirectory) FileType.FOLDER else FileType.FILE
        )
    }

    @JvmStatic
    fun getIconRes(fileType: FileType, docSuffix: DocSuffix): Int {
        // A folder gets the folder icon whatever docSuffix is passed.
        if (fileType == FileType.FOLDER) {
            return R.drawable.common_ic_fold
        }

        return suffixIcons[docSuffix] ?: 0
    }

    @JvmStatic
    fun getSuffix(suffix: String): DocSuffix {
        return suffixByExtension[suffix] ?: DocSuffix.NONE
    }

    @JvmStatic
    fun formatDateAndSize(timeMLS: Long, size: Long): String {
        // The pattern has no year and uses the 12-hour hh field, so a time of 14:05 shows as
        // 02:05, and the size text follows after one space.
        val dataFormat = SimpleDateFormat("MM/dd hh:mm", Locale.SIMPLIFIED_CHINESE)
        return "${dataFormat.format(Date(timeMLS))} ${FileSizeUtils.format(size)}"
    }

    @JvmStatic
    fun openFile(context: Context, path: String) {
        val file = File(path)
        // A missing file returns silently, with no toast.
        if (!file.exists()) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // The read grant lets the receiving app open the content URI, and NEW_TASK is needed when
        // the context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val extensionIndex = path.lastIndexOf(".")
        val mimeType: String = if (extensionIndex != -1) {
            val extension = path.substring(extensionIndex).lowercase()
            mimeTypeByExtension[extension] ?: "file/*"
        } else {
            "file/*"
        }

        // From API 24, file URIs passed to other apps raise an exception, so a FileProvider
        // content URI is used; the authority must match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri: Uri = FileProvider
                .getUriForFile(context, "com.cmcm.notemaster.fileprovider", file)
            intent.setDataAndType(contentUri, mimeType)
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType)
        }
        try {
            // If no app handles the intent or the start fails in any other way, a toast is shown
            // instead of the app crashing.
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast(context.getString(R.string.doc_open_failed))
        }
    }

    @JvmStatic
    fun convertWithVipCheck(
        context: Activity,
        convertType: ConvertType,
        bean: ArrayList<FileItemBean>,
        source: Byte
    ) {
        // The callback gets the permission response and packageUrl, and packageUrl is passed on to
        // the result page as adScene.
        VipGate.checkPermission(TalroTorGate(), context) { permissionResponse, packageUrl ->
            if (convertType == ConvertType.PDF_2_PIC) {
                // A limitType of 1 or a limitSubCount of 0 or less means no limit and yields 0.
                // For example, a limitType of 2 with a limitSubCount of 15 yields 15, while a
                // limitSubCount of 25 shows the toast and stops.
                val limitPageCount = when {
                    // 有页数限制时，超过20页则提示并不再继续
                    permissionResponse.limitType != 1 && permissionResponse.limitSubCount > 0 -> {
                        if (permissionResponse.limitSubCount > 20){
                            ToastUtils.showToast(
                                String.format(AppUtil.getContext().getString(R.string.pdf2pic_convert_page_long),
                                20))
                            // This returns only from the lambda, so no result page opens.
                            return@checkPermission
                        }
                        permissionResponse.limitSubCount
                    }

                    else -> 0
                }
                openResultPage(context, convertType, bean, source, limitPageCount, packageUrl)

            } else {
                // Every other conversion type passes a limit of 0.
                openResultPage(context, convertType, bean, source, 0, packageUrl)
            }
        }
    }

    fun openResultPage(
        context: Activity?,
        convertType: ConvertType,
        fileList: ArrayList<FileItemBean>?,
        fileStorageType: Byte,
        limitPageCount: Int,
        packageUrl: String?
    ) {
        // Both context and fileList must be non-null, or the !! throws NullPointerException before
        // the activity starts.
        ResultPageActivity.start(
            activity = context!!,
            fileList = fileList!!,
            targetDocSuffix = typeToSuffix[convertType] ?: DocSuffix.NONE,
            convertType = convertType,
            fileFrom = fileStorageType,
            convertSize = limitPageCount,
            adScene = packageUrl
        )
    }
}
