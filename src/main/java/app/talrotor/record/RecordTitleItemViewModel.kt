/*
 * Binds a section header row in the record list, exposing the bean's number as an observable
 * copied once when the row is built.
 */
package app.talrotor.record

import androidx.databinding.ObservableInt
import app.login.observer.BaseViewModelHolder
import com.cf.scan.modules.talrotor.datamgr.bean.RecordTitleBean
import com.cf.scan.modules.talrotor.record.RecordVM

class RecordTitleItemViewModel(vm: RecordVM, val bean: RecordTitleBean) : BaseViewModelHolder<RecordVM>(vm) {
    val number = ObservableInt(bean.number)
}
