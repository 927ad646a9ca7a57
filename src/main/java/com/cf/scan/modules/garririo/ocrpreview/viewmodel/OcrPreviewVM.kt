package com.cf.scan.modules.garririo.ocrpreview.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class OcrPreviewVM : ViewModel() {
    /**
     * Plain flag; only loading is observable by bound views.
     */
    var ready = false
    var loading  = ObservableBoolean(false)

}
