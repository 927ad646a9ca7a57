package app.garririo.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses one image to a JPEG of at most params.maxSize KB in params.targetDir. Results go to
 * params.callback on the main thread through [handler]: message 1 = start, 0 = success (the
 * output path), 2 = error (a Throwable).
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

    val handler: Handler = object : Handler(looper ?: Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val callback = params.callback ?: return
            when (msg.what) {
                1 -> callback.onStart()
                0 -> callback.onSuccess(msg.obj as String)
                2 -> callback.onError(msg.obj as Throwable)
            }
        }
    }

    /** A new file in targetDir with the given extension (dot included), named like [compress]'s output. */
    fun buildTargetPath(extension: String): String =
        File(params.targetDir!!, "compress_${System.currentTimeMillis()}$extension").absolutePath

    fun sendResult(code: Int, result: Any) {
        handler.sendMessage(handler.obtainMessage(code, result))
    }

    /**
     * Runs on a worker thread. Lowers the JPEG quality in steps of 10 until the output fits
     * maxSize (or quality 10 is reached).
     */
    fun compress() {
        try {
            val source = params.imagePath!!
            val bitmap = BitmapFactory.decodeFile(source) ?: throw RuntimeException("cannot decode $source")
            val dir = File(params.targetDir!!)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            var quality = 100
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            while (params.maxSize > 0 && out.size() / 1024 > params.maxSize && quality > 10) {
                quality -= 10
                out.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            val target = File(dir, "compress_${System.currentTimeMillis()}.jpg")
            FileOutputStream(target).use { out.writeTo(it) }
            sendResult(0, target.absolutePath)
        } catch (e: Exception) {
            sendResult(2, e)
        }
    }
}
