package com.common.sync

/**
 * Called after the signed-in uid/token change. Nothing else keeps its own copy of them (readers
 * go to UserSession), so there is nothing to push.
 */
object UserSync {
    @JvmStatic
    fun refresh() {
    }
}
