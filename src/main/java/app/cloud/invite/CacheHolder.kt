/*
 * Keeps one process-wide LruCache holding up to 100 entries of any type.
 */
package app.cloud.invite

import android.util.LruCache

object CacheHolder {
    val cache = LruCache<String, Any>(100)
}
