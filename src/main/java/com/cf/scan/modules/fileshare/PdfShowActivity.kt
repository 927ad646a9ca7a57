/*
 * Opens a shared PDF in PdfEditActivity through MainActivity after counting its pages with
 * MuPdfWrap. A count of zero is treated as a format error and a count above 20 as too long. Both
 * cases show a toast and finish without calling complete, so nothing is launched.
 */
package com.cf.scan.modules.fileshare

import android.content.Intent
import app.pdf.mupdf.MuPdfWrap
import app.util2.ToastUtils
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cmcm.notemaster.R
import app.common.tools.text.TextBuilder

class PdfShowActivity : AcceptFileBaseActivity() {

    /**
     * Built on first access, with the common processing text as its message.
     */
    private val dialog by lazy {
        AwesomeDialog.MessageBuilder(this).run {
            contentText = getString(R.string.common_processing)
            build()
        }
    }

    private val muPdfWrap = MuPdfWrap()

    override fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    ) {
        //文件是PDF，跳转到PdfEditActivity。先判断PDF页数，不超过规定页数，
        // 跳转到PdfEditActivity；超过规定页数，则提示页数限制的提示
        //pathList[0]为PDF，并获取PDF页数
        val pageCount = muPdfWrap.getPageCount(pathList[0])
        if (pageCount == 0) {
            finish()
            ToastUtils.showToast(getString(R.string.pdf_format_error))
            return
        }
        // The limit is a strict greater-than: a 20-page file opens and a 21-page file is refused.
        if (pageCount > 20) {
            ToastUtils.showToast(
                String.format(
                    TextBuilder.getStringRes(
                        R.string.pdf2pic_convert_page_long,
                        "AppUtil.getContext().get\u2026df2pic_convert_page_long)"
                    ),
                    20
                )
            )
            finish()
        } else {
            // Only the first path is passed, under "extra_pdf_path"; any further paths are
            // ignored.
            targetIntent.putExtra("extra_pdf_path", pathList[0])
            complete(targetIntent)
        }
    }

    override fun getTargetActivityName(): String {
        return PdfEditActivity::class.java.name
    }

}
