/*
 * Provides document-scanning image operations over native code: corner detection, perspective
 * warp, filters, and brightness, saturation and sharpen adjustments. When the scanner library
 * cannot load, the jvm flag routes every call to JvmScanner instead. Object initialization loads
 * the libraries, sets the jvm flag, calls nInit only on the native path and initializes
 * VisionEngine, so each operation depends on it having run. Corner detection returns a Quadrangle,
 * which getTransformed and getTransformedAndFilter take back to warp the bitmap. FILTER_DOC_BW is
 * handled by VisionEngine rather than by the native filter.
 */
package com.cf.scan.core

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.util.Log
import app.util.AppContext
import app.util.Clock
import com.baoqutech.kvision.VisionEngine
import com.facebook.stetho.common.LogUtil

object Scanner {
    const val MAX_BRIGHTNESS = 120
    @JvmField
    val TAG: String = Scanner::class.java.simpleName

    const val LIB_NAME = "scanner"

    /**
     * Calling this empty function forces the object's init block to run, so library loading and
     * engine setup happen then rather than on the first image call.
     */
    fun initScanner() {}

    private external fun nInit()

    /** True when libscanner is absent (JVM, Robolectric): JvmScanner in stubs/java does the work. */
    private var jvm = false

    /**
     * This block must stay below the jvm declaration, because initializers run in source order and
     * a later "= false" would undo the flag that loadLibrary sets. nInit is skipped on the JVM
     * path because, with no native library linked, it would throw UnsatisfiedLinkError.
     */
    init {
        loadLibrary()
        if (!jvm) nInit()
    }

    private fun loadLibrary() {
        // Without libscanner (JVM, Robolectric) the Java stand-in JvmScanner is used instead.
        try { System.loadLibrary(LIB_NAME) } catch (e: UnsatisfiedLinkError) { jvm = true }
        // A failure to load kvision is printed and swallowed, so initialization goes on and
        // initEngine below runs either way.
        if (!VisionEngine.a) {
            try {
                System.loadLibrary("kvision")
                VisionEngine.a = true
            } catch (e: Throwable) {
                VisionEngine.a = false
                e.printStackTrace()
            }
        }
        VisionEngine.initEngine(AppContext.context)
    }

    /**
     * Each public operation routes to JvmScanner when jvm is true and to the native method
     * otherwise. Brightness and saturation both reduce to this single scale-and-offset call.
     */
    private fun adjustImage(bitmap: Bitmap, scale: Float, offset: Float): Bitmap {
        return if (jvm) JvmScanner.nAdjustImage(bitmap, scale, offset) else nAdjustImage(bitmap, scale, offset)
    }

    /**
     * alpha(0,1.0)
     */
    fun brightnessImage(bitmap: Bitmap, alpha: Float): Bitmap {
        if (alpha < 0 || alpha > 1.0) {
            throw RuntimeException("alpha must be greater than 0 and less than 1.0")
        }
        // Alpha maps linearly to an offset with the scale fixed at 1: 0 gives -60, 0.5 gives 0,
        // and 1 gives 60.
        return adjustImage(bitmap, 1f, (alpha - 0.5f) * MAX_BRIGHTNESS)
    }

    fun getPointsBitmap(bitmap: Bitmap): Bitmap {
        return if (jvm) JvmScanner.nGetPointsBitmap2(bitmap) else nGetPointsBitmap2(bitmap)
    }

    /**
     * get four corner points of the quadrangle in the image
     */
    fun getQuadrangle(srcBitmap: Bitmap): Quadrangle {
        val start = Clock.currentTime()
        // The result must hold at least eight floats, read as x,y pairs in the order LT, RT, LB,
        // RB. A shorter array throws ArrayIndexOutOfBoundsException.
        val result2 = if (jvm) JvmScanner.nGetPoints2(srcBitmap) else nGetPoints2(srcBitmap)
        Log.i(TAG, "scan image total time : " + (Clock.currentTime() - start))
        return Quadrangle(
            PointF(result2[0], result2[1]),
            PointF(result2[2], result2[3]),
            PointF(result2[4], result2[5]),
            PointF(result2[6], result2[7])
        )
    }

