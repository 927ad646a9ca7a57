/*
 * Keeps a shared SparseArray of BinderProvider entries keyed by int on a BinderPool.BinderBase
 * subclass.
 */
package app.ipc.binder

import app.ipc.remote.BinderPool

class BinderRegistry : BinderPool.BinderBase() {
    companion object {
        val binders = android.util.SparseArray<BinderProvider>()
    }
}
