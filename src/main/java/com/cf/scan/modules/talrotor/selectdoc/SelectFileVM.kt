/*
 * Builds the list behind a file-picker screen from the data a shared file scanner reports, keeping
 * only what can be converted under the current convert type. `initData` registers a callback on
 * the scanner, and each callback rebuilds `items` from scratch with category rows first and file
 * rows after them. Choosing a category sends its type back to the scanner, which then reports data
 * again through the same callback. The adapter and `ItemLayoutProvider` turn the mixed list into
 * two row layouts, with category icons set during binding. `onCleared` removes the callbacks so
 * the scanner stops calling into this model.
 */
package com.cf.scan.modules.talrotor.selectdoc

import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBindingCallback as ItemBindingSelector
import app.talrotor.select.SelectCategoryListener
import app.talrotor.select.SelectFileListener
import app.scan.picture.util.ImageLoader
import com.cf.scan.common.ConvertType
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter
import com.cf.scan.databinding.TalroTorSelectCategoryItemBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import com.cmcm.notemaster.R

class SelectFileVM : ViewModel() {
    /**
     * Copied into each file row when that row is built, so changing it later does not affect rows
     * already shown.
     */
    var selectMode = false
    /**
     * Read on every data callback, so a change takes effect on the next scanner update.
     */
    var convertType = ConvertType.NONE
    var fileItems = ObservableArrayList<FileItemBean>()
    var repository = GCoreWrapper.instance().fileHelper.scanner
    var items = ObservableArrayList<ViewModel>()
    var itemBinding = ItemBinding.of<ViewModel>(ItemLayoutProvider())
    /**
     * A category icon comes from its local resource when `iconResId` is positive and is loaded
     * from `iconCloudUrl` otherwise.
     */
    var adapter: BindingRecyclerViewAdapter<ViewModel> =
        object : BindingRecyclerViewAdapter<ViewModel>() {
            override fun onBindItem(
                binding: ViewDataBinding,
                position: Int,
                viewType: Int,
                count: Int,
                item: ViewModel,
            ) {
                // The base binding runs first, and the icon is then set on the bound view.
                super.onBindItem(binding, position, viewType, count, item)
                if (binding is TalroTorSelectCategoryItemBinding && item is SelectFileCategoryVM) {
                    val iconResId = item.bean.iconResId
                    if (iconResId > 0) {
                        binding.iconView.setImageResource(iconResId)
                    } else {
                        val iconCloudUrl = item.bean.iconCloudUrl
                        ImageLoader.loadImage(iconCloudUrl, binding.iconView)
                    }
                }
            }
        }
    var fileItemListener: SelectFileListener? = null
    var categoryClickListener = object : SelectCategoryListener {
        override fun onCategorySelected(bean: SelectFileCategoryBean) {
            // Only tells the scanner the new category, and the refreshed list arrives later
            // through `onDataChanged`.
            repository.setCategoryType(bean.categoryType)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the lambdas, which capture this model, so the scanner no longer updates a cleared
        // model.
        repository.onDataChanged = null
        repository.onScanFinished = null
    }

    fun initData() {
        // Each call clears `items` and rebuilds it. For example, a category holding 5 files of
        // which 2 are convertible is added with the label "(2)", and a category with none
        // convertible is left out.
        repository.onDataChanged = { fileItemBeans, categoryBeans ->
            items.clear()
            // categories that contain at least one file of the current convert type
            val categoryItems = ArrayList<SelectFileCategoryVM>()
            for (categoryBean in categoryBeans) {
                val categoryVM = SelectFileCategoryVM(categoryBean, categoryClickListener)
                // Counts come from the scanner's per-category lookup, not from `fileItemBeans`.
                val categoryFiles = repository.getFilesByType(categoryBean.categoryType)
                val type = convertType
                var matchCount = 0
                for (fileItemBean in categoryFiles) {
                    if (TalroTorHelper.isConvertible(type, fileItemBean.fileSuffix)) {
                        matchCount++
                    }
                }
                if (categoryFiles.isNotEmpty() && matchCount > 0) {
                    categoryVM.label = "($matchCount)"
                    categoryItems.add(categoryVM)
                }
            }
            if (categoryItems.isNotEmpty()) {
                items.addAll(categoryItems)
            }
            val fileItemVMs = ArrayList<SelectFileItemVM>()
            for (fileItemBean in fileItemBeans) {
                // File rows use the same convertibility check as the category counts, and
                // `fileItemListener` is read now, so it must be set before data arrives.
                if (TalroTorHelper.isConvertible(convertType, fileItemBean.fileSuffix)) {
                    val fileItemVM = SelectFileItemVM(fileItemBean, fileItemListener)
                    fileItemVM.selectionMode.set(selectMode)
                    fileItemVMs.add(fileItemVM)
                }
            }
            if (fileItemVMs.isNotEmpty()) {
                items.addAll(fileItemVMs)
            }
        }
        repository.onScanFinished = {}
    }

    class ItemLayoutProvider() : ItemBindingSelector<ViewModel> {
        /**
         * Any item that is not a category gets the file layout.
         */
        override fun onItemBind(itemBinding: ItemBinding<*>, position: Int, item: ViewModel) {
            // 14 is the data binding variable id used by both item layouts
            when (item) {
                is SelectFileCategoryVM -> {
                    itemBinding.variableId = 14
                    itemBinding.layoutRes = R.layout.doc_convert_select_category_item
                }
                else -> {
                    itemBinding.variableId = 14
                    itemBinding.layoutRes = R.layout.doc_convert_select_file_item
                }
            }
        }
    }
}
