/*
 * When invoked, it writes a fixed string under the prefixed home new-user dialog key into the
 * default store's mmkv, then calls checkInitialized.
 */
package com.cf.scan.modules.homepop

import android.app.Activity
import app.storage.PrefsStore

/**
 * 显示引导弹窗回调
 */
internal class ShowGuidePopCallback(
    private val outer: HomePopMgr,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        // 记录新用户弹窗标记
        val prefStore = PrefsStore.getDefault()
        with(prefStore) {
            mmkv.encode(getKeyName("key_home_dlg_new_user_flag"), "1.0.1.059")
        }
        prefStore.checkInitialized()
    }
}
