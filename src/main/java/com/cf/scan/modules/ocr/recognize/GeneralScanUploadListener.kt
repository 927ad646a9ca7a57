/*
 * Collects per-file upload results and, once every pending upload has reported, sends one general
 * OCR request per uploaded path and combines the replies. Each onFileUploaded call stores its
 * storage path in the shared cosPaths array and decrements the shared pendingCount. The call that
 * brings the count to zero builds a RecognizeParam and zips the requests on OcrExecutor. Results
 * and errors go to the result and error consumers on the main thread. onError hands
 * pendingFileInfos back to the recognizer before reporting the failure.
 */
package com.cf.scan.modules.ocr.recognize

import app.ocr.recognize.batch.BaseRecognizer
import app.ocr.recognize.batch.ObjectArrayIdentity
import app.ocr.recognize.batch.RecognizeErrorConsumer
import app.ocr.recognize.batch.RecognizeResultConsumer
import app.cloud.invite.CloudApiProvider
import app.util.ThreadUtils
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.ocr.cos.CosUploadUtil
import com.cf.scan.repo.cloud.bean.ocr.request.OcrRequestBean
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResponseBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

class GeneralScanUploadListener(private val recognizer:BaseRecognizer, private val cosPaths:Array<String>,
                                private val pendingCount: AtomicInteger, private val ocrResults:ArrayList<OcrResponseBean>,
                                private val fileInfos:List<String>, private val errorCallback:BaseRecognizer.RecognizeListener,
                                private val successCallback:BaseRecognizer.ResultCallback?,
                                private val pendingFileInfos:List<ResponseFileInfo>
): CosUploadUtil.UploadListener
{
    override fun onFileUploaded(isSuccess:Boolean, index:Int, filePath:String, cosPath:String, batchId:String)
    {
        // Locking on the listener keeps the array write and the counter check together, so only
        // one call sees zero and starts recognition.
        synchronized(this)
        {
            cosPaths[index] = cosPath
            // Example: if pendingCount starts at 3, the third callback gets 0 and triggers
            // recognition, while the first two only store their paths.
            val count = pendingCount.decrementAndGet()
            // 全部上传完成后再统一识别
            if (count == 0)
            {
                ThreadUtils.runAsync {

                    val param = BaseRecognizer.RecognizeParam(recognizer.scene, cosPaths.asList(), batchId, ocrResults, fileInfos, recognizer.extraScene)
                    val observables: MutableList<Observable<OcrResponseBean>> = ArrayList<Observable<OcrResponseBean>>()
                    for (path in param.cosPathList)
                    {
                        val requestBean = OcrRequestBean(path, param.batchId, param.scene,
                                ad_scene = recognizer.extraScene)
                        val observable: Observable<OcrResponseBean> = CloudApiProvider.createApi(requestBean).doGeneralOcr(requestBean)
                        observables.add(observable)
                    }

                    // zip waits for every request and emits one array in the order of cosPaths; if
                    // any request fails, the error consumer receives that error instead.
                    val zipped: Observable<Array<Any>> = Observable.zip(observables, ObjectArrayIdentity.IDENTITY)
                    zipped.subscribeOn(Schedulers.from(OcrExecutor.executorDef))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(RecognizeResultConsumer(recognizer, param, successCallback, errorCallback),
                                    RecognizeErrorConsumer(errorCallback, param))

                }
            }
        }
    }

    override fun onUploadFinished(success:Boolean, index:Int)
    {

    }

    override fun onFileFinished(success:Boolean, index:Int)
    {

    }

    override fun onError(index:Int, error:String)
    {
        recognizer.submitFiles(pendingFileInfos)
        errorCallback.onError(recognizer.scene, index, error)
    }

    override fun onStart()
    {

    }
}
