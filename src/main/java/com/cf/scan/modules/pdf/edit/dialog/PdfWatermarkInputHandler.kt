package com.cf.scan.modules.pdf.edit.dialog

import app.util2.ToastUtils
import com.cmcm.notemaster.R

class PdfWatermarkInputHandler(private val presenter : PdfWatermarkDialog) : (String?) -> Unit {
    override fun invoke(input: String?) {
        // Blank or whitespace-only input shows a hint and never reaches onConfirm. Other text is
        // passed untrimmed.
        if (input.isNullOrEmpty() || input.trim().isEmpty()) {
            ToastUtils.showToast(presenter.context.getString(R.string.img_input_water_mark_tip))
        } else {
            presenter.listener.onConfirm(input)
        }
    }
}