    /**
     * get four corner points of the quadrangle in the raw frame
     */
    fun getQuadrangle(rawFrame: ByteArray, width : Int, height: Int): Quadrangle {
        val start = Clock.currentTime()
        // Uses the same eight-float layout as the bitmap overload, computed from a raw frame of
        // the given width and height.
        val points = if (jvm) JvmScanner.nGetPointsByRawFrame(rawFrame, width, height) else nGetPointsByRawFrame(rawFrame,width,height)
        Log.i(TAG, "scan image total time : " + (Clock.currentTime() - start))
        return Quadrangle(
            PointF(points[0], points[1]),
            PointF(points[2], points[3]),
            PointF(points[4], points[5]),
            PointF(points[6], points[7])
        )
    }

    /**
     * get image after perspective transformation
     */
    fun getTransformed(bitmap: Bitmap, quadrangle: Quadrangle): Bitmap {
        if (bitmap.width > 0 && bitmap.height > 0) {
            val start = Clock.currentTime()
            // isOutOfBounds is false only when all four corners lie within 5 px of the matching
            // image corners. In that case the quadrangle already covers the whole image, so no
            // warp is done and a mutable copy is returned instead.
            return if (quadrangle.isOutOfBounds(bitmap.width, bitmap.height)) {
                (if (jvm) JvmScanner::nGetTransformed else ::nGetTransformed)(
                    bitmap,
                    quadrangle.pointLT.x,
                    quadrangle.pointLT.y,
                    quadrangle.pointRT.x,
                    quadrangle.pointRT.y,
                    quadrangle.pointLB.x,
                    quadrangle.pointLB.y,
                    quadrangle.pointRB.x,
                    quadrangle.pointRB.y
                ).also {
                    Log.i(
                        TAG,
                        "transform total time : " + (Clock.currentTime() - start)
                    )
                }
            } else {
                bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
            }
        } else {
            // Zero-size input is returned as is, not copied, so callers may get back the very
            // instance they passed in.
            LogUtil.e(TAG, "bitmap width and height must be > 0")
            return bitmap
        }
    }

    /**
     * get filtered image
     *
     * @param type type of filter to apply
     */
    fun filter(bitmap: Bitmap, type: FilterType): Bitmap {
        // Black-white documents skip nFilter: the engine enhances a mutable copy in place, so the
        // input bitmap stays unchanged. A null config falls back to ARGB_8888.
        return if (type == FilterType.FILTER_DOC_BW) {
            val cloneBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
            VisionEngine.enhanceARGBToGray(cloneBitmap, 1, null)
            cloneBitmap
        } else if (jvm) JvmScanner.nFilter(bitmap, type.value) else nFilter(bitmap, type.value)
    }


    fun sharpenImage(bitmap: Bitmap, alpha: Float): Bitmap {
        if (alpha < 0 || alpha > 1.0) {
            throw RuntimeException("alpha must be greater than 0 and less than 1.0")
        }
        // Alpha is passed through unscaled here, unlike in brightness and saturation.
        return if (jvm) JvmScanner.nSharpenImage(bitmap, alpha) else nSharpenImage(bitmap, alpha)
    }

    /**
     * alpha(0,1.0)
     */
    fun saturationImage(bitmap: Bitmap, alpha: Float): Bitmap {
        if (alpha < 0 || alpha > 1.0) {
            throw RuntimeException("alpha must be greater than 0 and less than 1.0")
        }
        // Scale is alpha*1.5+0.5 with zero offset: 0 gives 0.5, 0.5 gives 1.25, and 1 gives 2.0.
        return adjustImage(bitmap, alpha * 1.5f + 0.5f, 0f)
    }

    fun whiteToTransparentBg(bitmap: Bitmap): Bitmap {
        return if (jvm) JvmScanner.nWhiteToTransparentBg(bitmap) else nWhiteToTransparentBg(bitmap)
    }

