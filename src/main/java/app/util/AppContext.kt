package app.util

import android.annotation.SuppressLint
import android.content.Context

object AppContext {
    // Set by the Application before anything else runs; a lateinit is a public static field for Java.
    @SuppressLint("StaticFieldLeak")
    @get:JvmName("context")
    lateinit var context: Context

    /**
     * Throws NullPointerException if context has not been set yet.
     */
    fun getContext(): Context {
        return Holder.context
    }

    /** Same as getContext. */
    fun get(): Context = getContext()

    /** Other names callers reach this object by. */
    @JvmField
    val instance: AppContext = this

    @JvmField
    val holder: Holder = Holder

    object Holder {
        val context: Context
            @JvmName("context")
            get() = AppContext.context

        fun getContext(): Context = context

        fun get(): Context = context
    }
}
