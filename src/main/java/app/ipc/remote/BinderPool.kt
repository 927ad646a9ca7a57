package app.ipc.remote

import android.os.Binder

/**
 * Cross-process binder pool: the worker service hands out one binder through which the
 * registered binders are reached.
 */
class BinderPool {
    /** Base of the pool binder returned from BinderPoolService.onBind. */
    open class BinderBase : Binder()
}
