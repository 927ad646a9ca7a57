/*
 * A lifecycle observer whose two annotated handlers are called on the owner's ON_RESUME and
 * ON_STOP events once it is registered.
 */
package com.cf.scan.modules.freevip

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 滚动奖励
 */
class VipAwardRolling : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    throw NullPointerException()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onStop() {
    throw NullPointerException()
  }
}
