/*
 * Serializes any object to JSON with Gson, leaving characters such as < and & unescaped, and
 * returns "{}" on any failure.
 */
package app.scan.util.json

import android.util.Log
import com.google.gson.GsonBuilder

object JsonUtil {

    fun toJson(`object`: Any?): String {
        return try {
            GsonBuilder()
                .disableHtmlEscaping()
                .create().toJson(`object`)
        } catch (t: Throwable) {
            Log.e("JsonParser", "devuser", t)
            "{}"
        }
    }
}
