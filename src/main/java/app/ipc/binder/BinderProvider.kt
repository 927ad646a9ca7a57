package app.ipc.binder

import android.os.IBinder

// 能返回原生 IBinder 的封装类实现这个接口
interface BinderProvider {
  /**
   * Returns the native IBinder that this wrapper holds.
   */
  fun asBinder(): IBinder
}
