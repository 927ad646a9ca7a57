/*
 * Holds a source bitmap and a crop shape, fits the bitmap into the view inside fixed side margins
 * through ImageFitHelper, and passes the bitmap with the shape's rotation to an attached PathView.
 * applyCut is the entry point that stores both and then refreshes.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import app.edit.listener.matrix.ImageFitHelper
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx

open class CutView : View {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    var pathView: PathView? = null
    var leftrightSpace = 0f
    var topbottomSpace = 0f
    var bitmap: Bitmap? = null
    var shape: CutShapeEx = CutShapeEx()
    var vpController = ImageFitHelper()

    fun applyCut(shape: CutShapeEx, bitmap: Bitmap) {
        this.shape = shape
        this.bitmap = bitmap
        this.shape.adjustChanged = false

        // Runs after shape and bitmap are stored because updateShapeBounds reads them. It uses the
        // current size, which is 0 before layout.
        updateShapeBounds(width, height)
        pathView?.applyBitmap(bitmap, this.shape.rotation)
        postInvalidate()
    }

    fun updateShapeBounds(viewWidth: Int, viewHeight: Int) {
        if (bitmap != null) {
            vpController.fitToView(viewWidth, viewHeight, bitmap!!.width, bitmap!!.height,
                shape.rotation, leftrightSpace, topbottomSpace)
        }
    }

    fun init() {
        val density = context.resources.displayMetrics.density
        // Margins are converted from dp to pixels, so at density 2 they become 60 and 80.
        leftrightSpace = 30 * density
        topbottomSpace = 40 * density
    }
}
