/*
 * Android-facing helpers turn path strings and asset names into calls on FileIo.ops, adding
 * empty-path checks through TextUtils. Reading, copying and text writing go through the shared
 * stream helpers, while byte writing, renaming, size and timestamp queries use java.io.File
 * directly. Failures come back as empty strings, 0, -1 or false instead of exceptions, so callers
 * must check these return values.
 */
package app.file

import android.content.Context
import android.text.TextUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

        fun deleteFile(file: File): Boolean {
            return FileIo.ops.deleteFile(file)
        }

    object FileHelper {

         fun readAsset(context: Context, fname: String): String {
             var ins: InputStream? = null
             try {
                 // Lines come back joined without newlines; a missing asset gives an empty string.
                 ins = context.assets.open(fname)
                 return FileIo.ops.readStreamText(ins, false)
             } catch (e: IOException) {
                 return ""
             } finally {
                 try { ins?.close() } catch (ignore: Exception) {}
             }
         }

        fun createDir(dirPathStr: String): Boolean {
            // An empty path returns false, the same result as an existing directory or a failed
            // mkdir.
            return if (!TextUtils.isEmpty(dirPathStr)) {
                FileIo.ops.makeDir(File(dirPathStr))
            } else false
        }

        fun createDirs(dirPathStr: String): Boolean {
            return if (!TextUtils.isEmpty(dirPathStr)) {
                FileIo.ops.makeDirs(File(dirPathStr))
            } else false
        }

        fun makeDir(file: File): Boolean {
            return FileIo.ops.makeDir(file)
        }

        fun makeDirs(file: File): Boolean {
            return FileIo.ops.makeDirs(file)
        }

        fun copyStreamToFile(ins: InputStream, dstFile: File): Long {
            return FileIo.ops.copyStreamToFile(ins,dstFile)
        }

        fun deleteFilePath(filePath: String): Boolean {
            if (!TextUtils.isEmpty(filePath)) {
                val file = File(filePath)
                return if ( file.exists()) { file.delete() } else false
            }
            return false
        }

        fun copyFile(srcFilePath: String, dstFilePath: String): Long {
            // There is no emptiness check here; a source or target that cannot be opened yields
            // -1.
            return FileIo.ops.copyFile(File(srcFilePath), File(dstFilePath) )
        }

        fun readText(filePath: String, asLine: Boolean): String {
            if (!TextUtils.isEmpty(filePath)) {
                val file = File(filePath)
                var fis: FileInputStream? = null
                try {
                    fis = FileInputStream(file)
                    // With asLine true a \n follows every line; a missing file gives "", which
                    // looks the same as an empty file.
                    return FileIo.ops.readStreamText(fis, asLine)
                } catch (ignore: FileNotFoundException) {

                } finally {
                    try { fis?.close() } catch (ignore: Exception) {}
                }
            }
            return ""
        }

        fun writeText(filePath: String, text: String): Boolean {
            val wf = File(filePath)
            var fos: FileOutputStream? = null
            try {
                // Overwrites an existing file; if the parent directory is missing, opening fails
                // and the method returns false.
                fos = FileOutputStream(wf)
                return FileIo.ops.writeStreamText(fos, text)
            } catch (ignore: FileNotFoundException) {
            } finally {
                // writeStreamText has already closed fos through its writers; a second close of a
                // FileOutputStream has no effect.
                try { fos?.close() } catch (ignore: Exception) {}
            }
            return false
        }

        fun writeBytes(filePath: String, bytes: ByteArray): Boolean {
            val outFile = File(filePath)
            var result = false
            var fos: FileOutputStream? = null
            var bos: BufferedOutputStream? = null
            try {
                fos = FileOutputStream(outFile)
                bos = BufferedOutputStream(fos)
                // An empty array still creates the file or truncates it to zero length.
                bos.write(bytes, 0, bytes.size)
                bos.flush()
                result = true
            } catch (ignore: IOException) {
            } finally {
                try { bos?.close() } catch (ignore: Exception) {}
                try { fos?.close() } catch (ignore: Exception) {}
            }
            return result
        }

        fun getFileName(filePath: String): String {
            return PathUtil.fileName(filePath)
        }

        fun getExtension(filePath: String): String {
            val file = File(filePath)

            // Directories never report an extension, even when named like "a.d".
            if (!file.isDirectory) {
                val fileName = PathUtil.fileName(filePath)
                if (!TextUtils.isEmpty(fileName)) {
                    val p = fileName.lastIndexOf('.')
                    // p > 0 skips leading dots, and fileName needs a '/', so "a/b.tar.gz" gives
                    // "gz", while "a/.rc", "b.txt" and "a/b." all give "".
                    if (p > 0) {
                        val nextIdx = p + 1 // '.'の次の位置から取り出す
                        return fileName.substring(nextIdx);
                    }
                }
            }
            return "";
        }

        /**
         * @param filePath Path.
         * @return Size, or 0 if it is not an existing file.
         */
        fun getFileSize(filePath: String): Long {
            if (!TextUtils.isEmpty(filePath)) {
                val file = File(filePath)
                return if (file.exists() && file.isFile) {
                    file.length()
                } else 0
            }
            return 0
        }

        fun getLastModified(filePath: String): Long {
            if (!TextUtils.isEmpty(filePath)) {
                val file = File(filePath)
                // Missing files report 0, so 0 cannot be told apart from a real epoch timestamp.
                return if (file.exists()) {
                    file.lastModified()
                } else 0

            }
            return 0
        }

        fun renameFile(srcFilePath: String, dstFilePath: String): Boolean {
            // The boolean from renameTo is returned unchanged; neither path is checked for
            // emptiness.
            return File(srcFilePath).renameTo(File(dstFilePath))
        }

    }
}
