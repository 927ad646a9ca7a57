/*
 * Clock provider whose time is the local clock plus DefaultFormatter.offset. After a server sync,
 * now, the formatted texts and the seed all follow server time.
 */
package app.util2

import app.util.Clock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Current time corrected by the server-time offset (see DefaultFormatter), and its text forms.
 * The companion calls go to the default instance.
 */
class DateFormatter : Clock.TimeProvider {

    override fun now(): Long = System.currentTimeMillis() + DefaultFormatter.offset

    fun currentTimeMillis(): Long = now()

    fun currentTime(): Long = now()

    /**
     * A new SimpleDateFormat is made per call, so no formatter is shared between threads.
     */
    fun format(pattern: String = DEFAULT_PATTERN): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(now()))

    /** Seed for id randomisation. */
    fun seed(): Long = now() xor System.nanoTime()

    companion object {
        // The pattern has millisecond resolution, so two ids made within the same millisecond are
        // equal.
        private const val DEFAULT_PATTERN = "yyyyMMddHHmmssSSS"

        @JvmField
        val defaultFormatter = DateFormatter()

        @JvmField
        val instance = defaultFormatter

        // The companion versions all route to defaultFormatter, which reads the shared offset.
        fun now(): Long = defaultFormatter.now()

        fun currentTime(): Long = defaultFormatter.now()

        fun format(pattern: String = DEFAULT_PATTERN): String = defaultFormatter.format(pattern)

        /** Time-stamp text used as a unique file-name id. */
        fun getIdNowTimeStr(): String = defaultFormatter.format(DEFAULT_PATTERN)
    }
}
