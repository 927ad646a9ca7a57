/*
 * Builds the action map for file sharing by passing the held dispatcher to
 * ShareDispatcher.createFileActionMapping on every call.
 */
package com.cf.scan.share

import app.share.ShareDispatcher
import app.share.export.FileShareAction2
import com.cf.scan.share.model.ActionName

/**
 * @desc 操作映射提供者
 */
class FileActionMappingProvider(private val dispatcher: ShareDispatcher) : (() -> Map<ActionName, FileShareAction2>) {

    override fun invoke(): Map<ActionName, FileShareAction2> {
        return ShareDispatcher.createFileActionMapping(dispatcher)
    }
}
