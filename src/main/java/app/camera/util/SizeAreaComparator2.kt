/*
 * Orders camera sizes by pixel area, largest first, comparing the second argument before the
 * first.
 */
package app.camera.util

import android.hardware.Camera
import java.util.Comparator

class SizeAreaComparator2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return Integer.compare(
            (o2 as Camera.Size).width * o2.height,
            (o1 as Camera.Size).width * o1.height
        )
    }
}
