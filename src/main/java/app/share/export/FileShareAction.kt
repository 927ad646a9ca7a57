/*
 * Base for handlers that take a document list. Its toPath asks GCoreWrapper's feature helper for a
 * document's file path, which subclasses use to read the file.
 */
package app.share.export

import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo

/**
 * 接收文档列表的分享action
 */
abstract class FileShareAction : ShareActionBase<List<ResponseFileInfo>>() {

    fun toPath(fileInfo: ResponseFileInfo): String {
        return GCoreWrapper.Ins.featureHelper.resolveEditedPath(fileInfo)
    }
}
