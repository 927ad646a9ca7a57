/*
 * Builds the map from action name to the share-type code used in reports, via
 * ShareDispatcher.createReportShareTypeMapping and the held dispatcher.
 */
package com.cf.scan.share

import app.share.ShareDispatcher
import com.cf.scan.share.model.ActionName

/**
 * @desc 上报分享类型映射提供者
 */
class ReportShareTypeMappingProvider(private val dispatcher: ShareDispatcher) : (() -> Map<ActionName, Int>) {

    override fun invoke(): Map<ActionName, Int> {
        return ShareDispatcher.createReportShareTypeMapping(dispatcher)
    }
}
