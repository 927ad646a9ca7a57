/*
 * Runs one DownloadTask on a pool thread. It checks the url, then streams the response body into a
 * side file while reporting progress. It then moves the side file onto the target and reports the
 * final path. Every event goes to the task's config listener, and each call is skipped when that
 * listener is null.
 */
package app.download.core.task

import com.cf.scan.repo.cloud.OkHttpHelper
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads a [DownloadTask] with OkHttp: the body is written to a ".tmp" file next to the target
 * and renamed when complete. Error codes: 1 empty url, 2 HTTP status not 2xx, 3 I/O error.
 */
class DownloadRunnable(private val task: DownloadTask) : Runnable {

    override fun run() {
        val listener = task.config.listener
        val url = task.url
        if (url.isNullOrEmpty()) {
            listener?.onError(1, "empty url")
            return
        }
        listener?.onStart()
        val target = File(task.path)
        // Writing to a side file keeps a half-written body off the target path until the transfer
        // has finished.
        val temp = File(task.path + ".tmp")
        try {
            target.parentFile?.mkdirs()
            val request = Request.Builder().url(url).get().build()
            // execute blocks this thread. use closes the response on every path, the early return
            // on a bad status included.
            OkHttpHelper.getOkHttpClient().newCall(request).execute().use { response ->
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    listener?.onError(2, "HTTP " + response.code())
                    return
                }
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    FileOutputStream(temp).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            // Progress fires only when the length is known. A body without
                            // Content-Length reports -1 and gets no progress events.
                            if (total > 0) listener?.onProgress(total, done)
                        }
                    }
                }
                // Any existing target is removed before the move. When renameTo returns false, the
                // bytes are copied over and the side file is deleted.
                if (target.exists()) target.delete()
                if (!temp.renameTo(target)) {
                    temp.copyTo(target, true)
                    temp.delete()
                }
                // done counts the bytes actually written, so three full 8192-byte reads give
                // 24576, even when no length was known.
                listener?.onComplete(target.absolutePath, done)
            }
        } catch (e: Exception) {
            // Any exception in the try, including one thrown by a listener call, deletes the side
            // file and reports code 3.
            temp.delete()
            listener?.onError(3, e.message)
        }
    }
}
