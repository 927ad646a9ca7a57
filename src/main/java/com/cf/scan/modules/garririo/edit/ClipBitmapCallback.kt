/*
 * Wraps a bitmap lambda as a Function1 that forwards the result unchanged.
 */
package com.cf.scan.modules.garririo.edit

import android.graphics.Bitmap

internal class ClipBitmapCallback(private val function: (Bitmap?) -> Unit)
    : Function1<Bitmap?, Unit> {
    override fun invoke(result: Bitmap?) {
        function(result)
    }
}
