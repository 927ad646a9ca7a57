/*
 * Share-action entry whose equality and hash depend only on actionName. payload and iconRes never
 * affect set or map lookups, so two entries with the same name collapse into one.
 */
package app.share.model

import androidx.annotation.RawRes
import com.cf.scan.share.model.ActionName

/** 一个分享动作条目，按 actionName 判等。 */
class ActionModel(val actionName: ActionName) {

    /** 动作携带的载荷。 */
    var payload: String? = null

    @RawRes
    var iconRes: Int? = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionModel) return false
        return actionName == other.actionName
    }

    override fun hashCode(): Int = actionName.hashCode()

    override fun toString(): String =
            StringBuilder("ActionModel(actionName=").append(actionName).append(")").toString()
}
