/*
 * The listener starts null, so a task without one downloads without reporting anything.
 */
package app.download.core.task

/**
 * One file to fetch: GET [url] into [path]; [config] carries the listener.
 */
class DownloadTask(val url: String?, val path: String) {
    val config = Config()

    class Config {
        var listener: DownloadListener? = null
    }
}
