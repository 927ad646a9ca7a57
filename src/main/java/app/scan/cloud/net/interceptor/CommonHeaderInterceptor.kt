/*
 * Passes every request of the cloud client on unchanged and returns the chain's response, adding
 * no headers.
 */
package app.scan.cloud.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Application interceptor of the cloud client. The cloud's common fields travel in the JSON
 * `common` block, so requests pass through unchanged here.
 */
object CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
