/*
 * Forwards a click to the settings screen's back-press handling for this activity.
 */
package app.pdf.settings.option

import android.view.View

import com.cf.scan.modules.pdf.settings.PdfSettingsActivity

internal class SettingsClickListener(
    private val activity: PdfSettingsActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        PdfSettingsActivity.handleBackPressed(activity)
    }
}
