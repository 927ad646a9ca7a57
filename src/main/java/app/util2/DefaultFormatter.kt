/*
 * Holds the shared clock offset and the sync flags. SuccessListener converts the server timestamp
 * to milliseconds and stores the offset; ErrorListener only logs and leaves the old offset in
 * place.
 */
package app.util2

import app.util.Clock
import com.cf.scan.repo.cloud.bean.srvtime.response.SrvTimeResponseBean
import io.reactivex.functions.Consumer

/**
 * Server-time sync state of the default clock: BaseAppInit asks the server once at start and
 * SuccessListener stores the difference to the local clock, which DateFormatter adds.
 */
object DefaultFormatter {
    val instance: Clock.TimeProvider
        get() = DateFormatter.defaultFormatter

    @JvmStatic
    var needSync: Boolean = false

    @JvmStatic
    var lastSyncTime: Long = 0L

    /** Server time minus local time, in ms. */
    @JvmStatic
    var offset: Long = 0L

    object SuccessListener : Consumer<SrvTimeResponseBean> {
        override fun accept(t: SrvTimeResponseBean) {
            // Nanoseconds are preferred, then seconds. For example, a nanoTimestamp of 5000000000
            // gives 5000 ms.
            val serverTime = when {
                t.nanoTimestamp > 0 -> t.nanoTimestamp / 1_000_000L
                // When neither timestamp is positive, the method returns early and offset,
                // lastSyncTime and needSync stay unchanged.
                t.secondTimestamp > 0 -> t.secondTimestamp * 1000L
                else -> return
            }
            val local = System.currentTimeMillis()
            // For example, a server time of 5000 against a local time of 3000 gives an offset of
            // 2000 ms.
            offset = serverTime - local
            lastSyncTime = local
            needSync = false
        }
    }

    object ErrorListener : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLog.e("DefaultFormatter", "failed to sync server time: ${t.message}")
        }
    }
}
