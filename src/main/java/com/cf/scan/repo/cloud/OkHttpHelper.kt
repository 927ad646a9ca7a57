/*
 * Builds one shared OkHttpClient the first time it is used, with header, logging and debug
 * interceptors.
 */
package com.cf.scan.repo.cloud

import app.cloud.invite.CloudLogInterceptor
import app.scan.cloud.net.interceptor.CommonHeaderInterceptor
import app.scan.cloud.net.interceptor.DebugNetworkInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpHelper {

    val sOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .addInterceptor(CommonHeaderInterceptor)
        val logging = HttpLoggingInterceptor(CloudLogInterceptor)
        // BODY level logs the full request and response bodies through CloudLogInterceptor.
        logging.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logging)
        // The network interceptor sees each request as it goes over the network.
        builder.addNetworkInterceptor(DebugNetworkInterceptor())
        val okHttpClient = builder.build()
        return@lazy okHttpClient
    }

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = sOkHttpClient
}
