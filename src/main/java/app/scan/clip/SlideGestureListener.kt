/*
 * Classifies a fling by its start and end points and forwards only horizontal ones. A left fling
 * calls onGestureEnd, a right fling calls onGestureStart, and other directions are only logged.
 */
package app.scan.clip

import android.view.GestureDetector
import android.view.MotionEvent
import app.util2.AppLog
import com.cf.scan.modules.camerascan.widget.GestureInterceptView

class SlideGestureListener : GestureDetector.SimpleOnGestureListener() {

    // 左右滑动手势回调
    var listener: GestureInterceptView.GestureZoomListener? = null

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Horizontal travel is tested first, so dx = +30 with dy = -50 yields 2 (right). A move
        // within 10 on both axes yields 0.
        val slideThreshold = 10f
        val x1 = e1.x
        val y1 = e1.y
        val x2 = e2.x
        val y2 = e2.y
        // 滑动方向：0 无，1 左，2 右，3 上，4 下
        val slideDirection: Int = if (x2 - x1 > slideThreshold) {
            2
        } else if (x1 - x2 > slideThreshold) {
            1
        } else if (y2 - y1 > slideThreshold) {
            4
        } else if (y1 - y2 > slideThreshold) {
            3
        } else {
            0
        }
        AppLog.info("Camera", "slideDirection: $slideDirection")
        if (listener != null) {
            when (slideDirection) {
                1 -> {
                    //左滑
                    listener?.onGestureEnd()
                }
                2 -> {
                    //右滑
                    listener?.onGestureStart()
                }
                else -> {
                    //其他方向不处理
                }
            }
        }
        // Returns true even when nothing is forwarded.
        return true
    }
}
