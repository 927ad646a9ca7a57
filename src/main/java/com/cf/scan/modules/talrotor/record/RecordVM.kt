/*
 * Holds the record list state that the activity, the item binder and the action handlers share.
 * setData rebuilds the flat items list as a title row followed by its records for each status
 * group. onStateChanged, as a ConvertStateListener, updates a record's progress and regroups the
 * list once a record reaches status 3. Both methods run under the view model's own lock.
 */
package com.cf.scan.modules.talrotor.record

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import app.login.observer.BaseViewModelHolder
import app.talrotor.selectfile.ConvertStateListener
import app.talrotor.record.RecordFileItemViewModel
import app.talrotor.record.RecordItemViewModel
import app.talrotor.record.RecordTitleItemViewModel
import app.archive.model.QueryResponse
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.modules.talrotor.datamgr.bean.RecordTitleBean

class RecordVM : BaseViewModel(), ConvertStateListener {
    /**
     * -1 means no status group is chosen; otherwise it holds the status whose items may be
     * selected.
     */
    val selectedStatus = ObservableInt(-1)
    val selectMode = ObservableBoolean(false)
    val shareResult = MutableLiveData<Any>()
    val items = ObservableArrayList<BaseViewModelHolder<RecordVM>>()
    val loading = ObservableBoolean(true)
    val itemBinding = ItemBinding.of(RecordItemBinder())
    val adapter = BindingRecyclerViewAdapter<BaseViewModelHolder<RecordVM>>()
    /**
     * The literal action types match RecordActionHandler's FILTER (1), SHARE (2) and DELETE (0).
     */
    val filterCommand = ClickCommand<View>(RecordActionHandler(1, this))
    val shareCommand = ClickCommand<View>(RecordActionHandler(2, this))
    val deleteCommand = ClickCommand<View>(RecordActionHandler(0, this))

    fun setData(records: HashMap<Int, ArrayList<Any>>) {
        synchronized(this) {
            items.clear()
            // Empty groups are dropped; e.g. {1:[a,b], 3:[f]} becomes title(3,1), f, title(1,2),
            // a, b.
            records.keys.sortedWith(RecordTypeComparator<Int>()).filter { records[it]?.isNotEmpty() ?: false }.forEach {
                records[it]?.let { beans ->
                    val titleBean = RecordTitleBean(it, beans.size)
                    items.add(RecordTitleItemViewModel(this, titleBean))
                    beans.forEach { bean ->
                        if (bean is RecordBean) {
                            items.add(RecordItemViewModel(this, bean))
                        } else if (bean is QueryResponse) {
                            items.add(RecordFileItemViewModel(this, bean))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only items of the chosen group become checkable, and picture records belong to group 3.
     */
    fun updateCheckStates() {
        for (item in items) {
            if (item is RecordFileItemViewModel) {
                item.isCheckable.set(selectedStatus.get() == 3)
            } else if (item is RecordItemViewModel) {
                item.isCheckable.set(selectedStatus.get() == item.bean.status)
            }
        }
    }

    override fun onStateChanged(state: Int, bean: RecordBean) {
        synchronized(this) {
            for (i in 0 until items.size) {
                val viewModel = items[i]
                if (viewModel is RecordItemViewModel) {
                    // Matching is by convertId, and the incoming bean replaces the stored one so
                    // that later regrouping uses its new status.
                    if (viewModel.bean.convertId == bean.convertId) {
                        viewModel.bean = bean
                        viewModel.progress.set(bean.progress)
                    }
                }
            }
            // The regroup reads statuses from the current items, so a finished record moves into
            // group 3 and title counts are recomputed; setData takes the same lock again, which a
            // reentrant monitor allows.
            if (bean.status == 3) {
                //全部重刷一遍
                val records = HashMap<Int, ArrayList<Any>>()
                items.forEach {
                    if (it is RecordItemViewModel) {
                        val item = records[it.bean.status]
                        if (item == null) {
                            records[it.bean.status] = ArrayList()
                        }
                        records[it.bean.status]?.add(it.bean)
                    } else if (it is RecordFileItemViewModel) {
                        val item = records[3]
                        if (item == null) {
                            records[3] = ArrayList()
                        }
                        records[3]?.add(it.fileBean)
                    }
                }
                setData(records)
            }
        }
    }
}
