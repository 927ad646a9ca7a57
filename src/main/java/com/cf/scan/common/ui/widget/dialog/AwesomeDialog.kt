/*
 * Dialog themed with R.style.AwesomeUI_Dialog that has no title bar and by default can be
 * cancelled, including by a touch outside it. Its nested builders extend the base builder types.
 */
package com.cf.scan.common.ui.widget.dialog

import android.content.Context
import android.view.View
import android.view.Window
import com.cmcm.notemaster.R

class AwesomeDialog(context: Context) : AwesomeBaseDialog(context, R.style.AwesomeUI_Dialog) {
    init {
        // Window features must be requested before any content is set, so this runs first in init.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    class MessageBuilder(context: Context) : BaseMessageDialogBuilder<MessageBuilder>(context) {
        init {
            // Message dialogs start with both builder cancel flags off, the reverse of the
            // dialog's own defaults.
            cancelable = false
            canceledOnTouchOutside = false
        }
    }

    class CustomViewBuilder(context: Context) : BaseDialogBuilder<CustomViewBuilder>(context) {
    }
}
