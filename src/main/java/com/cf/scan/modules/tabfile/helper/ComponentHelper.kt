/*
 * Shows a bottom-sheet text input, limited to 20 characters, whose hint comes from a string
 * resource. It reports a single result to block: null on Cancel, otherwise whatever the builder's
 * callback supplies.
 */
package com.cf.scan.modules.tabfile.helper

import android.content.Context
import androidx.annotation.StringRes
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cmcm.notemaster.R

object ComponentHelper {

    @JvmStatic
    fun showGeneralInputDialog(
        context: Context, @StringRes messageId: Int, text: String?,
        block: (String?) -> Unit
    ) {
        val builder = AwesomeBSDialog.InputBuilder(context)
        builder.setHint(context.getString(messageId))
            .setMaxLength(20)
            .addButton(context.getString(R.string.common_confirm), ActionType.POSITIVE) {
                it.dismiss()
            }
            .addButton(context.getString(R.string.common_cancel), ActionType.NEGATIVE) {
                // Cancel dismisses first and then reports null to the caller.
                it.dismiss()
                block.invoke(null)
            }.callback = { block.invoke(it) }
        // A null or empty initial text leaves the builder's text untouched.
        if (!text.isNullOrEmpty()) {
            builder.text = text
        }
        builder.build().show()
    }

}
