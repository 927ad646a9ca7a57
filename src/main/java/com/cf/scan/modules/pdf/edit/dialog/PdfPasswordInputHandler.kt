package com.cf.scan.modules.pdf.edit.dialog

import app.pdf.dialog.PdfActionPresenter
import app.util2.ToastUtils
import com.cmcm.notemaster.R

class PdfPasswordInputHandler(private val presenter : PdfActionPresenter) : (String?) -> Unit {
    override fun invoke(input: String?) {
        // Blank or whitespace-only input shows a hint and never reaches the listener. Other text is
        // passed untrimmed.
        if (input.isNullOrEmpty() || input.trim().isEmpty()) {
            ToastUtils.showToast(presenter.context.getString(R.string.pdf_set_pwd_hint))
        } else {
            presenter.listener.setTitle(input)
        }
    }
}
