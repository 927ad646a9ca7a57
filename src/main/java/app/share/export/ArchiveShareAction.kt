/*
 * Delegates to the core bridge helper's shareFiles with a fixed source code of 2 for the whole
 * list.
 */
package app.share.export

import android.content.Context
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo

/**
 * Shares the selected pages of the document screen through the share sheet (source 2).
 */
class ArchiveShareAction : FileShareAction() {

    override fun perform(context: Context, data: List<ResponseFileInfo>) {
        GCoreWrapper.Ins.bridgeHelper.shareFiles(context, data, 2)
    }
}
