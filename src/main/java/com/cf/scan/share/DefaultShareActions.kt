/*
 * Supplies a new, empty action list on each call, so no share actions are added by default.
 */
package com.cf.scan.share

import app.share.model.ActionModel

object DefaultShareActions : (() -> ArrayList<ActionModel>) {

    override fun invoke(): ArrayList<ActionModel> {
        return arrayListOf()
    }
}
