/*
 * Keeps OCR results, a selected index and a loading flag as LiveData; updateCurrentText copies the
 * selected result's typeset or pre-typeset text into currentText, chosen by that result's
 * isAutoTypeset flag.
 */
package com.cf.scan.modules.ocr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cf.scan.modules.ocr.bean.RecognizeResult

class OcrViewModel : ViewModel() {
    val results = MutableLiveData(emptyList<RecognizeResult>())
    val loading = MutableLiveData(false)
    val selectIndex = MutableLiveData(0)
    val currentText = MutableLiveData("")

    fun updateCurrentText() {
        if (isCurrentAutoTypeset()) {
            // selectIndex must lie inside results, or get throws; an empty list fails even at
            // index 0.
            currentText.value = results.value?.get(selectIndex.value!!)?.recognizeResult
        } else {
            currentText.value =
                results.value?.get(selectIndex.value!!)?.recognizeResultBeforeTypeset
        }
    }

    fun isCurrentAutoTypeset(): Boolean {
        return results.value?.get(selectIndex.value!!)?.isAutoTypeset ?: false
    }

    fun toggleLoading() {
        loading.value = !loading.value!!
    }
}
