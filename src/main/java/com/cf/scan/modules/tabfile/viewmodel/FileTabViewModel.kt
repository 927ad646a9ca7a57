/*
 * Holds per-tab UI state as LiveData. putExpanded edits the expansion map in place, and observers
 * only see the change after publishExpandedMap posts it.
 */
package com.cf.scan.modules.tabfile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.file.model.PathItem

class FileTabViewModel : ViewModel() {

    val enabledLiveData = MutableLiveData<Boolean?>(true)   // 当前Tab是否激活

    val filesLiveData = MutableLiveData<List<PathItem>?>() // 文件列表

    val titleLiveData = MutableLiveData<String?>("") // 当前TAB标题

    val positionLiveData = MutableLiveData<Int?>() // 当前TAB位置

    val emptyViewVisible = MutableLiveData<Boolean?>()

    val expandedMapLiveData = MutableLiveData<Map<String, Boolean>?>()

    var expandedMap = mutableMapOf<String, Boolean>() // 下拉状态Map

    fun putExpanded(key: String, expanded: Boolean) {
        expandedMap[key] = expanded
    }

    fun publishExpandedMap() {
        // Posts the same mutable map instance, so later putExpanded calls also change the map
        // observers already hold.
        expandedMapLiveData.postValue(expandedMap)
    }

    /**
     * Missing keys return defValue; a stored false is returned as false, not as the default.
     */
    fun getExpandedState(key: String, defValue: Boolean = false): Boolean {
        return if (expandedMap.containsKey(key)) {
            expandedMap[key]!!
        } else {
            defValue
        }
    }

}
