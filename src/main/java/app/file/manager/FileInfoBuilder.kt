/*
 * Fluent builder that assembles a new FileInfoBean for a file or folder. The setters only record
 * values. build() generates a fresh fileId from the current time, a process-wide counter and a
 * seeded random number, copies the recorded fields, and for files reads size and MD5 from
 * localPath.
 */
package app.file.manager

import android.text.TextUtils
import app.file.FileUtils
import app.hash.Md5Util
import app.util2.DateFormatter
import com.cf.scan.repo.bean.FileInfoBean
import com.cf.scan.repo.filecore.FileType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.absoluteValue
import kotlin.random.Random

class FileInfoBuilder {
    /**
     * displayName, userId and parentId are lateinit and must be set before build(), which
     * otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var displayName: String
    lateinit var userId: String
    lateinit var parentId: String
    var access = 65535
    var isDir: Boolean = false
    var localPath = ""
    var fileType = FileType.CATEGORY_NORMAL
    var extName: String = ""
    var extraData: String = ""

    fun withDisplayName(value: String): FileInfoBuilder {
        this.displayName = value
        return this
    }

    fun withParentId(value: String): FileInfoBuilder {
        this.parentId = value
        return this
    }

    fun withUserId(value: String): FileInfoBuilder {
        this.userId = value
        return this
    }

    fun withFileType(value: FileType): FileInfoBuilder {
        this.fileType = value
        return this
    }

    fun withDirFlag(value: Boolean): FileInfoBuilder {
        this.isDir = value
        return this
    }

    fun withAccess(value: Int): FileInfoBuilder {
        this.access = value
        return this
    }

    /** The category of a folder is its file type. */
    fun withCategory(value: FileType): FileInfoBuilder = withFileType(value)

    /** The category name of a folder is its display name. */
    fun withCategoryName(value: String): FileInfoBuilder = withDisplayName(value)

    fun withExtName(value: String): FileInfoBuilder {
        this.extName = value
        return this
    }

    fun withPath(value: String): FileInfoBuilder {
        this.localPath = value
        return this
    }

    fun withExtraData(value: String): FileInfoBuilder {
        this.extraData = value
        return this
    }

    fun build(): FileInfoBean {
        val bean = FileInfoBean()
        val dateFormat = SimpleDateFormat("yyyyMMddhhmmss")
        val dateStr = dateFormat.format(Date(DateFormatter.defaultFormatter.now()))
        // Two hex digits from the shared counter, masked to its low byte: the first call gives
        // "00", the tenth gives "09", and after 256 calls the digits repeat.
        val randDecStr = String.format("%02x", (sequence.getAndAdd(1)) and 0x0FF)
        val seed = DateFormatter.defaultFormatter.seed()
        val random = Random(seed)
        // Four hex digits: for example, nextInt() of -70000 has absolute value 70000 = 0x11170,
        // which the mask reduces to 0x1170, giving "1170"; the mask keeps the value within 0 to
        // 65535.
        val randSignStr = String.format("%04x", random.nextInt().absoluteValue and 0xFFFF)
        // Builds a 20-character id from the 14-digit date, 2 counter digits and 4 random digits;
        // files with a non-empty extName also get ".extName" appended.
        bean.fileId = if (isDir || TextUtils.isEmpty(extName)) {
            "$dateStr$randDecStr$randSignStr"
        } else {
            "$dateStr$randDecStr$randSignStr.$extName"
        }

        bean.userId = userId
        bean.parentId = parentId
        bean.isDir = isDir
        bean.displayName = displayName
        bean.fileType = fileType.value.toByte()
        bean.access = access
        bean.lastTime = DateFormatter.defaultFormatter.now()
        bean.extraData = extraData

        // Size and MD5 are read only for files, so localPath must point at the file's content;
        // folders skip these fields.
        if (!isDir) {
            bean.extName = extName
            bean.fileSize = FileUtils.FileHelper.getFileSize(localPath)
            bean.md5 = Md5Util.md5OfFile(File(localPath))
        }
        return bean
    }

    companion object {
        /**
         * Shared by every builder in the process; AtomicInteger keeps concurrent builds from
         * taking the same count.
         */
        private val sequence = AtomicInteger(0)
    }
}
