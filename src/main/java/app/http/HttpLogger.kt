/*
 * Forwards each line from OkHttp's logging interceptor to the Android debug log under one fixed
 * tag.
 */
package app.http

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

object HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d("OkHttpUtil", message)
    }
}
