/*
 * Uploads local files to Tencent COS. It first fetches temporary credentials for a scene, then
 * starts one upload task per file. upload() checks the input and subscribes to the token request.
 * UploadSuccessHandler either starts the per-file uploads or reports the server's error code.
 * UploadErrorHandler turns a failed token request into code 403. Every step reports back through
 * the single UploadListener that the caller passes in.
 */
package com.cf.scan.modules.ocr.cos

import android.annotation.SuppressLint
import app.util.AppContext
import app.cloud.invite.CloudApiProvider
import app.ocr.upload.CosCredentialProvider
import app.ocr.upload.CosUploadListener
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.ocr.request.CosTokenRequestBean
import com.cf.scan.repo.cloud.bean.ocr.response.CosResponseBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.transfer.COSXMLUploadTask

/**
 *
 * 描述: 腾讯云帮助类
 *
 */
class CosUploadUtil {
    companion object {
        @SuppressLint("CheckResult")
        fun upload(
            filePaths: List<String>,
            scene: String,
            filesceen: String? = null,
            listener: UploadListener
        ) {
            // filePaths is non-null, so only an empty list can trip this. It throws on the calling
            // thread before any network request is made.
            if (filePaths.isNullOrEmpty()) {
                throw CosUpLoadException("filePaths can not be null or empty")
            }

            // 构建token请求Bean
            val bean = CosTokenRequestBean(scene, filesceen)

            // 请求临时token，拿到后开始上传文件
            val tempCosToken =
                CloudApiProvider.createApi(bean).getTempCosToken(bean)
            // The request runs on CloudExecutor's executor, and results come back on the main
            // thread. The handlers below, and so the listener callbacks and the start of each
            // upload, run there. The returned Disposable is discarded, which is why CheckResult is
            // suppressed.
            tempCosToken
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UploadSuccessHandler(filePaths, listener),
                    UploadErrorHandler(listener)
                )
        }
    }

    interface UploadListener {
        fun onStart()

        fun onError(code: Int, msg: String)

        fun onUploadFinished(success: Boolean, code: Int)

        fun onFileUploaded(success: Boolean, index: Int, filePath: String, cosPath: String, accessUrl: String)

        fun onFileFinished(success: Boolean, code: Int)
    }

    class UploadSuccessHandler(
        private val files: List<String>,
        private val listener: UploadListener
    ) : Consumer<CosResponseBean> {
        override fun accept(bean: CosResponseBean) {
            // A null respCommon or a null ret is not equal to 0, so both fall to the else branch.
            if (bean.respCommon?.ret == 0) {
                // 鉴权成功，开始上传文件
                files.forEachIndexed { index, it ->
                    // 回调文件上传逻辑开始
                    listener.onStart()
                    handleUploadFile(index, it, bean, listener)
                }
            } else {
                // A non-null, non-zero ret is passed on unchanged as the error code. Only when ret
                // is missing does the 403 branch below run.
                bean.respCommon?.ret?.let {
                    listener.onError(
                        it,
                        bean.respCommon?.msg ?: "getTempCosToken fail"
                    )
                    listener.onUploadFinished(false, it)
                } ?: kotlin.run {
                    listener.onError(
                        403,
                        "cos SDK authority fail"
                    )
                    listener.onUploadFinished(false, 403)
                }
            }
        }

        fun handleUploadFile(
            key: Int,
            filePath: String,
            bean: CosResponseBean,
            listener: UploadListener
        ) {
            // A missing file or a directory is reported as failed for its index, with an empty
            // cosPath and accessUrl. The other files in the list still proceed.
            if (!File(filePath).exists() || File(filePath).isDirectory) {
                return listener.onFileUploaded(false, key, filePath, "", "")
            }
            // 服务配置：地域和https协议
            val configBuilder = CosXmlServiceConfig.Builder()
            // A separate CosXmlService is built for each file, using the region and credentials
            // from the same token response.
            configBuilder.region = bean.region
            configBuilder.protocol = "https"
            val serviceConfig = CosXmlServiceConfig(configBuilder)
            // 实例化服务，传入applicationContext、服务配置和CosCredentialProvider
            val cosXmlService = CosXmlService(
                AppContext.getContext(),
                serviceConfig,
                CosCredentialProvider(bean)
            )

            // 创建上传任务，传入bucket、cosPath和文件路径
            val filename = File(filePath).name
            // Plain concatenation adds no separator. With available_path "ocr/" and file "a.jpg"
            // the key is "ocr/a.jpg", and two files with the same name end up with the same key.
            val cosPath = bean.available_path + filename
            val upload_bucket = bean.bucket
            val putObjectRequest =
                COSXMLUploadTask(cosXmlService, null, upload_bucket, cosPath, filePath, null)

            // 设置单片上传内容的最大值：2M
            putObjectRequest.multiUploadSizeDivision = 2 * 1024 * 1024L
            // 设置块大小：1M
            putObjectRequest.sliceSize = 1024 * 1024L
            // The index, both paths and the token bean are given to CosUploadListener, so its
            // results can be matched to this file.
            putObjectRequest.cosXmlResultListener = CosUploadListener(listener, key, filePath, cosPath, bean)
            // 提交上传任务
            putObjectRequest.upload()
        }
    }

    class UploadErrorHandler(private val listener: UploadListener) :
        Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Every failure of the token request, whatever its cause, is reported as 403. The
            // throwable's message is used when it has one.
            listener.onError(403, throwable.message ?: "get authority for cos fail")
            listener.onUploadFinished(false,403)
        }
    }

    /**
     * This is thrown only by upload() for an empty path list. The Throwable constructor is not
     * used in this file.
     */
    class CosUpLoadException : Exception {
        constructor(message: String?) : super(message)

        constructor(cause: Throwable) : super(cause)
    }
}
