/*
 * Converts dp and sp values to pixels using the system display metrics, and caches the dp density
 * lazily on first use so later calls reuse it.
 */
package com.cf.baselib.util

import android.content.res.Resources

class DensityUtil {


    companion object {

        private val  screenDensity: Lazy<Float> = lazy {
            return@lazy Resources.getSystem().displayMetrics.density
        }

        fun dpToPx(dp: Float): Int {
            val density = getScreenDensity()
            // Adding 0.5 before truncating rounds to the nearest pixel: density 2.75 and dp 10
            // give 27.5 + 0.5 = 28.0, so 28.
            return (density * dp + 0.5f).toInt()
        }

        fun getScreenDensity() = screenDensity.value

        fun getScreenDensity2() = getScreenDensity()

        /** Same as dpToPx. */
        fun dp2px(dp: Float): Int = dpToPx(dp)

        /** Same as dpToPx. */
        fun screenDensity(dp: Float): Int = dpToPx(dp)

        fun spToPx(sp: Float): Float {
            val metrics = Resources.getSystem().displayMetrics
            return metrics.scaledDensity * sp + 0.5f
        }

    }
}
