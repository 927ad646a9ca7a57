/*
 * Each callback passes the flag that changed and reads the other one from the view, so both flags
 * decide the alpha together.
 */
package com.cf.scan.common.ui.widget

import android.view.View

/**
 * Dims its view (alpha 0.5) while it is pressed or disabled, full alpha otherwise.
 */
class AlphaViewHelper(private val view: View) {

    fun onPressedChanged(pressed: Boolean) {
        update(pressed, view.isEnabled)
    }

    fun onEnabledChanged(enabled: Boolean) {
        update(view.isPressed, enabled)
    }

    private fun update(pressed: Boolean, enabled: Boolean) {
        // Disabled gives 0.5 whether pressed or not; enabled gives 0.5 when pressed and 1 when
        // released.
        view.alpha = if (!enabled || pressed) DIM_ALPHA else 1f
    }

    companion object {
        const val DIM_ALPHA = 0.5f
    }
}
