/*
 * Lets the code that builds the page-number sheet and its listener share the dialog, the callback
 * and the current choice.
 */
package app.pdf.settings.option

import android.content.Context

import com.cf.scan.modules.pdf.core.PdfPageNumGravity
import com.google.android.material.bottomsheet.BottomSheetDialog

class GravityOptionHolder(val context: Context) {
    lateinit var dialog: BottomSheetDialog
    lateinit var optionInvoker: (gravity: PdfPageNumGravity) -> Unit
    /**
     * Starts as NONE until a choice is made.
     */
    var gravity = PdfPageNumGravity.NONE
}
