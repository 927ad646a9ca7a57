/*
 * Holds one conversion record for a source file. The single-argument constructor describes the
 * file as it is. The secondary constructor sets a target format, a server convertId and an output
 * path under docDataForShowDir. parseResponse copies each polling result into the record.
 */
package com.cf.scan.modules.talrotor.datamgr.bean

import app.util2.AppEnvironment
import com.cf.scan.common.DocSuffix
import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.cf.scan.repo.cloud.bean.talrotor.response.QueryProgressResponseBean
import com.cmcm.notemaster.R
import java.io.File

/**
 * 转换记录的
 */

class RecordBean(val item: FileItemBean) {

    var convertId = ""
    var url: String? = null
    /**
     * Reading this before parseResponse has run throws UninitializedPropertyAccessException.
     */
    lateinit var content: String
    var progress: Int = 0
    var retryInterval: Int = 0
    var target: DocSuffix = item.fileSuffix
    /**
     * Based on the source suffix here; the secondary constructor replaces it with the target's
     * icon.
     */
    var resId: Int = matchResId(item.fileSuffix)
    var downPath = item.filePath
    var errorCode: Int = 0


    /**
     * -3 :已失败  2：转换中
     */
    var status = 3



    constructor(convertId: String, target: DocSuffix, bean: FileItemBean) : this(bean) {
        this.target = target
        this.convertId = convertId
        this.resId = matchResId(target)
        // Built from the source fileName plus the target's string, so records with the same name
        // and target share one output path.
        this.downPath = "${AppEnvironment.docDataForShowDir}${File.separator}${bean.fileName}.${target.getString()}"
    }

    private fun matchResId(target: DocSuffix) = when (target) {
        DocSuffix.PDF -> R.drawable.common_doc_type_pdf
        DocSuffix.DOC,
        DocSuffix.DOCX -> R.drawable.common_doc_type_word
        DocSuffix.PPTX,
        DocSuffix.PPT -> R.drawable.common_doc_type_ppt
        DocSuffix.XLSX,
        DocSuffix.XLS -> R.drawable.common_doc_type_excel
        else -> R.drawable.common_doc_type_txt
    }



    /**
     * 业务：根据响应请求对象，构建新的记录状态对象
     */
    fun parseResponse(response: QueryProgressResponseBean) {
        content = response.content
        progress = response.progress

        retryInterval = response.retryInterval
        // A server status of 3 maps to -3, 2 stays 2, and every other value becomes 1.
        status = when (response.status) {
            3 -> -3
            2 -> 2
            else -> 1
        }
        // Falls back to 503 when respCommon or its ret is null.
        errorCode = response.respCommon?.ret?:503
        url = response.url
    }

}
