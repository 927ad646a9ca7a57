/*
 * View model holding one observable flag, editMode, false at first, for data binding.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

import androidx.databinding.ObservableBoolean
import com.cf.scan.common.ui.basebinding.BaseViewModel

class ModeEditVM : BaseViewModel() {
    val editMode = ObservableBoolean(false)
}
