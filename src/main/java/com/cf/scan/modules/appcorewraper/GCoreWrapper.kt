/*
 * Holds one shared instance, created on first use, which owns five helper objects built once with
 * it. All the companion accessors return that same instance, and the alias properties return
 * existing helpers, not new ones, so session and config both yield the same PicModeManager.
 */
package com.cf.scan.modules.appcorewraper

import app.scan.convert.ui.FileScanController
import app.scan.picture.util.OcrWrapper
import app.scan.picture.util.PicModeManager
import app.scan.picture.util.PictureBeanBuilder
import app.scan.picture.util.ShareWrapper

class GCoreWrapper {

    companion object {
        /**
         * SYNCHRONIZED builds the instance under a lock on first access from any thread; every
         * later access returns that object.
         */
        val Ins: GCoreWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GCoreWrapper() }

        // Other names callers reach the shared instance by.
        val instance: GCoreWrapper
            /**
             * Without the renamed getter, this property's JVM getter getInstance would clash with
             * the getInstance function below.
             */
            @JvmName("instanceValue") get() = Ins

        @JvmStatic
        fun getInstance(): GCoreWrapper = Ins

        @JvmStatic
        fun instance(): GCoreWrapper = Ins

        @JvmStatic
        fun get(): GCoreWrapper = Ins

        @JvmStatic
        fun of(): GCoreWrapper = Ins

        /**
         * Exposes the companion object itself as a field.
         */
        @JvmField
        val companion = this
    }

    @JvmField
    val featureHelper = PictureBeanBuilder()
    @JvmField
    internal val bridgeHelper = ShareWrapper()
    @JvmField
    internal val cacheHelper = OcrWrapper()
    @JvmField
    val fileHelper = FileScanController()
    @JvmField
    internal val exportHelper = PicModeManager()

    // Other names callers use for the same helpers.
    val pictureFeatureHelper: PictureBeanBuilder
        get() = featureHelper

    internal fun getBridgeHelper(): ShareWrapper = bridgeHelper

    internal val session: PicModeManager
        get() = exportHelper

    internal val config: PicModeManager
        get() = exportHelper
}
