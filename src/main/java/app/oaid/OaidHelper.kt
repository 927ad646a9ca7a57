/*
 * Reads the string stored under imei_over_10 in the default PrefsStore, returning an empty string
 * when none is stored.
 */
package app.oaid

import app.storage.PrefsStore

object OaidHelper {
    fun getOaidCache() = PrefsStore.getDefault().getString("imei_over_10", "")

    val oaidCache: String
        @JvmName("oaidCache") get() = getOaidCache()
}
