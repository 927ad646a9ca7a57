/*
 * Backs one list row for an archived file, a QueryResponse, exposing observable flags for the
 * layout and two click commands. The open command loads the file by its source fileId and, if the
 * load returns a result, starts DocumentActivity from the clicked view's Activity. The retry
 * command does not touch this row. It switches the shared RecordVM to status 3 in selection mode
 * and asks it to refresh check states.
 */
package app.talrotor.record

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableBoolean
import app.archive.model.QueryResponse
import app.archive.task.ArchiveLoadTask
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.login.observer.BaseViewModelHolder
import com.cf.scan.modules.talrotor.record.RecordVM
import com.cf.scan.modules.docedit.DocumentActivity

class RecordFileItemViewModel(vm: RecordVM, val fileBean: QueryResponse) : BaseViewModelHolder<RecordVM>(vm) {
    val isLoading = ObservableBoolean(false)
    val isSelected = ObservableBoolean(false)
    /** Whether the row shows its check box (selection mode for this row's status group). */
    val isCheckable = ObservableBoolean(false)

    private val openClick: ClickCommand<View> = ClickCommand(object : ClickHandler<View> {
        override fun onClick(value: View) {
            val actualV = value
            val fileId = fileBean.source.fileId
            val archiveLoadTask = ArchiveLoadTask(fileId)
            val fileBeanInfo = archiveLoadTask.load()
            // A null load result, such as an unknown fileId, leaves the click with no effect.
            if (fileBeanInfo != null) {
                val activity = actualV.context as Activity
                val startState = 3
                DocumentActivity.startDocumentActivity(activity, fileBeanInfo, startState)
            }
        }
    })

    private val retryClick: ClickCommand<View> = ClickCommand(object : ClickHandler<View> {
        override fun onClick(value: View) {
            // Status and mode are set before updateCheckStates, so the refresh reads the new
            // values.
            viewModel.selectedStatus.set(3)
            viewModel.selectMode.set(true)
            viewModel.updateCheckStates()
        }

    })

    fun openClick(): ClickCommand<View> {
        return openClick
    }

    fun retryClick(): ClickCommand<View> {
        return retryClick
    }
}
