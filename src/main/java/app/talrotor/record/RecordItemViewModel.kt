/*
 * Backs one conversion record row, wrapping a replaceable RecordBean for data binding. The
 * loading, selected and checkable flags are set from outside. Progress is copied once from
 * bean.progress, so later bean changes are not reflected unless it is set again. The open command
 * launches the file at downPath. The retry command pushes this row's status into RecordVM and
 * turns selection mode on only for status 3 records whose downPath file still exists.
 */
package app.talrotor.record

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.login.observer.BaseViewModelHolder
import app.util.AppContext
import com.cf.scan.common.DocSuffix
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.modules.talrotor.record.RecordVM
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import java.io.File
import app.common.tools.text.TextBuilder

class RecordItemViewModel(vm: RecordVM, var bean: RecordBean) : BaseViewModelHolder<RecordVM>(vm) {
    val isLoading = ObservableBoolean(false)
    val isSelected = ObservableBoolean(false)
    /** Whether the row shows its check box (selection mode for this row's status group). */
    val isCheckable = ObservableBoolean(false)
    val progress = ObservableInt(bean.progress)


    private val openClick: ClickCommand<View> = ClickCommand(object : ClickHandler<View> {
        override fun onClick(value: View) {
            val actualV = value
            // The path is read at click time, so reassigning bean takes effect on the next click.
            val targetPath = bean.downPath
            // PDF targets open in the editor using the clicked view's context. Other targets open
            // through the application context. When TextBuilder.fileExists rejects the path, the click does
            // nothing.
            if (bean.target == DocSuffix.PDF && TextBuilder.fileExists(targetPath)) {
                PdfEditActivity.startPdfEditor(actualV.context, targetPath)
            } else if (TextBuilder.fileExists(targetPath)) {
                val appContext = AppContext.context
                TalroTorHelper.openFile(appContext, targetPath)
            }
        }
    })

    private val retryClick: ClickCommand<View> = ClickCommand(object : ClickHandler<View> {
        override fun onClick(value: View) {
            viewModel.selectedStatus.set(bean.status)
            // Any other status still becomes selectedStatus, but with selection mode off. For
            // example, status -1 sets selectMode to false.
            viewModel.selectMode.set(bean.status == 3 && File(bean.downPath).exists())
            viewModel.updateCheckStates()
        }
    })

    fun openClick() : ClickCommand<View> {
        return openClick
    }

    fun retryClick() : ClickCommand<View> {
        return retryClick
    }

}
