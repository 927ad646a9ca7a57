/*
 * Routes one share request to a handler object chosen by two settable properties: shareType picks
 * which action table and which input (files, filePath or ocrResult) are used, and actionName picks
 * the entry within that table. Callers get an instance from create, assign actionName, shareType
 * and the matching input, then call dispatch. The properties keep their values, so one instance
 * can be reconfigured and dispatched again. Each table keeps one handler per action for the
 * dispatcher's lifetime, so any state a handler holds carries over between dispatches. After
 * routing, dispatch reports an export event for the actions listed in the reporting table.
 */
package app.share

import android.content.Context
import app.share.export.ArchivePdfExport
import app.share.export.ImageShare
import app.share.export.OcrTextShare
import app.share.export.QqShare
import app.share.export.QqShareAction
import app.share.export.QqTextShare
import app.share.export.FileShareAction
import app.share.export.FileShareAction2
import app.share.export.LocalSaveAction
import app.share.export.OcrShareBase
import app.share.export.SystemShareAction
import app.share.export.TxtShare
import app.share.export.WechatShare
import app.share.export.WechatTextShare
import app.share.export.FileShare2Wechat
import app.share.model.ShareOcrModel
import app.stats.FileExportEvent
import app.util2.AppLog
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.share.action.ArchiveSave2Album
import com.cf.scan.share.action.OCRShare2Word
import com.cf.scan.share.model.ActionName
import com.cf.scan.share.model.ShareType

/**
 * 执行分享动作的调度器，负责执行特定分享类型的操作
 */
