package app.garririo.cut

import android.graphics.Bitmap
import android.util.LruCache

object BitmapCache {

    // Get max available VM memory, exceeding this amount will throw an
    // OutOfMemory exception. Stored in kilobytes as LruCache takes an
    // int in its constructor.
    val maxCacheKb: Int = (Runtime.getRuntime().maxMemory() / 1024).toInt()

    // Use 1/8th of the available memory for this memory cache.
    var cacheSize: Int = maxCacheKb / 8

    /**
     * Capacity is fixed here, so changing cacheSize later does not resize this cache. For example,
     * maxMemory 256 MB gives 262144 KB and a 32768 KB budget.
     */
    val cache: LruCache<String, Bitmap> = BitmapLruCache(this, cacheSize)

    fun putBitmap(key: String, bitmap: Bitmap) {
        val last = getBitmap(key)
        if (last == null) {
            cache.put(key, bitmap)
        } else {
            // An existing key is removed before the new bitmap is stored. The old bitmap is not
            // recycled here.
            cache.remove(key)
            cache.put(key, bitmap)
        }
    }

    fun getBitmap(key: String): Bitmap? {
        return cache.get(key)
    }
}
