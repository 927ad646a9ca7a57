/*
 * Checks the feedback text and the contact held in the activity's view model. If both are filled,
 * it sends them as a request on the cloud executor and receives the results on the main thread.
 * One lambda reports both validation failures and the request outcome: it toasts the error's
 * message and finishes the activity only for SUBMIT_SUCCEED.
 */
package com.cf.scan.modules.setting

import android.view.View
import app.core.scan.modules.setting.callback.FeedbackErrorConsumer
import app.core.scan.modules.setting.callback.FeedbackSuccessConsumer
import app.cloud.invite.CloudApiProvider
import app.util2.ToastUtils
import com.cf.scan.modules.setting.bean.FeedbackError
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.feedback.RequestFeedbackBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * [FeedbackActivity]界面需要用到的[OnClickListener]。
 */
internal class FeedbackClickListener(private val activity: FeedbackActivity) : OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = activity.viewModel
        val onError = { error: FeedbackError ->
            ToastUtils.showToast(error.resId)
            if (error == FeedbackError.SUBMIT_SUCCEED) {
                activity.finish()
            }
        }

        viewModel.feedbackInfo.run {
            // Only the first failure is reported, so with both fields empty the user sees
            // EMPTY_CONTENT alone.
            when { //按照规则依次检测用户填写的信息。一旦某处出现错误，通知View层并返回。
                content.isEmpty() -> FeedbackError.EMPTY_CONTENT
                contact.isEmpty() -> FeedbackError.EMPTY_CONTACT
                else -> FeedbackError.ALL_PASSED
            }.also {
                if (it != FeedbackError.ALL_PASSED) {
                    onError.invoke(it)
                    // run and also are inline, so this return leaves onClick itself and no request
                    // is sent.
                    return
                }
            }
        }

        val bean = RequestFeedbackBean().apply {
            content = viewModel.feedbackInfo.content
            // The contact goes into extra, and scene is fixed for this form.
            extra = viewModel.feedbackInfo.contact
            scene = "complaints"
        }
        // onError is handed to both consumers, so server success and failure toast the same way
        // validation errors do.
        CloudApiProvider.createApi(bean).feedback(bean)
            .subscribeOn(Schedulers.from(CloudExecutor.executorDef))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedbackSuccessConsumer(onError), FeedbackErrorConsumer(onError))
    }
}
