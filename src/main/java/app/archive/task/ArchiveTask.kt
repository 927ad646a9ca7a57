/*
 * Archives a batch of captured files into the file store and builds an ArchiveResponse that
 * describes them. load runs three steps in a fixed order, and each step reads what the previous
 * one left in ArchiveTaskState. createPreviewDir resolves the FoldConfig and, for preview types,
 * finds or registers a category folder whose id goes into state.label. createArchivesDir may
 * register a named archive folder under that label and move the label to it. The import loop then
 * files each child under the final label. Any failure returns ArchiveResult(false, null), and no
 * step undoes folders registered by an earlier one.
 */
package app.archive.task

import talriro.FoldConfig
import app.scan.filetype.FileTypeNames
import app.archive.model.ArchiveInfo
import app.file.manager.FileInfoBuilder
import app.file.manager.FileManager
import app.util.AppContext
import com.cf.scan.generated.greendao.FileInfoBeanDao
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType
import infoc.report.InfocUtils
import java.io.File

/**
 * 归档任务
 */
class ArchiveTask(archive: ArchiveInfo) : BaseTask<ArchiveTask.ArchiveResult>() {


    /**
     * The result of load: success is true only when a response is present, and every failure path
     * pairs false with a null response.
     */
    class ArchiveResult(val success: Boolean, val response: ArchiveResponse?)

    /**
     * The steps of load share this state: label holds the id of the folder the next item goes
     * under, and fileConfig is set by the first step and read by the later ones.
     */
    private val state = ArchiveTaskState(tag, archive)