class ShareDispatcher private constructor(
        private val context: Context,
        private val mode: Int,
) {

    /**
     * 待执行的动作标识
     */
    var actionName = ActionName.SHARE_BY_WECHAT

    /**
     * 分享类型
     */
    var shareType = ShareType.IMAGE_ARCHIVE

    /**
     * 归档分享时使用的文档数据
     */
    var files: List<ResponseFileInfo>? = null

    /**
     * 文件分享时使用的文件路径
     */
    var filePath: String? = null

    /**
     * ocr结果分享时使用的ocr识别结果
     */
    var ocrResult: ShareOcrModel? = null

    /**
     * 触发具体的分享动作
     */
    fun dispatch() {
        // The input read depends on shareType. A null input for the chosen type skips the handler
        // silently, with no toast or log.
        when (shareType) {
            ShareType.IMAGE_ARCHIVE -> {
                // Word and external save are rejected here. Any other action still needs an entry
                // in archiveActionMapping, so EXPORT_AS_TXT passes this check but finds no handler
                // and does nothing.
                if (actionName != ActionName.EXPORT_AS_WORD && actionName != ActionName.SAVE_TO_EXTERNAL) {
                    files?.let {
                        archiveActionMapping[actionName]?.perform(context, it)
                    }
                } else {
                    AppLog.d(TAG, "unsupported action for archive share")
                }
            }
            ShareType.IMAGE -> {
                if (actionName != ActionName.EXPORT_AS_WORD && actionName != ActionName.SAVE_TO_EXTERNAL) {
                    //do nothing for now
                } else {
                    AppLog.d(TAG, "unsupported action for image share")
                }
            }
            ShareType.FILE -> {
                // Files reject PDF, Word and album save. The remaining actions resolve through
                // fileActionMapping, where a missing key is a no-op.
                if (actionName != ActionName.EXPORT_AS_PDF && actionName != ActionName.EXPORT_AS_WORD && actionName != ActionName.SAVE_TO_ALBUM) {
                    filePath?.let {
                        fileActionMapping[actionName]?.perform(context, it)
                    }
                } else {
                    AppLog.d(TAG, "unsupported action for file share")
                }
            }
            ShareType.WEB_PAGE -> {
                if (actionName != ActionName.SHARE_BY_WECHAT && actionName != ActionName.SHARE_BY_ANDROID) {
                    AppLog.d(TAG, "unsupported action for url share")
                } else {
                    //do nothing for now
                }
            }
            // OCR results have no blocklist; the table alone decides, so SAVE_TO_ALBUM or
            // EXPORT_AS_PDF finds no entry and nothing runs.
            ShareType.OCR_RESULT -> {
                ocrResult?.let {
                    ocrActionMapping[actionName]?.perform(context, it)
                }
            }
        }
        // Reporting runs after every branch, whether or not a handler ran. For example, a FILE
        // dispatch of SHARE_BY_QQ with filePath null still reports code 2. mode is narrowed with
        // toByte, which keeps the low 8 bits, so mode 300 is sent as 44. Actions outside the
        // table, such as EXPORT_AS_PDF, send nothing.
        reportShareTypeMapping[actionName]?.let {
            FileExportEvent.reportFileExport(mode.toByte(), 1, it.toByte(), 0)
        }
    }

    /**
     * 归档分享的动作映射
     */
    private val archiveActionMapping: Map<ActionName, FileShareAction> by lazy {
        // Built on first access from dispatch or createArchiveActionMapping. ArchiveSave2Album is
        // the only entry that receives the dispatcher's mode.
        mapOf(
                ActionName.SHARE_BY_WECHAT to WechatShare(),
                ActionName.SHARE_BY_QQ to QqShare(),
                ActionName.SHARE_BY_ANDROID to ImageShare(),
                ActionName.SAVE_TO_ALBUM to ArchiveSave2Album(this.mode),
                ActionName.EXPORT_AS_PDF to ArchivePdfExport()
        )
    }

    /**
     * 文件分享的动作映射
     */
    private val fileActionMapping: Map<ActionName, FileShareAction2> by lazy {
        // None of the three actions that the FILE branch rejects has an entry here.
        mapOf(
                ActionName.SHARE_BY_WECHAT to FileShare2Wechat(),
                ActionName.SHARE_BY_QQ to QqShareAction(),
                ActionName.SHARE_BY_ANDROID to SystemShareAction(),
                ActionName.SAVE_TO_EXTERNAL to LocalSaveAction()
        )
    }

    /**
     * 处理将文字直接分享出去的动作
     */
    private val ocrActionMapping: Map<ActionName, OcrShareBase> by lazy {
        // Every value is an OcrShareBase, so a result cached through obtainOcrResult stays with
        // that instance and is reused on later dispatches of the same action by this dispatcher.
        mapOf(
                ActionName.SHARE_BY_WECHAT to WechatTextShare(),
                ActionName.SHARE_BY_QQ to QqTextShare(),
                ActionName.EXPORT_AS_TXT to TxtShare(),
                ActionName.EXPORT_AS_WORD to OCRShare2Word(),
                ActionName.SHARE_BY_ANDROID to OcrTextShare()
        )
    }

    /**
     * 分享动作与统计上传字段的映射
     */
    private val reportShareTypeMapping: Map<ActionName, Int> by lazy {
        // Each code is converted with toByte and passed as the third argument of reportFileExport;
        // only these four actions are ever reported.
        mapOf(
                ActionName.SHARE_BY_WECHAT to 1,
                ActionName.SHARE_BY_QQ to 2,
                ActionName.SAVE_TO_EXTERNAL to 3,
                ActionName.SHARE_BY_ANDROID to 4
        )
    }

    companion object {
        const val TAG = "ShareDispatcher"

        /**
         * This is the only way to build an instance, since the constructor is private.
         */
        fun create(context: Context, mode: Int): ShareDispatcher {
            return ShareDispatcher(context, mode)
        }

        /** The dispatcher's own action tables, for the mapping providers. */
        fun createArchiveActionMapping(dispatcher: ShareDispatcher): Map<ActionName, FileShareAction> =
            dispatcher.archiveActionMapping

        /**
         * Like its neighbours, this forces the lazy table to be built if dispatch has not yet done
         * so, and it returns the same handler instances that dispatch uses.
         */
        fun createFileActionMapping(dispatcher: ShareDispatcher): Map<ActionName, FileShareAction2> =
            dispatcher.fileActionMapping

        fun createOcrActionMapping(dispatcher: ShareDispatcher): Map<ActionName, OcrShareBase> =
            dispatcher.ocrActionMapping

        fun createReportShareTypeMapping(dispatcher: ShareDispatcher): Map<ActionName, Int> =
            dispatcher.reportShareTypeMapping
    }
}
