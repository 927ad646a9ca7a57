/*
 * Defines the contract for a conversion service. convert takes a context, a method, optional
 * params and a callback, and returns a nullable string. The callback receives a result file path
 * or null. cancel and getTaskId manage the running task.
 */
package app.scan.convert.api

import android.content.Context

interface ConvertService {

    interface ConvertCallback {
        fun onResult(filePath: String?)
    }

    fun convert(
        context: Context, method: String, params: String?,
        callback: ConvertCallback?
    ): String?

    fun cancel()
    fun getTaskId(): String
    interface ConvertLauncher {
        fun launch(context: Context, params: String?, callback: ConvertCallback?): String
    }
}
