/*
 * For an empty url, DownloadRunnable calls only onError. Otherwise it calls onStart, then
 * onProgress after each chunk when the length is known, then onComplete or onError.
 */
package app.download.core.task

/**
 * Events of one download; called on the download thread.
 */
interface DownloadListener {
    fun onError(errorCode: Int, errorMsg: String?)

    fun onStart()

    fun onCancel()

    /**
     * @param finalSize total bytes (Content-Length; -1 when unknown)
     * @param fileSize bytes written so far
     */
    fun onProgress(finalSize: Long, fileSize: Long)

    fun onComplete(filePath: String?, fileSize: Long)
}
