/*
 * Turns an OCR result into its auto-typeset text path for the wrapped callback. A null invoker
 * makes this a no-op.
 */
package com.cf.scan.share.action

import com.cf.scan.repo.bean.OcrResultBean

class ObtainTxtPathCallback constructor(private val invoker: ((String?) -> Unit)?) : (OcrResultBean) -> Unit {

    override fun invoke(p1: OcrResultBean) {
        invoker?.invoke(p1.getResultAutoTypeSetPath())
    }
}
