/*
 * Wraps a result lambda as a function object that hands each ArchiveResponse to it unchanged.
 */
package com.cf.scan.modules.file

import com.cf.scan.modules.file.data.ArchiveResponse

class ArchiveQueryCallback(val resultCb: ((ArchiveResponse) -> Unit)) : (ArchiveResponse) -> Unit {
    override fun invoke(response: ArchiveResponse) {
        resultCb(response)
    }
}
