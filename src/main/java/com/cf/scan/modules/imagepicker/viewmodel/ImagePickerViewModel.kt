/*
 * Holds image picker state in an AndroidViewModel so it outlives the screen. It keeps the
 * application context, a selection mode, and a config and selected-images LiveData that callers
 * must assign. It also holds two picker-state LiveData values, each starting with an empty image
 * list.
 */
package com.cf.scan.modules.imagepicker.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.cf.scan.modules.imagepicker.bean.Config
import com.cf.scan.modules.imagepicker.bean.Image
import app.imagepicker.result.ImageLoadResult as PickerState
import app.imagepicker.result.state.SelectionMode

class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {

    val appContext: Context = application.applicationContext
    var selectionMode: SelectionMode =
        SelectionMode.Default
    /**
     * These lateinit properties throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var config: Config
    lateinit var selectedImages: MutableLiveData<ArrayList<Image>>
    /**
     * The initial state captures selectionMode as it is at construction. Later assignments to
     * selectionMode do not update it.
     */
    val primaryState: MutableLiveData<PickerState?> = MutableLiveData<PickerState?>(
        PickerState(
            selectionMode,
            ArrayList<Image>()
        )
    )
    val secondaryState: MutableLiveData<PickerState?> = MutableLiveData<PickerState?>(
        PickerState(
            SelectionMode.Default,
            ArrayList<Image>()
        )
    )
}
