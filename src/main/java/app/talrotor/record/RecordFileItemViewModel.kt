package app.talrotor.record

import android.app.Activity
import android.view.View
import androidx.databinding.ObservableBoolean
import app.archive.model.QueryResponse
import app.archive.task.ArchiveLoadTask
import app.login.binding.ClickCommand
import app.login.binding.ClickHandler
import app.login.observer.BaseViewModelHolder
import com.cf.scan.modules.talrotor.record.RecordVM
import com.cf.scan.modules.docedit.DocumentActivity

class RecordFileItemViewModel(vm: RecordVM, val fileBean: QueryResponse) : BaseViewModelHolder<RecordVM>(vm) {
    val isLoading = ObservableBoolean(false)
    val isSelected = ObservableBoolean(false)

    private val openClick: ClickCommand<View> = ClickCommand(object : ClickHandler {
        override fun handle(value: Any?) {
            val actualV = value as View
            val fileId = fileBean.source.fileId
            val archiveLoadTask = ArchiveLoadTask(fileId)
            // Loaded on the click thread. A null result means the click opens nothing.
            val fileBeanInfo = archiveLoadTask.load()
            if (fileBeanInfo != null) {
                // Needs the clicked view to sit in an Activity context, otherwise this cast
                // throws.
                val activity = actualV.context as Activity
                val startState = 3
                DocumentActivity.startDocumentActivity(activity, fileBeanInfo, startState)
            }
        }
    })

    private val retryClick: ClickCommand<View> = ClickCommand(object: ClickHandler {
        override fun handle(value: Any?) {
            // Unlike record items, file items always enter selection mode with status 3 and skip
            // any file-existence check.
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
