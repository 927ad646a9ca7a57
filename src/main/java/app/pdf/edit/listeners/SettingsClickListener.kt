/*
 * Opens the PDF settings screen and gives it the current PDF setting.
 */
package app.pdf.edit.listeners

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM
import com.cf.scan.modules.pdf.settings.PdfSettingsActivity

class SettingsClickListener(private val activity: PdfEditActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        val setting = viewModel.config.pdfSetting
        val intent = Intent(activity, PdfSettingsActivity::class.java)
        // The cast requires pdfSetting to be Parcelable. The settings screen reads it under
        // "previous_setting", and its result returns to the activity with request code 256.
        intent.putExtra("previous_setting", setting as Parcelable?)
        activity.startActivityForResult(intent, 256)
    }
}
