/*
 * Exposes one process-wide OCR result repository, built from the application context when the
 * object is first accessed.
 */
package app.ocr

import android.annotation.SuppressLint
import app.ocr.repo.OcrResultRepository
import app.util.AppContext

object OcrRepositoryHolder {

    @SuppressLint("StaticFieldLeak")
    val repository =OcrResultRepository(AppContext.context)
}
