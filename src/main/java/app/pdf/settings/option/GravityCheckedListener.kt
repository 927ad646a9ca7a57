/*
 * Turns a radio choice in the page-number position sheet into a gravity value. It reports that
 * value through the holder's callback and then closes the sheet.
 */
package app.pdf.settings.option

import android.widget.RadioGroup

import com.cf.scan.modules.pdf.core.PdfPageNumGravity
import com.cmcm.notemaster.R

class GravityCheckedListener(
    private val holder: GravityOptionHolder,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An id outside these four keeps the holder's previous gravity, and that value is still
        // reported.
        when (checkedId) {
            R.id.gravity_center -> holder.gravity = PdfPageNumGravity.CENTER
            R.id.gravity_left -> holder.gravity = PdfPageNumGravity.LEFT
            R.id.gravity_none -> holder.gravity = PdfPageNumGravity.NONE
            R.id.gravity_right -> holder.gravity = PdfPageNumGravity.RIGHT
        }
        // optionInvoker and dialog are lateinit, so both must be set before any choice is made.
        holder.optionInvoker(holder.gravity)
        holder.dialog.dismiss()
    }
}
