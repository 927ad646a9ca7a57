package com.cf.scan.modules.excelocr

import android.util.Base64
import com.cf.scan.repo.bean.ExcelResultBean
import app.util.ThreadUtils
import app.file.FileUtils.FileHelper
import app.excel.repo.ExcelResultRepo
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object ExcelOcrUtil {

    fun query(fileId: String, resultCb: (ExcelResultBean) -> Unit) {
        runAsync({
            ExcelResultRepo.findByFileId(fileId)
        }, {
            resultCb.invoke(it)
        })
    }

    fun insert(infoBean: ExcelResultBean, resultCb: ((Boolean) -> Unit)?) {
        runAsync({
            // Any positive value returned by insertOrReplace counts as success; zero or less
            // reports false.
            ExcelResultRepo.excelResultBeanDao.insertOrReplace(infoBean) > 0L
        }, resultCb)
    }

    fun queryAll(resultCb: (List<ExcelResultBean>) -> Unit) {
        runAsync({
            ExcelResultRepo.excelResultBeanDao.queryBuilder().list()
        }, {
            resultCb.invoke(it)
        })
    }

    fun saveExcel(infoBean: ExcelResultBean, resultCb: ((String) -> Unit)?) {
        runAsync({
            // Decoding also runs on the worker thread, keeping large payloads off the main thread.
            // A missing or broken base64 text is a failed write too.
            val bytes = try { Base64.decode(infoBean.base64Txt, Base64.DEFAULT) } catch (e: Exception) { return@runAsync "" }
            val isWriteSuccess = FileHelper.writeBytes(infoBean.getPath(), bytes)
            // An empty string, never null, tells the caller the write failed; the path is returned
            // only when FileHelper reports success.
            if (isWriteSuccess) infoBean.getPath() else ""
        }, {
            resultCb?.invoke(it)
        })
    }

    /**
     * Runs [block] on the worker executor and delivers its result to [resultCb] on the main thread.
     */
    fun <T> runAsync(block: () -> T, resultCb: ((T) -> Unit)?): Disposable {
        return Flowable.fromCallable(block)
            .subscribeOn(Schedulers.from(ThreadUtils.executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultCb?.invoke(it) }, { it.printStackTrace() })
    }
}
