/*
 * Looks up the type's FoldConfig. Its nameResId, when present, is resolved through the application
 * context; when it is null, the fixed text is used.
 */
package app.scan.filetype

import app.util.AppContext
import com.cf.scan.repo.filecore.FileType
import talriro.FoldConfig

/**
 * Localized title of a file type: the name string of its folder config, or "文档" for types whose
 * config has no name (NORMAL and the plain folders).
 */
object FileTypeNames {

    fun getTitle(type: FileType): String {
        val nameResId = FoldConfig.forType(type).nameResId ?: return "文档"
        return AppContext.getContext().getString(nameResId)
    }
}
