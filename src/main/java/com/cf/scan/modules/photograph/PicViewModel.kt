/*
 * Holds the capture mode, FILE_SCAN by default, and a LiveData list of captured pictures.
 */
package com.cf.scan.modules.photograph

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cf.scan.common.Mode

open class PicViewModel : ViewModel() {

    var pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN

    val pictures = MutableLiveData<ArrayList<PictureBean>>()
}
