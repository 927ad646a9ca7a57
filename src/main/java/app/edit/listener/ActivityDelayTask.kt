/*
 * Runnable that, when run, calls ImgProcessActivity.animateBounce with the activity it was given.
 */
package app.edit.listener

import com.cf.scan.modules.garririo.edit.ImgProcessActivity

class ActivityDelayTask(val activity: ImgProcessActivity) : Runnable {
    override fun run() {
        ImgProcessActivity.animateBounce(activity)
    }
}
