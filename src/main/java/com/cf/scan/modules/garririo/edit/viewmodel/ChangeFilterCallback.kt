/*
 * Wraps a bitmap-receiving lambda as a Function1 object and forwards each bitmap to it unchanged.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

import android.graphics.Bitmap

class ChangeFilterCallback(
    private val callback: (Bitmap) -> Unit,
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        this@ChangeFilterCallback.callback.invoke(bitmap)
    }
}
