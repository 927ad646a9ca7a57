package app.util

import android.annotation.SuppressLint
import android.content.Context

object AppContext {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var context: Context? = null

    /**
     * Throws NullPointerException if context has not been set yet.
     */
    fun getContext(): Context {
        return Holder.context
    }

    object Holder {
        val context: Context
            get() = AppContext.context!!

    }
}
