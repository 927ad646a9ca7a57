package com.cf.scan.modules.appcorewraper

import app.scan.convert.ui.FileScanController
import app.scan.picture.util.OcrWrapper
import app.scan.picture.util.PicModeManager
import app.scan.picture.util.PictureBeanBuilder
import app.scan.picture.util.ShareWrapper

class GCoreWrapper {

    companion object {
        /**
         * One shared instance, created on first access; the synchronized lazy lets concurrent
         * first calls create only one.
         */
        val Ins: GCoreWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GCoreWrapper() }
    }

    /**
     * These helpers are created once with the instance and shared by every caller.
     */
    val featureHelper = PictureBeanBuilder()
    val bridgeHelper = ShareWrapper()
    val cacheHelper = OcrWrapper()
    val fileHelper = FileScanController()
    val exportHelper = PicModeManager()

}
