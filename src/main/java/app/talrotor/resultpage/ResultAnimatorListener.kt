/*
 * Listens to the result page's completion animation. Start, repeat and cancel callbacks are only
 * logged under the "animation" tag. The end callback hands control to the activity's
 * convertedHandle.
 */
package app.talrotor.resultpage

import android.animation.Animator
import app.util2.AppLog
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity

class ResultAnimatorListener(private val activity: ResultPageActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {
        AppLog.logger.log("animation", "onAnimationRepeat")
    }

    override fun onAnimationEnd(animation: Animator?) {
        activity.convertedHandle()
    }

    override fun onAnimationCancel(animation: Animator?) {
        AppLog.logger.log("animation", "onAnimationCancel")
    }

    override fun onAnimationStart(animation: Animator?) {
        AppLog.logger.log("animation", "onAnimationStart")
    }

}
