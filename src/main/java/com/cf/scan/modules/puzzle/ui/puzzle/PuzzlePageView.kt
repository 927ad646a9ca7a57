package com.cf.scan.modules.puzzle.ui.puzzle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import app.puzzle.model.PuzzleEditor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import puzzle.render.AnchorHandle
import puzzle.render.PuzzlePiece
import puzzle.render.WatermarkPainter
import puzzle.ui.loader.AnchorHandleConsumer
import puzzle.ui.loader.AnchorHandleLoader
import puzzle.ui.loader.PieceDragTracker
import puzzle.ui.loader.PiecesConsumer
import puzzle.ui.loader.PiecesLoader

/**
 * One collage page: its width follows the parent and its height the paper ratio. The pieces are
 * loaded off the main thread (PiecesLoader); a touch selects a piece, which can be dragged, and
 * turned or scaled by its anchor. Every change is kept in the editor's matrices (page pixels) and
 * tempMatrices (paper pixels, used by the export).
 */
class PuzzlePageView(context: Context, val puzzleDelegate: PuzzleEditor) : View(context) {
    /** The page shown. */
    var selectedIndex = -1
        set(value) {
            field = value
            reload()
        }

    val pageWidth: Int
        get() = width

    val pageHeight: Int
        get() = height

    private var pieces: List<PuzzlePiece> = emptyList()
    private var anchor: AnchorHandle? = null
    private var selectedPiece: PuzzlePiece? = null
    private val tracker = PieceDragTracker()
    private val watermarkPainter = WatermarkPainter()
    private var loading: Disposable? = null
    private var lastX = 0f
    private var lastY = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = (w / puzzleDelegate.paperSize.ratio).toInt()
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        reload()
    }

    /** Reloads the pieces of the page, e.g. after the pattern or paper size changed. */
    fun reload() {
        loading?.dispose()
        pieces = emptyList()
        selectedPiece = null
        if (selectedIndex < 0 || width <= 0 || height <= 0 ||
            puzzleDelegate.cellIndices[selectedIndex] == null) {
            invalidate()
            return
        }
        loading = Observable.fromCallable(PiecesLoader<List<PuzzlePiece>>(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PiecesConsumer<List<PuzzlePiece>> {
                pieces = it
                invalidate()
            }, { it.printStackTrace() })
        if (anchor == null || anchor!!.isScalable == puzzleDelegate.puzzlePattern.lockSize) {
            Observable.fromCallable(AnchorHandleLoader<AnchorHandle>(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnchorHandleConsumer<AnchorHandle> {
                    anchor = it
                    selectedPiece?.anchor = it
                    invalidate()
                }, { it.printStackTrace() })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loading?.dispose()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        pieces.forEach { it.draw(canvas) }
        // the watermark is drawn at page scale: the painter's text size is for paper pixels
        watermarkPainter.text = puzzleDelegate.title
        canvas.save()
        val scale = pageScale()
        canvas.scale(1 / scale, 1 / scale)
        canvas.clipRect(0f, 0f, width * scale, height * scale)
        watermarkPainter.drawWatermark(canvas)
        canvas.restore()
    }

    /** Paper pixels per page pixel. */
    private fun pageScale(): Float =
        if (width > 0) puzzleDelegate.paperSize.width / width.toFloat() else 1f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // an anchor hit keeps the selected piece, otherwise the topmost piece under the finger
                val current = selectedPiece
                if (current?.anchor?.hitTest(x, y) != true) {
                    selectPiece(pieces.lastOrNull { piece ->
                        val rect = android.graphics.RectF()
                        piece.matrix.mapRect(rect, piece.bitmapRect)
                        rect.contains(x, y)
                    })
                }
                tracker.startDrag(selectedPiece, x, y)
                lastX = x
                lastY = y
                parent?.requestDisallowInterceptTouchEvent(selectedPiece != null)
                invalidate()
                return selectedPiece != null
            }
            MotionEvent.ACTION_MOVE -> {
                val piece = tracker.piece ?: return false
                val delta = Matrix()
                if (tracker.onAnchor) {
                    val center = tracker.pieceRect
                    val angle = tracker.angleFromCenter(x, y)
                    delta.postRotate(angle - tracker.angle, center.centerX(), center.centerY())
                    tracker.angle = angle
                    if (tracker.onScalableAnchor) {
                        val radius = tracker.distance(x - center.centerX(), y - center.centerY())
                        val startRadius = tracker.distance(lastX - center.centerX(), lastY - center.centerY())
                        if (startRadius > 0f) {
                            val s = radius / startRadius
                            delta.postScale(s, s, center.centerX(), center.centerY())
                        }
                    }
                } else if (tracker.inBounds) {
                    delta.postTranslate(x - lastX, y - lastY)
                    tracker.pieceRect.offset(x - lastX, y - lastY)
                } else {
                    return false
                }
                lastX = x
                lastY = y
                applyDelta(piece, delta)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (tracker.piece != null) {
                    puzzleDelegate.refreshDirty()
                }
                tracker.piece = null
                return true
            }
        }
        return false
    }

    private fun selectPiece(piece: PuzzlePiece?) {
        selectedPiece?.anchor = null
        selectedPiece = piece
        piece?.anchor = anchor
        puzzleDelegate.selectedIndex = if (piece != null) selectedIndex else -1
    }

    /** Applies a page-pixel change to the piece and stores it in both editor matrices. */
    private fun applyDelta(piece: PuzzlePiece, delta: Matrix) {
        piece.matrix.postConcat(delta)
        piece.getStartMatrix().postConcat(delta)
        val scale = pageScale()
        val paperDelta = Matrix().apply {
            setScale(1 / scale, 1 / scale)
            postConcat(delta)
            postScale(scale, scale)
        }
        piece.getEndMatrix().postConcat(paperDelta)
    }
}
