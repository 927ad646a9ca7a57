/*
 * Snaps orientation sensor readings to 0, 90, 180 or 270 and stores them in the shared
 * OrientationState, but only once a reading is at least 50 degrees from the stored value.
 */
package app.camera.util

import android.content.Context
import android.view.OrientationEventListener

internal class OrientationTracker(
    private val orientationState: OrientationState,
    context: Context,
    dummy: Context
) : OrientationEventListener(dummy) {

    override fun onOrientationChanged(orientation: Int) {
        // Device lying flat: keep the last orientation.
        if (orientation == ORIENTATION_UNKNOWN) return
        val lastOrientation = orientationState.orientation
        val arcLength = getOrientationArcLength(orientation, lastOrientation)

        // ----- 旋转最小角度 -------
        val minDegrees = 50
        // The arc is measured the short way round: stored 0 and reading 350 give min(350, 10) =
        // 10, so the reading is ignored.
        val shouldIgnore = lastOrientation != ORIENTATION_UNKNOWN && arcLength < minDegrees

        if (!shouldIgnore) {
            // Rounds to the nearest quarter turn: 314 gives 359/90 = 3, so 270; 316 gives 361/90 =
            // 4, so 360, which becomes 0.
            orientationState.orientation = (orientation + 45) / 90 * 90 % 360
        }
    }

    private fun getOrientationArcLength(newOrientation: Int, orientation: Int): Int {
        if (orientation == ORIENTATION_UNKNOWN) {
            return 0
        }
        val result = Math.abs(newOrientation - orientation)
        return Math.min(result, 360 - result)
    }
}
