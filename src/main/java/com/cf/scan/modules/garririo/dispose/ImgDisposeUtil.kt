/*
 * Helpers for picture beans. They store each bean's cut shape as JSON in a preference store,
 * archive a batch through ArchiveRunner with a file type chosen from the current picture mode,
 * call CutImageProcessor.prepareBitmap on each bean, and run work off the main thread.
 * runTaskAsync sends every task to one shared single-thread executor, so tasks run one at a time
 * in submission order, and results and errors come back on the Android main thread.
 */
package com.cf.scan.modules.garririo.dispose

import android.app.Dialog
import com.cf.scan.common.Mode
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.photograph.PictureBean
import com.cf.scan.repo.filecore.FileType
import com.google.gson.Gson
import app.archive.task.ArchiveTask
import app.file.FileUtils.FileHelper
import app.garririo.cut.CutImageProcessor
import com.scanner.app.feature.processing.dispose.ArchiveRunner
import com.scanner.app.feature.processing.dispose.ErrorConsumer
import com.scanner.app.feature.processing.dispose.SuccessConsumer
import com.scanner.app.feature.processing.dispose.TaskCallable
import app.util2.AppLog
import app.util2.DateFormatter
import app.storage.PrefsStore
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 图片处理工具类：图片上的各种操作
 */
object ImgDisposeUtil {

    /**
     * The executor is created lazily on first use, and its single thread serializes all
     * runTaskAsync work.
     */
    val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }
    private val fileHelper: FileHelper = FileHelper
    private val archiver: ArchiveRunner = ArchiveRunner()

    fun saveCutShapes(pictureBeans: ArrayList<PictureBean>) {
        // Each bean is first passed to archiver.prepare. Its cutShape is then written as Gson JSON
        // under a key built from its pictureId, with one commit per bean.
        for (bean in pictureBeans) {
            archiver.prepare(bean)
            val pictureId = bean.pictureId
            val shape = bean.cutShape
            val json = Gson().toJson(shape)
            val store = PrefsStore("new_cut_shape")
            store.storage.putString(store.buildKey(pictureId), json)
            store.commit()
        }
    }

    fun saveArchive(pictureBeans: ArrayList<PictureBean>, eventMode: String?): ArchiveTask.ArchiveResult {
        // The start time is taken before the cut shapes are saved, so the logged duration covers
        // both shape saving and archiving.
        val taskBeginTime: Long = DateFormatter.instance.currentTime()
        saveCutShapes(pictureBeans)
        val logger = AppLog.logger
        val exportType = GCoreWrapper.instance.config.pictureMode
        // If the current pictureMode has no entry in Mode.fileTypes, the archive falls back to
        // FileType.JUST_ARCHIVE.
        val fileType: FileType? = Mode.fileTypes.get(exportType)
        val result: ArchiveTask.ArchiveResult = archiver.save(
            if (fileType == null) FileType.JUST_ARCHIVE else fileType,
            pictureBeans,
            eventMode
        )
        logger.d(
            "test-lg", StringBuilder("\u4fdd\u5b58\u6587\u4ef6\u603b\u8017\u65f6 ")
                .append(DateFormatter.instance.currentTime() - taskBeginTime).toString()
        )
        return result
    }

    fun recycleImages(picList: List<PictureBean>) {
        for (bean in picList) {
            CutImageProcessor.prepareBitmap(bean)
        }
    }

    /**
     * 后台任务execute等异步执行而不阻挡界面更新和响应
     */
    fun <T> runTaskAsync(
        task: () -> T,
        onResult: ((value: T) -> Unit)? = null,
        onError: ((e: Throwable) -> Unit)? = null,
        dialog: Dialog? = null
    ): Disposable {
        // The dialog is shown on the caller's thread before the task is queued, and the same
        // dialog is handed to both result consumers.
        dialog?.show()
        // The returned Disposable lets the caller cancel. Disposing before the task finishes stops
        // either consumer from being called.
        return Flowable.fromCallable(TaskCallable(task))
            .subscribeOn(
                Schedulers.from(executor)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SuccessConsumer(dialog, onResult),
                ErrorConsumer(dialog, onError)
            )
    }
}
