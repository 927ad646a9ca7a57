/*
 * Shows a bitmap scaled into the viewport rectangle of vpController and, when quadrangleMode is
 * on, overlays an editable four-corner crop shape on top of it. The corners live on shape in data
 * coordinates. At draw time, toViewX/toViewY turn them into viewport coordinates, and all drawing
 * happens after the canvas is concatenated with the viewport matrix. In quadrangleMode, touches go
 * to the CutController built in init, which moves the corners; in any other mode they fall through
 * to the base view. syncShapeWithRect snaps the corners to the whole image, and getFinishPoint
 * hands the resulting points back. Every constructor calls init, so the controller and handle
 * bitmap exist before any draw or touch.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.Transformation
import app.edit.listener.matrix.ImageFitHelper
import com.cf.scan.modules.garririo.edit.control.CutController
import com.cf.scan.modules.garririo.edit.dataex.CutPointEx
import com.cmcm.notemaster.R
import kotlin.math.atan

@Suppress("DEPRECATION", "UNUSED_PARAMETER")
class QuadrangleCutView : CutView {

    companion object {
        /**
         * Used for the frame and the outer corner rings while shape.isQuadrangle is true;
         * COLOR_WHITE fills the inner corner dots.
         */
        val COLOR_BLUE = Color.parseColor("#0287FD")
        val COLOR_WHITE = Color.parseColor("#ffffff")
    }

    /**
     * Created in init; the touch and sync paths dereference it with !! and rely on that.
     */
    private var controller: CutController? = null
    /**
     * One Paint shared by every drawing step in onDraw, so each step resets it before setting its
     * own style.
     */
    private val paint = Paint()
    private val path = Path()
    /**
     * Reused for each edge handle; drawEdgeHandle resets it before building the
     * rotate-then-translate transform.
     */
    private val matrix = Matrix()

    /**
     * Handle image drawn at the midpoint of each edge, loaded once in init.
     */
    private lateinit var rectangleBitmap : Bitmap

    private val fillPaint = Paint()

    private var strokeWidth =  0f

    private var innerRadius = 0f

    var outerRadius = 0f

    /**
     * While isRotateAnimating is true, corner circles use radius / animScale instead of the plain
     * radius, e.g. an outer radius of 36px with animScale 2 gives 18px.
     */
    var animScale = 0f
    var clipRect: RectF? = null
    private var isRotateAnimating = false
    /**
     * Gates both the overlay drawing in onDraw and whether onTouchEvent routes to the controller.
     */
    var quadrangleMode = false

    constructor(context : Context , attr : AttributeSet?) : super(context , attr){
        init( context )
    }

    constructor(context : Context) : super(context){
        init( context )
    }

    constructor(context : Context, attr : AttributeSet?, style : Int) : super(context, attr, style){
        init( context )
    }

    /**
     * Converts dp sizes to pixels. For example, at density 3 the stroke is 9px, the inner radius
     * 27px and the outer radius 36px, and the controller receives 4 × 27 = 108.
     */
    fun init(context:Context) {
        val resources = context.resources
        val density = resources.displayMetrics.density
        strokeWidth =  3 * density
        innerRadius = 9 * density
        outerRadius = 12 * density
        controller = CutController(this, 4 * innerRadius)

        val drawable = this.resources.getDrawable(R.drawable.common_white_rectangle) as BitmapDrawable
        rectangleBitmap = drawable.bitmap

        // Color 0 followed by alpha 100 leaves RGB at zero with alpha 100 of 255, a translucent
        // black. Setting the color after the alpha would wipe the alpha again.
        fillPaint.color = 0
        fillPaint.alpha = 100
        fillPaint.style = Paint.Style.FILL
    }

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun onDraw(canvas : Canvas) {
        val paint = paint
        paint.reset()
        paint.color = 3093051
        paint.style = Paint.Style.FILL
        // Paints the background with a fixed color before the viewport matrix is applied, so the
        // fill ignores zoom and pan.
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        canvas.save()
        // From here to canvas.restore(), everything is drawn in viewport space, including the
        // points produced by toViewX/toViewY.
        canvas.concat(vpController.matrix)

        val bitmap = bitmap
        val drawPaint = paint

        if (bitmap != null) {
            drawPaint.reset()
            drawPaint.isAntiAlias = true
            drawPaint.isFilterBitmap = true
            canvas.drawBitmap(bitmap, null, vpController.rect, drawPaint)
        }

        if( quadrangleMode ){
            // The path has two subpaths, the image rectangle and the crop quadrangle. With
            // EVEN_ODD, the area inside both is left unfilled, so only the part of the image
            // outside the crop gets shaded.
            val rect = vpController.rect
            //画阴影区域
            path.reset()
            path.moveTo(rect.left, rect.top)
            path.lineTo(rect.left, rect.bottom)
            path.lineTo(rect.right, rect.bottom)
            path.lineTo(rect.right, rect.top)
            path.lineTo(rect.left, rect.top)
            path.moveTo(toViewX(shape.plt.x), toViewY(shape.plt.y))
            path.lineTo(toViewX(shape.plb.x), toViewY(shape.plb.y))
            path.lineTo(toViewX(shape.prb.x), toViewY(shape.prb.y))
            path.lineTo(toViewX(shape.prt.x), toViewY(shape.prt.y))
            path.lineTo(toViewX(shape.plt.x), toViewY(shape.plt.y))
            path.close()
            path.fillType = Path.FillType.EVEN_ODD
            canvas.drawPath(path, fillPaint)
            //画框线
            val drawPaint = paint
            drawPaint.reset()
            drawPaint.isAntiAlias = true
            drawPaint.style = Paint.Style.STROKE
            drawPaint.strokeWidth = strokeWidth
            // When the shape is not a valid quadrangle, the frame switches to a fixed alternate
            // color; drawCornerHandles does the same for the dots.
            if (shape.isQuadrangle) {
                drawPaint.color = COLOR_BLUE
            } else {
                drawPaint.color = -505066
            }
            // Four edges: left, bottom, top and right, each joining two of the corners.
            canvas.drawLine(toViewX(shape.plb.x), toViewY(shape.plb.y), toViewX(shape.plt.x), toViewY(shape.plt.y), drawPaint)
            canvas.drawLine(toViewX(shape.plb.x), toViewY(shape.plb.y), toViewX(shape.prb.x), toViewY(shape.prb.y), drawPaint)
            canvas.drawLine(toViewX(shape.plt.x), toViewY(shape.plt.y), toViewX(shape.prt.x), toViewY(shape.prt.y), drawPaint)
            canvas.drawLine(toViewX(shape.prb.x), toViewY(shape.prb.y), toViewX(shape.prt.x), toViewY(shape.prt.y), drawPaint)

            //画四角的双圆
            drawCornerHandles(canvas, outerRadius, outerRadius / animScale, paint, COLOR_BLUE)
            drawCornerHandles(canvas, innerRadius, innerRadius / animScale, paint, COLOR_WHITE)


            //画矩形点
            val drawPaint2 = paint
            drawPaint2.reset()
            drawPaint2.isAntiAlias = true
            drawPaint2.isFilterBitmap = true
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // Each call centres the handle bitmap on the midpoint of one edge and turns it to lie
            // along that edge.
            drawEdgeHandle(canvas, drawPaint2, shape.prt, shape.plt)
            drawEdgeHandle(canvas, drawPaint2, shape.prb, shape.plb)
            drawEdgeHandle(canvas, drawPaint2, shape.plt, shape.plb)
            drawEdgeHandle(canvas, drawPaint2, shape.prt, shape.prb)

        }
        canvas.restore()
    }


    fun drawEdgeHandle(canvas : Canvas, paint : Paint, startPoint : CutPointEx, endPoint : CutPointEx) {
        val rect = Rect(
                ((toViewX(startPoint.x) + toViewX(endPoint.x)) / 2.0f - (rectangleBitmap.width / 2.0f)).toInt(),
                ((toViewY(startPoint.y) + toViewY(endPoint.y)) / 2.0f - (rectangleBitmap.height / 2.0f)).toInt(),
                ((toViewX(startPoint.x) + toViewX(endPoint.x)) / 2.0f + (rectangleBitmap.width / 2.0f)).toInt(),
                ((toViewY(startPoint.y) + toViewY(endPoint.y)) / 2.0f + (rectangleBitmap.height / 2.0f)).toInt())
        // Angle in degrees of the edge relative to vertical. For a vertical edge, dx = 0 gives 0°,
        // and with the +90 below the bitmap turns 90°. For a horizontal edge, dy = 0 makes the
        // float quotient infinite, atan gives ±90°, and the total is 180° or 0°.
        val rotate : Float = (180 * atan((startPoint.x - endPoint.x) / (endPoint.y - startPoint.y)) / Math.PI).toFloat()
        matrix.reset()
        // Pivots about the bitmap's own centre, then moves it to the top-left of the
        // midpoint-centred rectangle.
        matrix.postRotate(rotate + 90, (rect.right - rect.left) / 2.0f, (rect.bottom - rect.top) / 2.0f)
        matrix.postTranslate(rect.left.toFloat(), rect.top.toFloat())
        canvas.drawBitmap(rectangleBitmap, matrix, paint)
    }

    // 画四个角的圆点
    fun drawCornerHandles(canvas: Canvas, radius: Float, animRadius: Float, paint: Paint, color: Int) {
        val drawPaint = paint
        drawPaint.reset()
        drawPaint.isAntiAlias = true
        drawPaint.style = Paint.Style.FILL
        if (shape.isQuadrangle) {
            drawPaint.color = color
        } else {
            drawPaint.color = -505066
        }
        // All four corners share one radius, the animated one only while a rotate animation runs.
        canvas.drawCircle(toViewX(shape.prb.x), toViewY(shape.prb.y), (if (isRotateAnimating) animRadius else radius), drawPaint)
        canvas.drawCircle(toViewX(shape.plb.x), toViewY(shape.plb.y), (if (isRotateAnimating) animRadius else radius), drawPaint)
        canvas.drawCircle(toViewX(shape.plt.x), toViewY(shape.plt.y), (if (isRotateAnimating) animRadius else radius), drawPaint)
        canvas.drawCircle(toViewX(shape.prt.x), toViewY(shape.prt.y), (if (isRotateAnimating) animRadius else radius), drawPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw : Int, oldh : Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes the shape bounds from the new width and height.
        updateShapeBounds(w, h)
    }

    override fun onTouchEvent(event : MotionEvent) : Boolean {
        val result : Boolean
        if( quadrangleMode ){
            result = controller!!.handleTouch(event)
            // adjustChanged is sticky: once set, later touches never clear it here; only a false
            // value is refreshed from controller.pointMoved.
            if (!shape.adjustChanged) {
                shape.adjustChanged = controller!!.pointMoved
            }
        }else{
            result = super.onTouchEvent(event)
        }
        return result
    }

    /**
     * Forwarded to the controller, which owns the finger-move callbacks.
     */
    fun setOnFingerMoveListener(listener: OnFingerMoveListener?) {
        controller?.touchListener = listener
    }


    /**
     * Forwarded to the controller as its stateListener.
     */
    fun setTouchListener(listener : TouchListener?){
        controller?.stateListener = listener
    }

    fun isSelectAll() : Boolean {
        return shape.isSelectAll
    }

    /**
     * Maps data coordinates into viewport space. For example, with scale 2 and rect.left 10, data
     * x 5 becomes 20.
     */
    fun toViewX(dataX : Float) : Float {
        return dataX * vpController.scale + vpController.rect.left
    }

    fun toViewY(dataY : Float) : Float {
        return dataY * vpController.scale + vpController.rect.top
    }

    /**
     * Resets the crop to the full image. It converts the four corners of the controller's viewport
     * rect back to data coordinates, recentres the shape, marks it as an adjusted valid quadrangle
     * and redraws.
     */
    fun syncShapeWithRect() {
        shape.adjustChanged = true
        val rect = controller!!.vpController.rect

        shape.plt.x = controller!!.vpController.fromViewX(rect.left)
        shape.plt.y = controller!!.vpController.fromViewY(rect.top)
        shape.plb.x = controller!!.vpController.fromViewX(rect.left)
        shape.plb.y = controller!!.vpController.fromViewY(rect.bottom)
        shape.prt.x = controller!!.vpController.fromViewX(rect.right)
        shape.prt.y = controller!!.vpController.fromViewY(rect.top)
        shape.prb.x = controller!!.vpController.fromViewX(rect.right)
        shape.prb.y = controller!!.vpController.fromViewY(rect.bottom)
        shape.updateCenterPoint()
        shape.isQuadrangle = true
        invalidate()
    }

    /**
     * Hands back the shape's corner points in data coordinates, as flattened by shape.toPoints().
     */
    fun getFinishPoint() : FloatArray {
        return shape.toPoints()
    }

    var isClipAnimating = false

    // 获取当前缩放大小
    fun getShapeScale(): Float {
        // The current viewport scale, the same factor toViewX/toViewY multiply by.
        return vpController.scale
    }

    // 获取当前展示的图片角度
    val shapeRotation: Int
        get() = shape.rotation




    // 是否正在执行旋转动画
    fun setIsRotateAnimating(animating: Boolean) {
        // Only affects which radius drawCornerHandles uses on the next draw; this method does not
        // invalidate.
        isRotateAnimating = animating
    }

    /**
     * Animation that builds its transformation matrix by linear interpolation toward animMatrix.
     */
    class MatrixAnimation(var animMatrix: Matrix) : Animation() {

        /**
         * Each of the nine values moves from the identity matrix toward animMatrix. For example,
         * at interpolatedTime 0.5 a scale entry of 1 → 3 becomes 2 and a translate entry of 0 →
         * 100 becomes 50. A null Transformation is skipped.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            val startValue = FloatArray(9)
            val startMatrix = Matrix()
            startMatrix.getValues(startValue)

            val endValue = FloatArray(9)
            animMatrix.getValues(endValue)
            val result = FloatArray(9)
            for (i in 0 until 9) {
                result[i] = startValue[i] + (endValue[i] - startValue[i]) * interpolatedTime
            }
            t?.matrix?.setValues(result)
        }
    }

    /**
     * Stored on the controller as stateListener, which reports the start of a touch and changes to
     * adjustment.
     */
    interface TouchListener {
        fun onTouchStart()
        fun onAdjustChanged(changed : Boolean)
    }


    /**
     * Stored on the controller as touchListener; it receives the touched point (possibly null),
     * the raw event and an ImageFitHelper.
     */
    interface OnFingerMoveListener {
        fun onFingerMove(point: CutPointEx?, event: MotionEvent, fitHelper: ImageFitHelper)
    }



}
