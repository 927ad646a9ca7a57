/*
 * Chooses the row layout for each list item by its view-model type: group titles, picture records
 * and the remaining records each get their own layout.
 */
package com.cf.scan.modules.talrotor.record

import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBindingCallback as ItemBinder
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import app.login.observer.BaseViewModelHolder
import app.talrotor.record.RecordFileItemViewModel
import app.talrotor.record.RecordTitleItemViewModel
import com.cmcm.notemaster.R

class RecordItemBinder : ItemBinder<BaseViewModelHolder<RecordVM>> {
    override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: BaseViewModelHolder<RecordVM>) {
        // 绑定变量id
        if (item is RecordTitleItemViewModel) {
            // All three branches bind the item to the same variable id, so only the layout differs
            // between item types.
            itemBinding.bindingVariable = 14
            itemBinding.layoutRes = R.layout.doc_convert_record_title
        } else if (item is RecordFileItemViewModel) {
            itemBinding.bindingVariable = 14
            itemBinding.layoutRes = R.layout.doc_convert_record_pic_item
        } else {
            itemBinding.bindingVariable = 14
            itemBinding.layoutRes = R.layout.doc_convert_record_file_item
        }
    }
}
