package com.cf.scan.modules.pdf.edit.dialog

import app.pdf.dialog.PdfActionBinder
import app.util2.ToastUtils
import com.cmcm.notemaster.R

class PdfWatermarkInputHandler(private val presenter : PdfActionBinder) : (String?) -> Unit {
    override fun invoke(input: String?) {
        // Blank or whitespace-only input shows a hint and never reaches the listener. Other text is
        // passed untrimmed.
        if (input.isNullOrEmpty() || input.trim().isEmpty()) {
            ToastUtils.showToast(presenter.context.getString(R.string.img_input_water_mark_tip))
        } else {
            presenter.listener.setTitle(input)
        }
    }
}
