/*
 * Builds a dialog in onCreate that back press and outside taps cannot close. Its search-answer
 * view launches a mini program through WXApi and then dismisses, while the close view only
 * dismisses. Each call to show() reports a show event after the dialog appears.
 */
package com.cf.scan.modules.tabscan

import android.content.Context
import android.os.Bundle
import android.view.View
import app.stats.ShowEvent
import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog
import com.cf.scan.wxapi.WXApi
import com.cmcm.notemaster.R

class MiniProgramTipsDialog(context: Context) : AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.mini_program_tips_dialog)
        // The safe call means that if the layout lacks this view, no listener is set and nothing
        // fails.
        findViewById<View>(R.id.tvSearchAnswer)?.setOnClickListener(View.OnClickListener {
            WXApi.instance.launchMiniProgram("YOUR_MINI_PROGRAM_ID")
            dismiss()
        })
        findViewById<View>(R.id.btnClose)?.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        // This is reported on every show, not only the first, so showing the dialog again counts
        // again.
        ShowEvent.reportShow("popup_souti_success")
    }
}
