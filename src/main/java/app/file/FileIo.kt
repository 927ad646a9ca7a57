/*
 * Byte and text stream helpers are reached through the single stateless FileOps held by the
 * companion. File copies run from copyFile into copyStreamToFile into copyStream, which moves
 * 4096-byte chunks and returns the byte count or -1. Text is read line by line in the default
 * charset, and fromStream hands that text to Gson for typed parsing. Errors are mostly swallowed
 * and reported as -1, false or an empty string.
 */
package app.file

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Type

import com.google.gson.Gson

class FileIo {

    companion object {
        val ops = FileOps()
    }

    class FileOps() {
    /////////////////////////////////////////////////////////////////////////////////////////////////
    // File I/O 
    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun copyStream(ins: InputStream, os: OutputStream): Long {
        // Set to -1 on IOException, so a copy that fails midway reports -1, not the bytes already
        // written.
        var sz : Long = 0
        try {
            val buf = ByteArray(4096)
            var i : Int
            while (true) {
                i = ins.read(buf)
                if (i == -1) {
                    break
                }
                os.write(buf, 0, i)
                sz += i
            }
        } catch (e: IOException) {
            sz = -1
        }
        return sz
    }

    fun copyStreamToFile(ins: InputStream, file: File): Long {
        // delete existing file
        try {
            // Failures here are only printed; the FileOutputStream below still creates or
            // truncates the target.
            deleteFile(file)
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // Only the stream opened here is closed; the caller's input stream stays open.
            return copyStream(ins, fos)
        } catch (e: FileNotFoundException) {
            return -1
        } finally {
            try { fos?.close() } catch (ignore: Exception) {}
        }
    }

    fun copyFile(srcFile: File, dstFile: File): Long {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(srcFile)
            return copyStreamToFile(fis, dstFile)
        } catch (e: FileNotFoundException) {
            // Returns -1 when the source cannot be opened; copy failures also arrive as -1 from
            // copyStreamToFile.
            return -1
        } finally {
            try { fis?.close() } catch (ignore: Exception) {}
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // File　Public Methods
    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun makeDir(folder: File): Boolean {
        // Returns false both for an existing folder and for a failed mkdir, so false does not mean
        // the folder is missing; makeDirs below follows the same rule.
        return if (folder.exists()) { false } else folder.mkdir()
    }

    fun makeDirs(folder: File): Boolean {
        return if (folder.exists()) { false } else folder.mkdirs()
    }

    fun deleteFile(file: File): Boolean {
        return if ( file.exists()) { file.delete() } else false
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Readers
    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun readStreamText(ins: InputStream, asLine: Boolean): String {
        var isr: InputStreamReader? = null
        var br: BufferedReader? = null
        try {
            isr = InputStreamReader(ins)
            br = BufferedReader(isr)
            val sb = StringBuilder()
            var line: String?
            while (true) {
                line = br.readLine()
                // readLine strips line terminators: with asLine false "a\nb" becomes "ab", and
                // with true it becomes "a\nb\n".
                if (line == null){
                    break
                }
                sb.append(line)
                if (asLine) {
                    sb.append("\n")
                }
            }
            return sb.toString()
        } catch (ignore: Exception) {

        } finally {
            // Closing the reader also closes the caller's stream.
            try { isr?.close() } catch (ignore: Exception) {}
            try { br?.close() } catch (ignore: Exception) {}
        }

        // Reached only after an exception; any partial text is dropped.
        return ""
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Writers
    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun writeStreamText(os: OutputStream, text: String): Boolean {
        var result = false

        val osw = OutputStreamWriter(os)
        val bw = BufferedWriter(osw)

        try {
            bw.write(text)
            bw.flush()
            result = true
        } catch (ignore: IOException) {
        } finally {
            // Closing the writers also closes the caller's output stream; result is true only if
            // both write and flush succeeded.
            try { osw.close() } catch (ignore: Exception) {}
            try { bw.close() } catch (ignore: Exception) {}
        }

        return result
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // MISC
    /////////////////////////////////////////////////////////////////////////////////////////////////

    fun <T> fromStream(ins: InputStream, type: Type): T {
        var converter = Gson()
        // Lines are joined without separators before parsing, which whitespace-insensitive JSON
        // tolerates.
        return converter.fromJson( readStreamText(ins, false), type )
    }

    }

}
