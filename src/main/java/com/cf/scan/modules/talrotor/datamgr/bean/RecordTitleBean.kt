/*
 * Section header for a group of conversion records, holding a status, a count and a title resolved
 * from string resources.
 */
package com.cf.scan.modules.talrotor.datamgr.bean

import app.util.AppContext as AppUtil
import com.cmcm.notemaster.R

class RecordTitleBean(val status:Int,var number:Int){
    var title:String = ""

    init {
        // The title is resolved once, on construction, so it follows the status given then.
        title = setTitleText(status)
    }

    private fun setTitleText(status: Int):String{
        var text = ""
        // Statuses 1 and 2 share the in-progress text, 3 gives success, and any other value gives
        // failure.
        text = when(status){
            1 -> AppUtil.getContext().getString(R.string.convert_doing)
            2 -> AppUtil.getContext().getString(R.string.convert_doing)
            3 -> AppUtil.getContext().getString(R.string.convert_success)
            else -> AppUtil.getContext().getString(R.string.convert_failed)
        }
        return text
    }


}
