package app.talrotor.resultpage

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.lifecycle.Observer
import com.cf.scan.databinding.TalroTorResultActivityBinding
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity
import com.cf.scan.modules.talrotor.resultpage.ResultViewModel
import com.cmcm.notemaster.R

class ResultProgressObserver<T>(private val activity: ResultPageActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        // Throws if the LiveData holds null or a non-Int value.
        val progress = t as Int
        // Branch order matters. Completion is checked first, then the negative codes, then the
        // thresholds from highest to lowest. For example, 95 takes the download branch, not the
        // converting one. Values from 0 to 19 match no branch.
        if (progress >= 100) {
            (activity.binding as TalroTorResultActivityBinding).txtConvertState.setText(activity.getString(R.string.converted_success))
            // Clamped, so a value of 150 still shows 100.
            activity.setProgress(100)
            (activity.binding as TalroTorResultActivityBinding).circleProgress.setProgress(activity.getProgress(), false)
            (activity.binding as TalroTorResultActivityBinding).circleProgress.isAnimating = false
            (activity.binding as TalroTorResultActivityBinding).circleProgress.invalidate()

            val textAnimY = ObjectAnimator.ofFloat((activity.binding as TalroTorResultActivityBinding).txtProgress, "translationY", 0f, -100f)
            val textAnim = ObjectAnimator.ofFloat((activity.binding as TalroTorResultActivityBinding).txtProgress, "alpha", 1f, 0f)

            val progressAnim = ObjectAnimator.ofFloat((activity.binding as TalroTorResultActivityBinding).circleProgress, "alpha", 1f, 0f)
            val progressScaleX = ObjectAnimator.ofFloat((activity.binding as TalroTorResultActivityBinding).circleProgress, "scaleX", 1.0f, 0.5f)
            val progressScaleY = ObjectAnimator.ofFloat((activity.binding as TalroTorResultActivityBinding).circleProgress, "scaleY", 1.0f, 0.5f)

            activity.setConvertingAnimator(AnimatorSet())
            activity.getConvertingAnimator()?.playTogether(textAnimY, textAnim, progressAnim, progressScaleX, progressScaleY)
            activity.getConvertingAnimator()?.setDuration(800)
            activity.getConvertingAnimator()?.addListener(ResultAnimatorListener(activity))
            activity.getConvertingAnimator()?.start()
            // The state is set as soon as the fade starts, not when it ends.
            activity.setState(1)
        } else if (progress == -4) {
            activity.setState(2)
            val failMsg = activity?.getString(R.string.doc_convert_fail)
            app.util2.ToastUtils.showToast(failMsg)
            activity.finish()
        } else if (progress == -5) {
            activity.setState(2)
            activity.finish()
        } else if (progress == -3 || progress == -2){
            val failMsg = activity?.getString(R.string.doc_convert_fail)
            // pageCount holds the bean's errorCode, which ResultProgressListener stores before
            // posting -3 or -2.
            app.util2.ToastUtils.showToast(failMsg + "[" + (activity.viewModel2 as ResultViewModel).pageCount + "]");
            activity.setState(2)
            activity.finish()
        } else if (progress == -1) {
            // Only the stored progress changes. The ring and the text stay as they are.
            activity.setProgress(-1)
        } else if (progress >= 90) {
            (activity.binding as TalroTorResultActivityBinding).txtConvertState.setText(activity.getString(R.string.doc_convert_download))
            activity.setProgress(progress)
            (activity.binding as TalroTorResultActivityBinding).circleProgress.setProgress(activity.getProgress(), false)
        } else if (progress >= 30) {
            (activity.binding as TalroTorResultActivityBinding).txtConvertState.setText(activity.getString(R.string.doc_converting))
            // Picture conversions advance the ring on every value. Other conversions advance only
            // at exactly 30 here, and at exactly 20 below.
            if (activity.viewModel2?.isPictureConvert()!!) {
                ResultPageActivity.updateProgress(activity, progress)
            } else {
                if (progress == 30) {
                    ResultPageActivity.updateProgress(activity, progress)
                }
            }
        } else if (progress >= 20) {
            if (activity.viewModel2?.isPictureConvert()!!) {
                ResultPageActivity.updateProgress(activity, progress)
            } else {
                if (progress == 20) {
                    ResultPageActivity.updateProgress(activity, progress)
                }
            }

        }
    }
}
