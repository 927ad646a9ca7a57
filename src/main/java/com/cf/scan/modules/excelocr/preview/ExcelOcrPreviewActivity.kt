/*
 * Shows the OCR table result for one stored item in a web page loaded from a bundled asset, with a
 * bottom bar for Excel export, a PDF/document action and an optional finish button.
 * startWebActivity packs the page parameters, the item id and the finish-button flag into the
 * intent, and onCreate reads them back. onCreate also starts ExcelOcrUtil.query, which fills
 * excelResult later through a callback; export2Excel does nothing until then. The first export
 * that returns a file path deducts from the OcrExcelExportGate and sets exported, so later exports
 * skip the permission check.
 */
package com.cf.scan.modules.excelocr.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.common.ui.widget.AlphaTextView
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity
import com.cf.scan.modules.excelocr.ExcelOcrUtil
import com.cf.scan.modules.web.JsSupportWebActivity
import com.cf.scan.modules.web.model.WebParams
import com.cf.scan.modules.web.module.ExcelModel
import com.cf.scan.repo.bean.ExcelResultBean
import com.cmcm.notemaster.R
import app.web.buildWebParams
import app.scan.vip.gate.TalroTorGate
import app.scan.vip.gate.OcrExcelExportGate
import app.stats.ScanDocumentEvent
import app.web.api.ApiResultDispatcher
import unnamed.ExcelOcrPreviewClickListener

class ExcelOcrPreviewActivity : JsSupportWebActivity() {

    companion object {
        fun startWebActivity(context: Context, itemId: String, title: String, needFinishBtn: Boolean) {
            val webParams: WebParams = buildWebParams {
                this.url = "file:///android_asset/excel/index.html"
                this.title = title
            }
            val intent = Intent(context, ExcelOcrPreviewActivity::class.java)
            intent.putExtra("web_param", webParams)
            intent.putExtra("item_db_file_id", itemId)
            intent.putExtra("extra_need_finish_btn", needFinishBtn)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun exeTalroTor(activity: ExcelOcrPreviewActivity, filePath: String) {
            val gate = TalroTorGate()
            // The result page opens only inside the permission callback, and it receives the tag
            // that the gate passes in.
            gate.checkPermission(activity) { _, tag ->
                ResultPageActivity.startFromFile(
                        activity,
                        FileItemBean(filePath, FileType.FILE),
                        DocSuffix.PDF,
                        ConvertType.EXCEL_2_PDF,
                        tag)
            }
        }

        @JvmStatic
        fun exportExcelOf(activity: ExcelOcrPreviewActivity, gate: OcrExcelExportGate?) {
            // export2Excel is private, so this static method gives callers outside the instance a
            // way to reach it.
            activity.export2Excel(gate)
        }
    }

    /**
     * This stays null until the query callback started in onCreate sets it, and export2Excel
     * returns at once while it is null.
     */
    var excelResult: ExcelResultBean? = null
    var itemId = ""
    /**
     * This becomes true only after a save returns a non-empty path, so a failed save leaves the
     * permission check in place.
     */
    private var exported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bottomBar = LayoutInflater.from(this).inflate(R.layout.excel_ocr_preview_bottom_bar, null, false)
        val exportBtn = bottomBar.findViewById<AlphaTextView>(R.id.export_2_excel)
                ?: throw NullPointerException("Missing required view with ID: ${ "export2Excel" }")
        val toDocEditBtn = bottomBar.findViewById<AlphaTextView>(R.id.export_2_pdf)
                ?: throw NullPointerException("Missing required view with ID: ${ "export2Pdf" }")
        val finishBtn = bottomBar.findViewById<TextView>(R.id.finish)
                ?: throw NullPointerException("Missing required view with ID: ${ "finish" }")

        // The inflated root must be a LinearLayout; if it is not, this cast throws
        // ClassCastException.
        addBottomBarView(bottomBar as LinearLayout)

        toDocEditBtn.setOnClickListener(ExcelOcrPreviewClickListener(0, this))
        exportBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Once exported, later exports skip the permission check
                if (exported) {
                    export2Excel(null)
                    return
                }
                val gate = OcrExcelExportGate()
                // The gate is passed on so its permission is deducted only after saveExcel has
                // produced a file, not when the check passes.
                gate.checkPermission(this@ExcelOcrPreviewActivity) { _, _ ->
                    exportExcelOf(this@ExcelOcrPreviewActivity, gate)
                    ScanDocumentEvent.reportDocument(4, 3)
                }
            }
        })
        finishBtn.setOnClickListener(ExcelOcrPreviewClickListener(1, this))
        // The finish button stays hidden unless the caller passed true to startWebActivity.
        finishBtn.visibility = if (intent.getBooleanExtra("extra_need_finish_btn", false)) View.VISIBLE else View.GONE

        // When the extra is missing, itemId keeps its empty default.
        itemId = intent.getStringExtra("item_db_file_id") ?: itemId
        ApiResultDispatcher.addModule(ExcelModel(itemId))

        ExcelOcrUtil.query(itemId) { bean ->
            excelResult = bean
        }

        ScanDocumentEvent.reportDocument(4, 1)
    }

    private fun export2Excel(ocrExcelExportGate: OcrExcelExportGate?) {
        excelResult ?: return
        // The dialog is dismissed in the save callback whatever the result, so it covers the whole
        // save.
        val dialog = AwesomeDialog.MessageBuilder(this).build()
        dialog.show()
        var excel = excelResult ?: throw NullPointerException()
        ExcelOcrUtil.saveExcel(excel) {
            dialog.dismiss()
            // An empty path means no file was produced: nothing is shared, the gate is not charged
            // and exported stays false.
            if (it.isNotEmpty()) {
                if (!exported) {
                    ocrExcelExportGate?.deducePermission()
                    exported = true
                }
                GCoreWrapper.Ins.bridgeHelper.shareFile(this, it, 8)
            }
        }
    }
}
