/*
 * Keeps scan banner bookkeeping in the default PrefsStore: one companion function stores the last
 * show time in epoch milliseconds, and two bump separate show counters by reading the value,
 * incrementing it and writing it back through mmkv followed by sync().
 */
package com.cf.scan.modules.tabscan.viewmodel

import androidx.lifecycle.ViewModel
import app.storage.PrefsStore

class ScanViewModel : ViewModel() {


    companion object{

        /*
         * 记录 banner 的展示时间
         * */
        fun recordBannerShowTime(){
            PrefsStore.getDefault().putLong("key_scan_banner_last_show_time", System.currentTimeMillis());
        }
        /**
         * 增加 banner 的展示次数
         */
        fun incrementBannerShowTimes(){
            // An absent total counter reads as 1, so the first call stores 2, while the daily
            // counter below starts from 0, so its first call stores 1.
            var times = PrefsStore.getDefault().getInt("key_scan_banner_show_times", 1)
            PrefsStore.getDefault().apply {
                mmkv.putInt(getKeyName("key_scan_banner_show_times"), ++times);
                mmkv.sync();
            }
        }

        /**
         * 增加 banner 当天的展示次数
         */
        fun incrementBannerShowTimesInDay(){
            var times = PrefsStore.getDefault().getInt("key_scan_banner_show_times_in_day", 0)
            PrefsStore.getDefault().apply {
                mmkv.putInt(getKeyName("key_scan_banner_show_times_in_day"), ++times);
                mmkv.sync();
            }
        }

    }

}
