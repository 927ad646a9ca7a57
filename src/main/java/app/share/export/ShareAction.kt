/*
 * Base for share actions that are configured through public fields before execute is called. The
 * defaults are the Friend target, an empty title, description and url, and the login_logo icon.
 */
package app.share.export

import androidx.annotation.DrawableRes
import com.cf.scan.wxapi.share.WXShareTo
import com.cmcm.notemaster.R

abstract class ShareAction {
    @JvmField
    var shareTo: WXShareTo = WXShareTo.Friend

    @JvmField
    var title = ""

    @JvmField
    var description = ""

    @JvmField
    var url = ""

    @JvmField
    @DrawableRes
    var iconRes = R.drawable.login_logo

    abstract fun execute()
}
