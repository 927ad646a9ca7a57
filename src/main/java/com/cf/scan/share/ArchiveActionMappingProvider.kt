/*
 * Builds the action map for archive sharing by passing the held dispatcher to
 * ShareDispatcher.createArchiveActionMapping on every call.
 */
package com.cf.scan.share

import app.share.ShareDispatcher
import app.share.export.FileShareAction
import com.cf.scan.share.model.ActionName

/**
 * @desc 操作映射提供者
 */
class ArchiveActionMappingProvider(private val dispatcher: ShareDispatcher) : (() -> Map<ActionName, FileShareAction>) {

    override fun invoke(): Map<ActionName, FileShareAction> {
        return ShareDispatcher.createArchiveActionMapping(dispatcher)
    }
}
