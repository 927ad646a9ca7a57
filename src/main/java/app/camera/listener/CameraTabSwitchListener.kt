/*
 * Turns the gesture view's start and end callbacks into a step to the previous or next mode tab,
 * and ignores both while a pinch scale is in progress.
 */
package app.camera.listener

import com.cf.scan.modules.camerascan.CameraFragment
import com.cf.scan.modules.camerascan.widget.GestureInterceptView

class CameraTabSwitchListener(private val fragment: CameraFragment): GestureInterceptView.GestureZoomListener {

    override fun onGestureStart() {
        if (fragment.viewBinding.cameraScanGestureIntercept.isScaling) return
        val tabsView = fragment.viewBinding.modeTabs
        // At index 0 this gives -1, so the first tab stays selected.
        val index = tabsView.selectedIndex - 1
        if (index >= 0) {
            tabsView.selectTab(index)
        }
    }

    override fun onGestureEnd() {
        if (fragment.viewBinding.cameraScanGestureIntercept.isScaling) return
        val tabsView = fragment.viewBinding.modeTabs
        val index = tabsView.selectedIndex + 1
        // With 3 tabs and index 2 selected, index becomes 3, which is above count - 1 = 2, so no
        // switch happens; a null adapter also skips the switch.
        if (tabsView.getAdapter()?.let { index <= it.getCount() - 1 } == true) {
            tabsView.selectTab(index)
        }
    }
}
