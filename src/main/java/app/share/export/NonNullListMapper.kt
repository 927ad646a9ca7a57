/*
 * An RxJava Function that returns the document list it receives unchanged, as the same list
 * object.
 */
package app.share.export

import com.cf.scan.modules.file.data.ResponseFileInfo

internal object NonNullListMapper : io.reactivex.functions.Function<List<ResponseFileInfo>, List<ResponseFileInfo>> {
    override fun apply(v: List<ResponseFileInfo>): List<ResponseFileInfo> {
        return v
    }
}
