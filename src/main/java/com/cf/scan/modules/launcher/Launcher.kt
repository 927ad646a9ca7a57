/*
 * Gives each subclass one Config that callers shape before launching. setLimit and setSelectLimit
 * are aliases of setLimits, and start only delegates to the subclass's launch.
 */
package com.cf.scan.modules.launcher

import android.app.Activity
import com.cf.scan.modules.imagepicker.bean.Config

/**
 * Starts the image picker from [activity] with [config]; the subclass decides how.
 */
abstract class Launcher(val activity: Activity) {

    val config = Config()

    /** Sets the fewest and most images the user may pick. */
    fun setLimits(min: Int, max: Int) {
        config.minSize = min
        config.maxSize = max
    }

    fun setLimit(min: Int, max: Int) = setLimits(min, max)

    fun setSelectLimit(min: Int, max: Int) = setLimits(min, max)

    abstract fun launch()

    fun start() = launch()
}
