/*
 * Holds the camera-scan screen's observable state as LiveData with non-null initial values, shared
 * by the take-picture flows. BaseTakePic reads picNum against maxAllowPicNum to cap captures and
 * uses albumPickNum for album limits.
 */
package com.cf.scan.modules.camerascan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CameraScanVM : ViewModel() {

    @JvmField
    val autoFocusDone = MutableLiveData<Boolean>(false)
    @JvmField
    val takingPicAllowed = MutableLiveData<Boolean>(false)
    /**
     * Starts at Int.MAX_VALUE, so isPicNumFull never reports full until something lowers this cap.
     */
    @JvmField
    val maxAllowPicNum = MutableLiveData<Int>(Int.MAX_VALUE)
    /**
     * Passed to the album picker as its minimum selection count.
     */
    @JvmField
    val albumPickNum = MutableLiveData<Int>(Int.MAX_VALUE)
    @JvmField
    val picNum = MutableLiveData<Int>(0)
    @JvmField
    val hdEnabled = MutableLiveData<Boolean>(false)
    @JvmField
    val guideVisible = MutableLiveData<Boolean>(false)
    @JvmField
    val previewFrozen = MutableLiveData<Boolean>(false)
    @JvmField
    val processing = MutableLiveData<Boolean>(false)
    @JvmField
    val tipVisible = MutableLiveData<Boolean>(false)
    @JvmField
    val hasPicTaken = MutableLiveData<Boolean>(false)
    @JvmField
    val takePicEnabled = MutableLiveData<Boolean>(false)

    /**
     * Passed as the last argument of the usage report in BaseTakePic.finishTakePic.
     */
    var scanMode: Int = 0

    @JvmField
    val loading = MutableLiveData<Boolean>(false)

    /** Torch state of the flash button. */
    @JvmField
    val flashOn = MutableLiveData<Boolean>(false)

    /** Set by the Excel mode: its pictures go through editing and are not stored in the cloud. */
    @JvmField
    val isNeedEdit = MutableLiveData<Boolean>(false)
    @JvmField
    val isCloudStorage = MutableLiveData<Boolean>(false)
}
