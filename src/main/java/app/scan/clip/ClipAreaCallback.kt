package app.scan.clip

/**
 * QuadrangleUpdater passes true when the held quadrangle passed its bounds test.
 */
interface ClipAreaCallback {

    fun isValid(): Boolean

    /**
     * 识别结果回调
     * @param isCorrect 识别是否正确
     */
    fun onResult(isCorrect: Boolean)
}
