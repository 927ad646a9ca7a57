/*
 * Drives the result page UI from each progress value posted to ResultViewModel. A value of 100 or
 * more completes the conversion: the converting view is filled, stopped and faded out by a
 * combined animation, whose end calls back into the activity through ResultAnimatorListener. Codes
 * -4, -5, -3 and -2 set state 2 and close the page, with a toast for all but -5. A value of -1
 * only records itself. Values from 20 to 99 advance the status text and the converting view in
 * bands.
 */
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
        // Branches are checked top down, so 95, for example, stops at the 90-or-more band and
        // never reaches the 30-or-more one.
        val progress = t as Int
        if (progress >= 100) {
            activity.binding.txtConvertState.setText(activity.getString(R.string.converted_success))
            activity.progress = 100
            activity.binding.convertingView.setProgress(activity.progress, false)
            activity.binding.convertingView.isAnimating = false
            activity.binding.convertingView.invalidate()

            val textAnimY = ObjectAnimator.ofFloat(activity.binding.descContainer, "translationY", 0f, -100f)
            val textAnim = ObjectAnimator.ofFloat(activity.binding.descContainer, "alpha", 1f, 0f)

            val progressAnim = ObjectAnimator.ofFloat(activity.binding.convertingView, "alpha", 1f, 0f)
            val progressScaleX = ObjectAnimator.ofFloat(activity.binding.convertingView, "scaleX", 1.0f, 0.5f)
            val progressScaleY = ObjectAnimator.ofFloat(activity.binding.convertingView, "scaleY", 1.0f, 0.5f)

            // The set is kept on the activity so it stays reachable after this call. All five
            // animations run together over 800 ms.
            activity.convertingAnimator = AnimatorSet()
            activity.convertingAnimator?.playTogether(textAnimY, textAnim, progressAnim, progressScaleX, progressScaleY)
            activity.convertingAnimator?.duration = 800
            activity.convertingAnimator?.addListener(ResultAnimatorListener(activity))
            activity.convertingAnimator?.start()
            activity.state = 1
        } else if (progress == -4) {
            activity.state = 2
            val failMsg = activity.getString(R.string.doc_convert_fail)
            app.util2.ToastUtils.showToast(failMsg)
            activity.finish()
        } else if (progress == -5) {
            activity.state = 2
            activity.finish()
        } else if (progress == -3 || progress == -2){
            val failMsg = activity.getString(R.string.doc_convert_fail)
            // pageCount holds the bean's errorCode, copied there by ResultProgressListener. For
            // example, errorCode 7 shows the fail text followed by [7].
            app.util2.ToastUtils.showToast(failMsg + "[" + activity.viewModel.pageCount + "]");
            activity.state = 2
            activity.finish()
        } else if (progress == -1) {
            activity.progress = -1
        } else if (progress >= 90) {
            activity.binding.txtConvertState.setText(activity.getString(R.string.doc_convert_download))
            activity.progress = progress
            activity.binding.convertingView.setProgress(activity.progress, false)
        } else if (progress >= 30) {
            activity.binding.txtConvertState.setText(activity.getString(R.string.doc_converting))
            // Picture conversions forward every value in the band, while others forward only the
            // band's first value, for example 30 but not 45.
            if (activity.viewModel.isPictureConvert()) {
                activity.onProgressChanged(progress)
            } else {
                if (progress == 30) {
                    activity.onProgressChanged(progress)
                }
            }
        } else if (progress >= 20) {
            if (activity.viewModel.isPictureConvert()) {
                activity.onProgressChanged(progress)
            } else {
                if (progress == 20) {
                    activity.onProgressChanged(progress)
                }
            }

        }
    }
}
