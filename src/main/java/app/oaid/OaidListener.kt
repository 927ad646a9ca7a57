/*
 * When the identifier callback reports support and supplies a supplier, stores its oaid under the
 * built imei_over_10 key and then shuts the supplier down; otherwise it does nothing.
 */
package app.oaid

import app.storage.PrefsStore
import com.bun.miitmdid.core.IIdentifierListener
import com.bun.miitmdid.supplier.IdSupplier

object OaidListener : IIdentifierListener {
    override fun OnSupport(isSupport: Boolean, idsupplier: IdSupplier?) {
        if (isSupport && idsupplier != null) {
            idsupplier.run {
                PrefsStore.getDefault().run {
                    preferences.putString(buildKey("imei_over_10"), oaid)
                }
                shutDown()
            }
        }
    }
}
