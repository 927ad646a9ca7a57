/*
 * Holds the state of the page size and direction sheet: its dialog, the callback run on dismiss
 * and the current choices. It also builds the sheet's radio buttons with a shared look.
 */
package app.pdf.settings.option

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.cf.baselib.util.DensityUtil
import com.cf.scan.modules.pdf.core.PdfPage
import com.cf.scan.modules.pdf.core.PdfPageDirection
import com.cmcm.notemaster.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PageOptionHolder(val context: Context) {

    lateinit var dialog: BottomSheetDialog
    /**
     * Must be assigned before the sheet is dismissed, because the dismiss listener calls it.
     */
    lateinit var optionInvoker: (page: PdfPage, direction: PdfPageDirection) -> Unit
    var page = PdfPage.DEFAULT
    var direction = PdfPageDirection.AUTO

    fun createRadioButton(id: Int, text: String, checked: Boolean): RadioButton {
        // setCompoundDrawables uses the bounds as given, so they are set here to a 22-unit square.
        // If the drawable is null, no indicator is drawn.
        val drawable = ContextCompat.getDrawable(context, R.drawable.share_radio)
        val size = DensityUtil.screenDensity(22f)
        drawable?.setBounds(0, 0, size, size)
        return RadioButton(context).apply {
            isChecked = checked
            textSize = 15f
            background = null
            // An empty StateListDrawable hides the default radio circle, leaving the right-hand
            // drawable as the only indicator.
            buttonDrawable = StateListDrawable()
            // A width of -1 is MATCH_PARENT, and the height is 48 density units.
            layoutParams = RadioGroup.LayoutParams(-1, DensityUtil.screenDensity(48f))
            this.id = id
            this.text = text
            setTextColor(ContextCompat.getColor(context, android.R.color.black))
            setCompoundDrawables(null, null, drawable, null)
        }
    }
}
