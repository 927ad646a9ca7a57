/*
 * Turns any recognition stream error into onError, passing the scene as the batch id and the fixed
 * code 403.
 */
package app.ocr.recognize.batch

import io.reactivex.functions.Consumer

class RecognizeErrorConsumer constructor(
    private val listener: BaseRecognizer.RecognizeListener,
    private val param: BaseRecognizer.RecognizeParam
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        listener.onError(param.scene, 403, "ocr request error: ${t.message}")
    }
}
