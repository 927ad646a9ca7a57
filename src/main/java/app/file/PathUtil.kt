/*
 * Returns the text after the last '/'; a path with no slash, or only a leading one, yields "", so
 * "/a" gives "".
 */
package app.file

import android.text.TextUtils

object PathUtil {
    fun fileName(filePath: String): String {
        if (TextUtils.isEmpty(filePath)) {
            return ""
        }
        val p = filePath.lastIndexOf('/')
        return if (p > 0) {
            val nextIdx = p + 1 // '/'の次の位置から取り出す
            filePath.substring(nextIdx);
        } else {
            ""
        }
    }
}
