/*
 * Handles taps and checkbox changes in the file picker: a tap converts that single file, through
 * the PDF conversion screen or a VIP-checked conversion, while checking builds the merge selection
 * kept in the view model.
 */
package app.talrotor.select

import android.content.Context
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import com.cf.scan.modules.pdf.convert.PdfConvertActivity
import com.cmcm.notemaster.R
import app.util.AppContext as AppUtil
import app.util2.ToastUtils

class SelectFileItemListener(private val activity: SelectFileActivity) : SelectFileListener {
    override fun onFileClicked(fileBean: FileItemBean) {
        // convert types with these ordinals are handled by PdfConvertActivity
        val isPdfConvert = when (activity.curVM.convertType.ordinal) {
            4, 8, 9, 10 -> true
            else -> false
        }
        if (isPdfConvert) {
            // Both branches wrap the tapped file in a one-element list, so only that file is
            // converted.
            PdfConvertActivity.start(activity, activity.convertType, arrayListOf(fileBean))
        } else {
            TalroTorHelper.convertWithVipCheck(activity, activity.convertType, arrayListOf(fileBean), 1)
        }
    }

    /**
     * Adds the file when isChecked is false and removes it when true; it returns true only when a
     * file was actually added, so a removal or a refused add both return false.
     */
    override fun onFileChecked(isChecked: Boolean, fileBean: FileItemBean): Boolean {
        var result = false
        if (!isChecked) {
            // At most nine files can be selected: with 9 already chosen, a tenth is refused with a
            // toast and the selection is left unchanged.
            if (activity.curVM.fileItems.size >= 9) {
                val context: Context = AppUtil.getContext()
                ToastUtils.showToast(context.getString(R.string.pdf_merge_max_num))
            } else {
                activity.curVM.fileItems.add(fileBean)
                result = true
            }
        } else {
            activity.curVM.fileItems.remove(fileBean)
        }
        return result
    }
}
