/*
 * Holds one shared OkHttpClient, which must be assigned before anything reads it.
 */
package app.http

import okhttp3.OkHttpClient

object HttpClientHolder {
    lateinit var client: OkHttpClient
}
