/*
 * Single untyped slot for the restored state, shared by the whole process.
 */
package app

/**
 * Process-wide app state restored at start; while there is none, BaseAppInit syncs the server time.
 */
object AppState {
    @JvmStatic
    var instance: Any? = null
}
