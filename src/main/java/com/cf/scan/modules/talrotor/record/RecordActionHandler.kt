/*
 * Carries out the three toolbar actions of the record list on the items held by RecordVM. Each
 * handler is built for one fixed action type, and onClick acts on the items' selection flags.
 * Delete removes the selected items along with their stored record and files, then lowers the
 * count on the matching group title. Filter selects every item in the group held in
 * selectedStatus. Share posts the single selected bean to shareResult, which the activity
 * observes.
 */
package com.cf.scan.modules.talrotor.record

import android.view.View
import app.util.AppContext as AppUtil
import app.file.FileUtils
import app.util2.ToastUtils
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler
import app.talrotor.record.RecordFileItemViewModel
import app.talrotor.record.RecordItemViewModel
import app.talrotor.record.RecordTitleItemViewModel
import app.archive.task.DeleteFilesTask
import com.cf.scan.modules.file.IODispatcher
import com.cmcm.notemaster.R
import infoc.report.InfocUtils

/**
 * type must be DELETE, FILTER or SHARE; RecordVM creates one handler for each, and any other value
 * makes onClick throw.
 */
class RecordActionHandler(private val type: Int, private val vm: RecordVM) : ClickHandler<View> {
    companion object {
        const val DELETE = 0
        const val FILTER = 1
        const val SHARE = 2
    }

    override fun onClick(v: View) {
        when (type) {
            DELETE -> {
                // deleteStatus ends as the status of the last selected item removed, with 3 for
                // picture records; it stays -1 when nothing was selected, while deleteNumber
                // counts every removal.
                var deleteStatus = -1
                var deleteNumber = 0
                val iterator = vm.items.iterator()
                while (iterator.hasNext()) {
                    val it = iterator.next()
                    if (it is RecordItemViewModel) {
                        if (it.isSelected.get()) {
                            deleteStatus = it.bean.status
                            // Removing through the iterator keeps the loop valid while the list
                            // shrinks.
                            iterator.remove()
                            deleteNumber++
                            InfocUtils.removeConvertRecord(it.bean)
                            FileUtils.FileHelper.deleteFilePath(it.bean.downPath)
                        }
                    } else if (it is RecordFileItemViewModel) {
                        if (it.isSelected.get()) {
                            iterator.remove()
                            deleteNumber++
                            IODispatcher.submit(DeleteFilesTask(mutableListOf(it.fileBean.source.getFileId())))
                            deleteStatus = 3
                        }
                    }

                }
                // Only titles whose status equals deleteStatus are adjusted, by the full
                // deleteNumber; e.g. a title showing 5 after 2 deletions shows 3, and a title that
                // reaches 0 is removed.
                val titleIterator = vm.items.iterator()
                while (titleIterator.hasNext()) {
                    val item = titleIterator.next()
                    if (item is RecordTitleItemViewModel) {
                        if (item.bean.status == deleteStatus) {
                            item.bean.number -= deleteNumber
                            item.number.set(item.bean.number)
                            if (item.bean.number == 0) {
                                titleIterator.remove()
                            }
                        }
                    }
                }
            }
            FILTER -> {
                vm.items.forEach {
                    if (it is RecordItemViewModel) {
                        it.isSelected.set(vm.selectedStatus.get() == it.bean.status)
                    } else if (it is RecordFileItemViewModel) {
                        // Picture records count as status 3, so they are selected only when group
                        // 3 is chosen.
                        it.isSelected.set(vm.selectedStatus.get() == 3)
                    }
                }
            }
            SHARE -> {
                val shares = ArrayList<Any>()
                vm.items.forEach {
                    if (it is RecordItemViewModel) {
                        if (it.isSelected.get()) {
                            shares.add(it.bean)
                        }
                    } else if (it is RecordFileItemViewModel) {
                        if (it.isSelected.get()) {
                            shares.add(it.fileBean)
                        }
                    }
                }
                // Exactly one selected item can be shared; none or several shows the error toast
                // instead.
                if (shares.size == 1) {
                    vm.shareResult.postValue(shares[0])
                } else {
                    ToastUtils.showToast(AppUtil.getContext().getString(R.string.doc_covert_share_number_error))
                }
            }
            else -> throw NullPointerException()
        }
    }
}
