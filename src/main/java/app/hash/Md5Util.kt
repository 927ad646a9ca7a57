/*
 * Computes MD5 hex digests of files, streams and strings. Every route ends in md5OfStream, which
 * reads 1024-byte chunks, closes the stream itself and returns "" on any exception.
 */
package app.hash

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.security.MessageDigest

object Md5Util {
    fun md5OfFile(file: File): String {
        if (!file.isFile) {
            return ""
        }
        var hash = ""
        try {
            FileInputStream(file).use { fis -> hash = md5OfStream(fis) }
        } catch (e: Exception) {
            // escape Exception
        }
        return hash
    }

    fun getFileMd5(file: File): String = md5OfFile(file)

    fun md5OfStream(fis: InputStream): String {
        val bytes = ByteArray(1024)
        var hash = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            while (true) {
                val len = fis.read(bytes)
                // Any non-positive count ends hashing, which covers both the -1 end-of-stream
                // value and a zero-length read.
                if (len <= 0) break
                md.update(bytes, 0, len)
            }
            hash = HexEncoder.toHex(md.digest())
        } catch (e: Exception) {
            // escape Exception
        } finally {
            try {
                fis.close()
            } catch (ex: Exception) {}
        }
        return hash
    }

    fun md5OfText(text: String): String {
        // Kotlin's toByteArray encodes as UTF-8, so the digest is taken over the string's UTF-8
        // bytes.
        val bytes = text.toByteArray()
        return md5OfStream(ByteArrayInputStream(bytes))
    }
}
