/*
 * Exposes a single conversion call, "loadExcel", through the ConvertService interface. convert
 * picks a launcher by method name and returns whatever it returns. An unknown name gets no
 * launcher and yields null. The launcher queries by the fileId given to the constructor and
 * delivers the result later through the callback.
 */
package com.cf.scan.modules.web.module

import android.content.Context
import app.scan.convert.api.ConvertService
import app.scan.util.json.JsonUtil
import com.cf.scan.modules.excelocr.ExcelOcrUtil

class ExcelModel(val fileId: String) : ConvertService {
    override fun convert(
        context: Context,
        method: String,
        params: String?,
        callback: ConvertService.ConvertCallback?
    ): String? {
        val launcher: ConvertService.ConvertLauncher?
        when (method) {
            "loadExcel" -> {
                launcher = ExcelLoadMethod()
            }
            else -> {
                launcher = null
            }
        }
        // Returns null when no launcher matched, so callers must handle null.
        return launcher?.launch(context,params,callback)
    }

    override fun cancel() {
    }

    override fun getTaskId(): String {
        return "excelModel"
    }

    inner class ExcelLoadMethod:ConvertService.ConvertLauncher{
        override fun launch(
            context: Context,
            params: String?,
            callback: ConvertService.ConvertCallback?
        ): String {
            // The query result arrives asynchronously. A null result never reaches the callback,
            // so the caller gets no answer.
            ExcelOcrUtil.query(fileId){
                it?.let { it1 ->
                    callback?.onResult(JsonUtil.toJson(it1.base64Txt));
                }
            }
            // Returns at once, before the query finishes, and the real data comes only through the
            // callback.
            return ""
        }
    }
}
