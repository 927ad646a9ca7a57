/*
 * Builds the map from action name to OCR share action by passing the held dispatcher to
 * ShareDispatcher.createOcrActionMapping on every call.
 */
package com.cf.scan.share

import app.share.ShareDispatcher
import app.share.export.OcrShareBase
import com.cf.scan.share.model.ActionName

/**
 * @desc OCR操作映射提供者
 */
class OcrActionMappingProvider(private val dispatcher: ShareDispatcher) : (() -> Map<ActionName, OcrShareBase>) {

    override fun invoke(): Map<ActionName, OcrShareBase> {
        return ShareDispatcher.createOcrActionMapping(dispatcher)
    }
}
