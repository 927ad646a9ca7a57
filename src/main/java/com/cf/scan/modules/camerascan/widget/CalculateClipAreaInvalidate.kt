/*
 * Wraps a preview view as a no-argument function that redraws that view each time it is called.
 */
package com.cf.scan.modules.camerascan.widget

class CalculateClipAreaInvalidate(val view: PreviewSurfaceView) : () -> Unit {
    override fun invoke() {
        view.invalidate()
    }
}
