package com.cf.scan.modules.camerascan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Screen state for camera scanning. Every LiveData starts with a non-null value, so the !! reads
 * in BaseTakePic hold.
 */
class CameraScanVM : ViewModel() {

    val autoFocusDone = MutableLiveData<Boolean>(false)
    val takingPicAllowed = MutableLiveData<Boolean>(false)
    /**
     * Starts at Int.MAX_VALUE, so isPicNumFull stays false until a limit is set.
     */
    val maxAllowPicNum = MutableLiveData<Int>(Int.MAX_VALUE)
    /**
     * Used as the album picker's minimum selection count.
     */
    val albumPickNum = MutableLiveData<Int>(Int.MAX_VALUE)
    val picNum = MutableLiveData<Int>(0)
    val hdEnabled = MutableLiveData<Boolean>(false)
    val guideVisible = MutableLiveData<Boolean>(false)
    val previewFrozen = MutableLiveData<Boolean>(false)
    val processing = MutableLiveData<Boolean>(false)
    val tipVisible = MutableLiveData<Boolean>(false)
    val hasPicTaken = MutableLiveData<Boolean>(false)
    val takePicEnabled = MutableLiveData<Boolean>(false)

    var scanMode: Int = 0

    val loading = MutableLiveData<Boolean>(false)
}
