/*
 * Pinch zoom for the zoom image view. onScale post-scales zoomMatrix about the gesture's focus and
 * recentres the image. onScaleEnd animates back to initScale or maxScale, about the view centre,
 * when the final scale is outside that range.
 */
package app.edit.listener.zoom

import android.view.ScaleGestureDetector
import com.cf.scan.modules.garririo.edit.view.zoom.ZoomImageView

class ZoomScaleListener(val view: ZoomImageView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Without a drawable there is nothing to scale, but the event is still consumed.
        if (view.drawable != null) {
            val scaleFactor = detector.scaleFactor
            view.zoomMatrix.postScale(
                scaleFactor, scaleFactor,
                detector.focusX, detector.focusY
            )
            view.imageMatrix = view.zoomMatrix
            view.centerImage()
        }
        // Returning true makes the next scaleFactor relative to this event.
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // Example: scale 0.8 with factor 1.0 is below an initScale of 1, so it animates to 1.
        // Values within range are left as they are.
        val newScale = view.scale * detector.scaleFactor
        if (newScale < view.initScale) {
            view.animateScale(
                view.initScale,
                view.width / 2f,
                view.height / 2f
            )
        } else if (newScale > view.maxScale) {
            view.animateScale(
                view.maxScale,
                view.width / 2f,
                view.height / 2f
            )
        }
    }
}
