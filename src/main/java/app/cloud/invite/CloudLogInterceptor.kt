/*
 * Forwards OkHttp logging lines to the app logger under the CloudAPI tag.
 */
package app.cloud.invite

import app.util2.AppLog
import okhttp3.logging.HttpLoggingInterceptor

object CloudLogInterceptor : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        AppLog.logger.log("CloudAPI", message)
    }
}
