/*
 * Holds the last snapped device orientation and an optional orientation listener.
 */
package app.camera.util

import android.view.OrientationEventListener

class OrientationState {

    var orientation = 0
    var orientationListener: OrientationEventListener? = null
}
