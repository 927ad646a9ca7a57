/*
 * Shared translate screen state held as LiveData: the offered source and target options, the
 * chosen ones, and the input and output text.
 */
package com.cf.scan.modules.translate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.translate.model.TranslateSource
import app.translate.model.TranslateTarget

class TranslateViewModel : ViewModel() {
    /**
     * Both option lists start as empty arrays rather than null.
     */
    val languageList = MutableLiveData<Array<TranslateSource>>(arrayOf())
    val targetList = MutableLiveData<Array<TranslateTarget>>(arrayOf())

    val selectedLanguage = MutableLiveData<TranslateSource>()
    val selectedTarget = MutableLiveData<TranslateTarget>()

    val sourceText = MutableLiveData<String>()
    val translatedText = MutableLiveData<String>()
}
