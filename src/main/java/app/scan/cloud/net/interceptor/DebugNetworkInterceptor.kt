/*
 * Forwards each request to the next interceptor untouched, returning its response as is.
 */
package app.scan.cloud.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the cloud client (a debug inspector hook); passes requests through.
 */
class DebugNetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
