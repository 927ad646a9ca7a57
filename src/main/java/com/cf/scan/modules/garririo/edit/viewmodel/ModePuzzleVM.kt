/*
 * View model exposing a single observable editMode flag, false at first, that data-bound views can
 * watch.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

import androidx.databinding.ObservableBoolean
import com.cf.scan.common.ui.basebinding.BaseViewModel

class ModePuzzleVM : BaseViewModel() {
    /**
     * 是否是拼图模式（一页多图）
     */
    val editMode = ObservableBoolean(false)
}
