/*
 * Whenever the page sheet is dismissed, this passes the holder's current page and direction to its
 * callback.
 */
package app.pdf.settings.option

import android.content.DialogInterface

class PageOptionDismissListener(
    private val holder: PageOptionHolder,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        holder.optionInvoker(holder.page, holder.direction)
    }
}
