/*
 * Supplies a new, empty ordered map on each call, so no default action descriptions exist.
 */
package com.cf.scan.share

import com.cf.scan.share.model.ActionName

object DefaultShareDescMapping : (() -> Map<ActionName, String>) {

    override fun invoke(): Map<ActionName, String> {
        return linkedMapOf()
    }
}
