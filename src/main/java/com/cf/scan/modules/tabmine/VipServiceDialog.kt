/*
 * Builds a dialog from a view binding that back press and outside taps cannot close. Its copy
 * button gets a VipServiceWechatListener built from this dialog, extra, source and context, and
 * its close button gets a VipServiceDismissListener. The window is resized each time the dialog is
 * shown.
 */
package com.cf.scan.modules.tabmine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.mine.ui.VipServiceDismissListener
import app.mine.ui.VipServiceWechatListener
import com.cf.baselib.util.DensityUtil
import com.cf.scan.common.ui.widget.dialog.AwesomeBaseDialog
import com.cf.scan.databinding.VipServicesDialogBinding
import com.cmcm.notemaster.R

class VipServiceDialog(context: Context, source: Int, extra: Int = -1) : AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {
    init {
        // Back press and outside taps do nothing, so the copy and close buttons are the only shown
        // ways to act on the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val viewBinding =
            VipServicesDialogBinding.inflate(LayoutInflater.from(context))
        viewBinding.copyWechatButton.setOnClickListener(
            VipServiceWechatListener(
                this,
                extra,
                source,
                context
            )
        )
        viewBinding.closeButton.setOnClickListener(VipServiceDismissListener(this))
        this.setContentView(viewBinding.root)
    }

    override fun show() {
        super.show()
        // This runs after super.show() so the size applies to the shown window. The width comes
        // from DensityUtil.screenDensity(300F) and the height wraps the content.
        window?.setLayout(DensityUtil.screenDensity(300F), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
