/*
 * LruCache of bitmaps that counts each entry as its byteCount divided by 1024, in kilobytes.
 */
package app.garririo.cut

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(bitmapCache: BitmapCache?, cacheSize: Int) :
    LruCache<String, Bitmap>(cacheSize) {

    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount / 1024
    }
}
