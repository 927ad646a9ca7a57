/*
 * Base view model that carries a bundle of one-shot UI events for its screen. getUIChangeLiveData
 * creates the bundle on its first call, and each event inside is created on the first read of its
 * property. finish, showDialogEvent and dismissDialog assume the bundle already exists, which the
 * base screens ensure by calling getUIChangeLiveData during setup.
 */
package com.cf.scan.common.ui.basebinding

import android.content.Intent
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel(), IBaseViewModel {

    /**
     * 状态LiveData
     */
    var uiChangeLiveData: UIChangeLiveData? = null

    /**
     * 请求页面的状态
     */
    inner class UIChangeLiveData : SingleLiveEvent<Any>() {
        /**
         * 弹出对话框
         */
        var showDialogEvent: SingleLiveEvent<String>? = null
            get() {
                // Storing the result back means every later read returns the same instance, so
                // observers and senders share one event.
                field = getOrCreateEvent(field)
                return field
            }
        /**
         * 关闭加载框
         */
        var dismissDialogEvent: SingleLiveEvent<Void>? = null
            get() {
                field = getOrCreateEvent(field)
                return field
            }
        var mapEvent: SingleLiveEvent<Map<String, Any>>? = null
            get() {
                field = getOrCreateEvent(field)
                return field
            }
        /**
         * 结束页面
         */
        var finishEvent : SingleLiveEvent<Intent>? = null
            get() {
                field = getOrCreateEvent(field)
                return field
            }
        /**
         * 正在加载
         */
        var showLoadingEvent: SingleLiveEvent<Void>? = null
            get() {
                field = getOrCreateEvent(field)
                return field
            }

        private fun <T> getOrCreateEvent(liveData: SingleLiveEvent<T>?):
                SingleLiveEvent<T> {
            return liveData?:SingleLiveEvent()
        }
    }


    /**
     * 结束页面
     */
    fun finish() {
        uiChangeLiveData!!.finishEvent!!.value = null
    }

    /**
     * 描述：初始化请求UI改变回调的实体
     */
    fun getUIChangeLiveData(): UIChangeLiveData {
        if (uiChangeLiveData == null) {
            uiChangeLiveData = UIChangeLiveData()
        }
        return uiChangeLiveData!!
    }

    /**
     * 描述：弹出加载框
     */
    fun showDialogEvent(title: String = "") {
        // postValue may be called from any thread; LiveData later applies it through setValue on
        // the main thread, which arms the event, whereas finish and dismissDialog call setValue
        // directly and must run on the main thread.
        uiChangeLiveData!!.showDialogEvent!!.postValue(title)
    }

    /**
     * 描述：关闭加载框
     */
    fun dismissDialog() {
        uiChangeLiveData!!.dismissDialogEvent!!.value = null
    }


}