    /**
     * get filtered transformed image
     *
     * @param type type of filter to apply
     */
    fun getTransformedAndFilter(
        bitmap: Bitmap,
        quadrangle: Quadrangle,
        type: FilterType
    ): Bitmap {
        // Unlike getTransformed, there is no size check and no full-frame shortcut. The function
        // reference is chosen first and then invoked, so both implementations must accept the same
        // ten parameters.
        return (if (jvm) JvmScanner::nGetTransformedAndFilter else ::nGetTransformedAndFilter)(
            bitmap,
            quadrangle.pointLT.x,
            quadrangle.pointLT.y,
            quadrangle.pointRT.x,
            quadrangle.pointRT.y,
            quadrangle.pointLB.x,
            quadrangle.pointLB.y,
            quadrangle.pointRB.x,
            quadrangle.pointRB.y,
            type.value
        )
    }

    private external fun nGetPointsBitmap2(bitmap: Bitmap): Bitmap
    private external fun nGetPoints2(bitmap: Bitmap): FloatArray
    private external fun nGetTransformed(
        bitmap: Bitmap,
        xLt: Float, yLt: Float,
        xRt: Float, yRt: Float,
        xLb: Float, yLb: Float,
        xRb: Float, yRb: Float
    ): Bitmap

    private external fun nAdjustImage(bitmap: Bitmap, scale: Float, offset: Float): Bitmap
    private external fun nFilter(bitmap: Bitmap, filterType: Int): Bitmap
    private external fun nGetTransformedAndFilter(
        bitmap: Bitmap,
        xLt: Float, yLt: Float,
        xRt: Float, yRt: Float,
        xLb: Float, yLb: Float,
        xRb: Float, yRb: Float,
        filterType: Int
    ): Bitmap

    private external fun nSharpenImage(bitmap: Bitmap, alpha: Float): Bitmap

    private external fun nWhiteToTransparentBg(bitmap: Bitmap): Bitmap
    private external fun nNV21ToRGBA(nv21: ByteArray, rgba: IntArray, width: Int, height: Int)
    private external fun nGetPointsByRawFrame(rawFrame: ByteArray, width : Int, height: Int) : FloatArray

    /**
     * image filter type
     */
    enum class FilterType private constructor(var value: Int) {
        /**
         * no special processing
         */
        FILTER_NONE(-1),

        /**
         * enhance image
         */
        FILTER_ENHANCE_COLOR(0),

        /**
         * enhance image to gray
         */
        FILTER_ENHANCE_GRAY(1),

        /**
         * document to black-white
         */
        FILTER_DOC_BW(2),

        /**
         * document to black-white, economy mode
         */
        FILTER_DOC_ECONOMY_BW(3),

        /**
         * light color
         */
        FILTER_LIGHT_COLOR(4)
    }

    /**
     * topLeft and the other getters are read-only aliases of the mutable point properties, so
     * reassigning a pointXX property changes what they return.
     */
    class Quadrangle(
        var pointLT: PointF,
        var pointRT: PointF,
        var pointLB: PointF,
        var pointRB: PointF
    ) {
        var matrix: Matrix

        init {
            this.matrix = Matrix()
        }

        val topLeft: PointF get() = pointLT
        val topRight: PointF get() = pointRT
        val bottomLeft: PointF get() = pointLB
        val bottomRight: PointF get() = pointRB

        fun isOutOfBounds(width: Int, height: Int): Boolean {
            val offset = 5f
            // Example for a 100x200 image: corners (3,2), (97,4), (0,196) and (99,199) all fall
            // within the 5 px margin, so this returns false.
            return !(pointLT.x <= offset && pointLT.y <= offset
                    && pointRT.x >= width - offset && pointRT.y <= offset
                    && pointLB.x <= offset && pointLB.y >= height - offset
                    && pointRB.x >= width - offset && pointRB.y >= height - offset)
        }

        fun isNear(point1: PointF, point2: PointF): Boolean {
            val offset = 35f
            // Both axis gaps must be strictly under 35: (0,0) and (34,34) count as near, while
            // (0,0) and (35,0) do not.
            return Math.abs(point1.x - point2.x) < offset && Math.abs(point1.y - point2.y) < offset
        }
    }
}
