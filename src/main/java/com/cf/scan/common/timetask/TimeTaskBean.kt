/*
 * Carries a timed task's id, trigger time and repeat flag, read and written by Gson under
 * snake_case keys.
 */
package com.cf.scan.common.timetask

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TimeTaskBean{
    @SerializedName(value = "task_id")
    var mTaskId: String? = null

    @SerializedName(value = "trigger_time")
    var mTriggerTime: String? = null

    @SerializedName(value = "repeat")
    var mRepeat:Boolean =false

    /**
     * Empty form leaves fields null and false.
     */
    constructor()

    constructor(taskId: String?, triggerTime: String?, isRepeat:Boolean) {
        mTaskId = taskId
        mTriggerTime = triggerTime
        mRepeat = isRepeat
    }
}