    override fun load(): ArchiveResult {
        //创建预览文件夹
        val createPreviewDir = createPreviewDir@{
            // An unknown type value fails the whole task here, before any folder is registered.
            val fileType = FileType.fromValue(state.archive.fileType.value)
            if (fileType == null) {
                false
            } else {
                val config = FoldConfig.forType(fileType)
                state.fileConfig = config
                // Types without a preview skip the category folder, and the label is cleared, so
                // the archive folder and the files are created with an empty parentId.
                if (!config.hasPreview) {
                    state.label = ""
                    true

                } else {
                    // 按类型序号映射到对应的分类
                    val fileTypeForPreview = when (fileType.ordinal) {
                        25 -> FileType.CATEGORY_NORMAL
                        26 -> FileType.CATEGORY_ID_CARD
                        27 -> FileType.CATEGORY_HOUSEHOLD
                        29 -> FileType.CATEGORY_PHOTO
                        30 -> FileType.CATEGORY_RECEIPT
                        31 -> FileType.CATEGORY_MATERIALS
                        32 -> FileType.CATEGORY_CONTRACT
                        33 -> FileType.CATEGORY_MANUSCRIPTS
                        34 -> FileType.CATEGORY_WHITE_BOARD
                        35 -> FileType.CATEGORY_CREDIT_CARD
                        36 -> FileType.CATEGORY_DRIVER_ID
                        37 -> FileType.CATEGORY_TEXTBOOK
                        38 -> FileType.CATEGORY_AWARD_PAPER
                        39 -> FileType.CATEGORY_DAILY_NOTE
                        40 -> FileType.CATEGORY_NOTE
                        41 -> FileType.CATEGORY_BLACK_BOARD
                        42 -> FileType.CATEGORY_FINE_ARTS
                        43 -> FileType.CATEGORY_BUSINESS_LICENSE
                        44 -> FileType.CATEGORY_OCR
                        45 -> FileType.CATEGORY_BUSINESS_CARD
                        46 -> FileType.CATEGORY_TRANSLATE
                        47 -> FileType.CATEGORY_EXCEL_OCR
                        48 -> FileType.CATEGORY_PDF_2_PIC
                        49 -> FileType.CATEGORY_PDF_MERGE
                        50 -> FileType.CATEGORY_PDF_EXTRACT

                        else -> FileType.CATEGORY_NORMAL
                    }
                    // For a non-normal category, the user's first existing record of that type is
                    // reused. For example, a second archive whose ordinal maps to CATEGORY_RECEIPT
                    // finds the folder that the first archive registered with that file type, and
                    // it sets the label to that folder's fileId.
                    if (fileTypeForPreview != FileType.CATEGORY_NORMAL) {
                        val store = FileManager.store
                        val rootList = store.fileInfoRepository.queryByUser(store.userId)
                            .where(FileInfoBeanDao.Properties.FileType.eq(fileTypeForPreview.value.toByte()))
                            .list() ?: emptyList()
                        if (rootList.isNotEmpty()) {
                            state.label = rootList.first().fileId
                            return@createPreviewDir true
                        }
                    }
                    //创建分类文件夹
                    val category = FoldConfig.forType(fileTypeForPreview)
                    val context = AppContext.getContext()
                    // The folder name comes from the config of the original type, while the access
                    // flags and file type come from the mapped category; with no resource id the
                    // name is empty.
                    val dirName =
                        if (config.nameResId != null)
                            context.resources.getString(config.nameResId!!)
                        else ""

                    val rootInfo = FileInfoBuilder()
                        .withUserId(state.userId)
                        .withDirFlag(true)
                        .withParentId(state.label)
                        .withAccess(category.flags)
                        .withCategoryName(dirName)
                        .withFileType(fileTypeForPreview)
                        .build()

                    // A failed registration makes the first step fail, and load returns failure.
                    if (!FileManager.registerDir(rootInfo)) {
                        return@createPreviewDir false
                    }
                    state.label = rootInfo.fileId
                    true
                }
            }
        }

        /**
         * This step fails for an unknown type or a failed folder registration.
         */
        if (!createPreviewDir()) {
            return ArchiveResult(false, null)
        }


        val fileType = FileType.fromValue(state.archive.fileType.value)
        val createArchivesDir = {
            if (fileType == null) {
                false
            } else {
                val config = state.fileConfig

                // Editable types get their own folder, named after the archive and carrying the
                // password (or an empty string) as extra data. Other types put their files
                // straight into the current label folder. The result is null only when
                // registration fails.
                val createArchiveName = {
                    if (config.isEditable) {
                        FileInfoBuilder()
                            .withUserId(state.userId)
                            .withDirFlag(true)
                            .withParentId(state.label)
                            .withAccess(config.flags)
                            .withDisplayName(state.archive.name)
                            .withFileType(fileType)
                            .withExtraData(state.archive.password ?: "")
                            .build()
                            .let {
                                it.parentId = state.label
                                if (FileManager.registerDir(it)) {
                                    it.fileId
                                } else {
                                    null
                                }
                            }
                    } else {
                        state.label
                    }
                }

                // A null id fails the step; otherwise the label moves to the archive folder so the
                // files land inside it.
                val archivesDir = createArchiveName()
                when {
                    archivesDir == null -> false
                    else -> {
                        state.label = archivesDir
                        true
                    }
                }
            }
        }

        //创建归档目录
        if (!createArchivesDir()) {
            return ArchiveResult(false, null)
        }

        /**
         * let here only scopes the block; the response is null when the type is unknown.
         */
        val response = let {
            val files = ArrayList<ResponseFileInfo>()
            val type = fileType
            val config = state.fileConfig
            //归档图片文件信息
            if (type != null) {
                // Children are imported in order, and the first failed import returns at once,
                // leaving earlier children already imported. Every child gets the type's title as
                // its display name and takes its extension from the path, so "/x/a.jpg" gives
                // "jpg".
                for (child in state.archive.children) {
                    val filePath = child.path
                    val pseudoName = File(filePath).extension
                    val displayName = FileTypeNames.getTitle(type)
                    val fileBean = FileInfoBuilder()
                        .withUserId(state.userId)
                        .withDirFlag(false)
                        .withDisplayName(displayName)
                        .withParentId(state.label)
                        .withAccess(config.flags)
                        .withFileType(type)
                        .withExtName(pseudoName)
                        .withPath(filePath)
                        .withExtraData(child.extras ?: "")
                        .build()
                    // After a successful import, the stored file and its info are read back by
                    // fileId. A thumbnail is made only for encrypted archives whose stored
                    // extension fully matches jpg, jpeg, png or webp; the match is case-sensitive,
                    // so "JPG" gets none.
                    if (FileManager.importFile(filePath, fileBean)) {
                        val fileId = fileBean.fileId
                        val file = FileManager.getFile(fileId)
                        val fileInfo = FileManager.getFileInfo(fileId)
                        files.add(
                            ResponseFileInfo(
                                path = file.absolutePath,
                                type = type,
                                fileId = fileId,
                                thumbnailPath =
                                if (state.archive.encrypted && file.extension.matches("jpg|jpeg|png|webp".toRegex()))
                                    InfocUtils.createThumbnail(file)
                                else null,
                                hash = fileBean.extraData,
                                size = fileBean.lastTime ?: 0L,
                            flags = fileInfo.sortGravity

                            )
                        )
                    } else {
                        return ArchiveResult(false, null)
                    }
                }
                // The folder id is reported only when fileConfig.isDefault is true; otherwise it
                // is null.
                ArchiveResponse(
                    type, if (state.fileConfig.isDefault) state.label else null,
                    files, state.archive.name, state.archive.password
                )
            } else null
        }
        return if (response != null) {
            ArchiveResult(true, response)
        } else {
            ArchiveResult(false, null)
        }
    }
}
