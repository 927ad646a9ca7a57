/*
 * Lets ViewModelProvider build ImagePickerViewModel from the given Application; any other
 * requested class gets an IllegalArgumentException.
 */
package com.cf.scan.modules.imagepicker.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImagePickerViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself.
        if (modelClass.isAssignableFrom(ImagePickerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImagePickerViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
