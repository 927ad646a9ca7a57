/*
 * Base for handlers that share an OCR model. obtainOcrResult loads a file id's OCR result from
 * OcrRepositoryHolder's repository on the io scheduler, delivers it on the main thread, and then
 * stores it in ocrResult. Later calls on the same instance get the stored result at once, on the
 * caller's thread.
 */
package app.share.export

import android.annotation.SuppressLint
import app.ocr.OcrRepositoryHolder
import app.share.model.ShareOcrModel
import app.util2.AppLog
import com.cf.scan.repo.bean.OcrResultBean
import java.util.concurrent.Callable

/**
 * 关联ocr识别结果的分享动作父类
 */
abstract class OcrShareBase : ShareActionBase<ShareOcrModel>() {

    var ocrResult: OcrResultBean? = null

    /**
     * 获取ocr识别结果
     */
    @SuppressLint("CheckResult")
    fun obtainOcrResult(fileId: String, callback: ((OcrResultBean) -> Unit)?) {
        // The stored result is not tied to fileId: once it is set, any id passed in gets that same
        // result back.
        if (ocrResult != null) {
            //直接使用上次识别的结果
            callback?.invoke(ocrResult!!)
        } else {
            io.reactivex.Observable.fromCallable(OcrFetchTask(fileId))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({
                        callback?.invoke(it)

                        ocrResult = it
                    }, {
                        // On error the callback is never called.
                        AppLog.e(TAG, "obtainOCRResult err: ${it.message}")
                    })
        }
    }

    companion object {
        private const val TAG = "OCRBase"
    }

    /**
     * 读取ocr识别结果的任务
     */
    private class OcrFetchTask(val fileId: String) : Callable<OcrResultBean> {
        override fun call(): OcrResultBean {
            return OcrRepositoryHolder.repository.getOcrResult(this.fileId)
        }
    }
}
