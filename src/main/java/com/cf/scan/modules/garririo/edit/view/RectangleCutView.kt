/*
 * Shows a bitmap inside the viewport rectangle and always overlays a crop frame on it, with no
 * corner circles. The corners are kept on shape in data coordinates and converted by
 * toViewX/toViewY. All drawing happens after the canvas is concatenated with the viewport matrix.
 * init builds a CutController set to the Rectangle type, and every touch goes to it, with no
 * fallback to the base view. getFinishPoint returns the corner points in data coordinates.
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
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import com.cf.scan.modules.garririo.edit.control.CutController
import com.cf.scan.modules.garririo.edit.dataex.CutPointEx
import com.cmcm.notemaster.R
import kotlin.math.atan

@Suppress("DEPRECATION", "UNUSED_PARAMETER")
class RectangleCutView : CutView {

    companion object {
        val COLOR_BLUE = Color.parseColor("#0287FD")
        private val COLOR_WHITE = Color.parseColor("#ffffff")
    }

    /**
     * Created in init; onTouchEvent dereferences it with !!, which is safe to rely on only because
     * every constructor calls init.
     */
    private var controller: CutController? = null
    /**
     * Shared by every drawing step, so each step resets it first.
     */
    private val paint = Paint()
    private val path = Path()
    private val matrix = Matrix()

    /**
     * Handle image drawn at each edge midpoint, loaded once in init.
     */
    private lateinit var rectangleBitmap : Bitmap
    private val fillPaint = Paint()
    private var strokeWidth =  0f
    private var handleRadius = 0f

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
     * At density 2, for example, the stroke is 6px and handleRadius 18px, so the controller
     * receives 72.
     */
    fun init(context:Context) {
        val resources = context.resources
        val density = resources.displayMetrics.density
        strokeWidth =  3 * density
        handleRadius = 9 * density

        //Rectangle 模式
        controller = CutController(this, 4 * handleRadius)
        // Puts the controller into its rectangle behaviour; it is otherwise built the same way as
        // in QuadrangleCutView.
        controller?.type = CutController.ControllerType.Rectangle

        val drawable = this.resources.getDrawable(R.drawable.common_white_rectangle) as BitmapDrawable
        rectangleBitmap = drawable.bitmap

        // RGB zero with alpha 100 of 255, a translucent black. The alpha must be set after the
        // color, or the color call would replace it.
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
        // The background fill is drawn before the viewport matrix, so it does not zoom or pan.
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        canvas.save()
        // Everything from here to restore is drawn in viewport space.
        canvas.concat(vpController.matrix)

        val bitmap = bitmap
        val drawPaint = paint

        if (bitmap != null) {
            drawPaint.reset()
            drawPaint.isAntiAlias = true
            drawPaint.isFilterBitmap = true
            canvas.drawBitmap(bitmap, null, vpController.rect, drawPaint)
        }

            
        // Image rectangle and crop quadrangle as two subpaths; EVEN_ODD leaves their overlap
        // unfilled, so only the area outside the crop is shaded.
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
        val linePaint = paint
        linePaint.reset()
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = strokeWidth
        // Uses a fixed alternate color while the shape is not a valid quadrangle.
        if (shape.isQuadrangle) {
            linePaint.color = COLOR_BLUE
        } else {
            linePaint.color = -505066
        }
        canvas.drawLine(toViewX(shape.plb.x), toViewY(shape.plb.y), toViewX(shape.plt.x), toViewY(shape.plt.y), linePaint)
        canvas.drawLine(toViewX(shape.plb.x), toViewY(shape.plb.y), toViewX(shape.prb.x), toViewY(shape.prb.y), linePaint)
        canvas.drawLine(toViewX(shape.plt.x), toViewY(shape.plt.y), toViewX(shape.prt.x), toViewY(shape.prt.y), linePaint)
        canvas.drawLine(toViewX(shape.prb.x), toViewY(shape.prb.y), toViewX(shape.prt.x), toViewY(shape.prt.y), linePaint)

        //画矩形点
        val drawPaint2 = paint
        drawPaint2.reset()
        drawPaint2.isAntiAlias = true
        drawPaint2.isFilterBitmap = true
        // The draw filter turns on antialiasing and bitmap filtering for the rotated handle
        // bitmaps.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        drawEdgeHandle(canvas, drawPaint2, shape.prt, shape.plt)
        drawEdgeHandle(canvas, drawPaint2, shape.prb, shape.plb)
        drawEdgeHandle(canvas, drawPaint2, shape.plt, shape.plb)
        drawEdgeHandle(canvas, drawPaint2, shape.prt, shape.prb)

        canvas.restore()
    }


    /**
     * Centres rectangleBitmap on the midpoint of one edge, turns it by the edge angle plus 90°
     * about its own centre, then moves it into place with the shared matrix.
     */
    fun drawEdgeHandle(canvas : Canvas, paint : Paint, startPoint : CutPointEx, endPoint : CutPointEx) {
        val rect = Rect(
                ((toViewX(startPoint.x) + toViewX(endPoint.x)) / 2.0f - (rectangleBitmap.width / 2.0f)).toInt(),
                ((toViewY(startPoint.y) + toViewY(endPoint.y)) / 2.0f - (rectangleBitmap.height / 2.0f)).toInt(),
                ((toViewX(startPoint.x) + toViewX(endPoint.x)) / 2.0f + (rectangleBitmap.width / 2.0f)).toInt(),
                ((toViewY(startPoint.y) + toViewY(endPoint.y)) / 2.0f + (rectangleBitmap.height / 2.0f)).toInt())
        // Degrees from vertical. A vertical edge gives 0°; a horizontal one gives an infinite
        // quotient and ±90°.
        val rotate : Float = (180 * atan((startPoint.x - endPoint.x) / (endPoint.y - startPoint.y)) / Math.PI).toFloat()
        matrix.reset()
        matrix.postRotate(rotate + 90, (rect.right - rect.left) / 2.0f, (rect.bottom - rect.top) / 2.0f)
        matrix.postTranslate(rect.left.toFloat(), rect.top.toFloat())
        canvas.drawBitmap(rectangleBitmap, matrix, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw : Int, oldh : Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShapeBounds(w, h)
    }

    override fun onTouchEvent(event : MotionEvent) : Boolean {
        // Unlike the quadrangle view, every event goes to the controller regardless of mode.
        val result : Boolean = controller!!.handleTouch(event)
        // adjustChanged only moves from false to true here; once set, it stays set.
        if (!shape.adjustChanged) {
            shape.adjustChanged = controller!!.pointMoved
        }
        return result
    }

    /**
     * Data to viewport mapping. For example, with scale 1.5 and rect.left 20, data x 40 becomes
     * 80.
     */
    fun toViewX(dataX : Float) : Float {
        return dataX * vpController.scale + vpController.rect.left
    }

    fun toViewY(dataY : Float) : Float {
        return dataY * vpController.scale + vpController.rect.top
    }

    fun getFinishPoint() : FloatArray {
        return shape.toPoints()
    }


    fun getShapeScale(): Float {
        return vpController.scale
    }

    val shapeRotation: Int
        get() = shape.rotation

    var animScale = 0f

    fun setIsRotateAnimating(animating: Boolean) {
    }


}
