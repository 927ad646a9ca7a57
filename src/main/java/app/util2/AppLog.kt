/*
 * Thin wrapper mapping short and long method names onto android.util.Log levels. INSTANCE, logger
 * and getLogger() all return the companion itself, so every route reaches the same methods.
 */
package app.util2

import android.util.Log

/**
 * App-wide log facade over android.util.Log. Reached as static calls (`AppLog.d`),
 * through `AppLog.logger` / `getLogger()` and, from Java, `AppLog.INSTANCE`.
 */
class AppLog {
    companion object {
        @JvmField
        val INSTANCE = this

        @JvmField
        val logger = this

        @JvmStatic
        fun getLogger(): Companion = this

        /**
         * A null message logs as "null". With no args the text is used as is, so a stray '%' is
         * not parsed. With args it is formatted, so log(tag, "%d pages", 3) gives "3 pages".
         */
        private fun format(msg: Any?, args: Array<out Any?>): String =
            if (msg == null) "null" else if (args.isEmpty()) msg.toString() else String.format(msg.toString(), *args)

        @JvmStatic
        fun log(tag: String?, msg: Any?, vararg args: Any?) {
            Log.d(tag, format(msg, args))
        }

        @JvmStatic
        fun d(tag: String?, msg: String?) {
            Log.d(tag, msg ?: "null")
        }

        @JvmStatic
        fun d(tag: String?, t: Throwable?) {
            // Logs the throwable's message together with its stack trace at debug level.
            Log.d(tag, t?.message ?: "null", t)
        }

        @JvmStatic
        fun debug(tag: String?, msg: String?) {
            Log.d(tag, msg ?: "null")
        }

        @JvmStatic
        fun i(tag: String?, msg: String?) {
            Log.i(tag, msg ?: "null")
        }

        @JvmStatic
        fun info(tag: String?, msg: String?) {
            Log.i(tag, msg ?: "null")
        }

        @JvmStatic
        fun w(tag: String?, msg: String?) {
            Log.w(tag, msg ?: "null")
        }

        @JvmStatic
        fun warn(tag: String?, msg: String?) {
            Log.w(tag, msg ?: "null")
        }

        @JvmStatic
        @JvmOverloads
        fun e(tag: String?, msg: String?, t: Throwable? = null) {
            // @JvmOverloads also gives Java callers a two-argument e(tag, msg).
            Log.e(tag, msg ?: "null", t)
        }

        @JvmStatic
        @JvmOverloads
        fun error(tag: String?, msg: String?, t: Throwable? = null) {
            Log.e(tag, msg ?: "null", t)
        }

        @JvmStatic
        fun errorMessage(tag: String?, msg: String?) {
            Log.e(tag, msg ?: "null")
        }
    }
}
