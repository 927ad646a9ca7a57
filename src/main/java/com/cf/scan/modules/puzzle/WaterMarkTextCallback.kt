package com.cf.scan.modules.puzzle

/**
 * Passes entered watermark text to PuzzleFragment.setWaterMarkText for its fragment.
 */
class WaterMarkTextCallback(val fragment: PuzzleFragment) : (String) -> Unit {
    override fun invoke(waterMarker: String) {
        PuzzleFragment.setWaterMarkText(fragment, waterMarker)
    }
}
