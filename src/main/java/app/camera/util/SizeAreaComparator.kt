package app.camera.util

import android.hardware.Camera
import java.util.Comparator

// Orders sizes by area, largest first; null sizes compare as equal.
object SizeAreaComparator: Comparator<Camera.Size?> {
    override fun compare(o1: Camera.Size?, o2: Camera.Size?): Int {
        return if (o1 != null && o2 != null) {
            // Equal areas return 1, never 0, so ties are not reported as equal.
            if (o1.width * o1.height > o2.width * o2.height) -1 else 1
        } else 0
    }
}
