/*
 * Supplies a new, empty ordered map on each call, so no default action resources exist.
 */
package com.cf.scan.share

import com.cf.scan.share.model.ActionName

object DefaultShareResMapping : (() -> Map<ActionName, Int>) {

    override fun invoke(): Map<ActionName, Int> {
        return linkedMapOf()
    }
}
