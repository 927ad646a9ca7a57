/*
 * Holds one compression's parameters and a handler that turns result messages into callback calls
 * on its looper. A worker reports with sendResult, and the handler routes each message by code.
 * buildTargetPath needs targetDir set and names files by the current millisecond, so two calls in
 * one millisecond give the same path.
 */
package app.garririo.compress

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File

/**
 * One image compression, run on a worker thread by ImageCompressLauncher: at most params.maxSize
 * KB, into params.targetDir. Results go to params.callback on the main thread through [handler]:
 * message 1 = start, 0 = success (the output path), 2 = error (a Throwable).
 */
class ImageCompressor2(val params: CompressParams, looper: Looper?) {

    class CompressParams {
        var imagePath: String? = null
        /** Largest output size in KB. */
        var maxSize: Int = 0
        var targetDir: String? = null
        var callback: Callback? = null
    }

    interface Callback {
        fun onStart()
        fun onSuccess(info: String)
        fun onError(error: Throwable)
    }

    /**
     * With no looper given, the main looper is used, so the callbacks run on the UI thread.
     */
    val handler: Handler = object : Handler(looper ?: Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // The callback is read at delivery, not at send, so one cleared in between drops the
            // message.
            val callback = params.callback ?: return
            when (msg.what) {
                1 -> callback.onStart()
                // A code whose obj isn't of the expected type throws here, on the handler thread.
                0 -> callback.onSuccess(msg.obj as String)
                2 -> callback.onError(msg.obj as Throwable)
            }
        }
    }

    /** A new file in targetDir with the given extension (dot included). */
    fun buildTargetPath(extension: String): String =
        File(params.targetDir!!, "compress_${System.currentTimeMillis()}$extension").absolutePath

    /**
     * obtainMessage takes a pooled message, and result rides as obj, so it must fit the code: a
     * String path for 0 and a Throwable for 2.
     */
    fun sendResult(code: Int, result: Any) {
        handler.sendMessage(handler.obtainMessage(code, result))
    }
}
