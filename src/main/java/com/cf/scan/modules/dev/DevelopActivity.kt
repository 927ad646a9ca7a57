/*
 * Developer screen that shows the logged-in user's uid and token, preselects the develop or
 * production radio button from the app config, and wires buttons for a server-side user reset and
 * a database file export. onCreate inflates the binding, fills the views and attaches the
 * listeners. The two companion functions take the activity explicitly. Each does its work on the
 * RxJava IO scheduler and delivers results to consumers on the Android main thread.
 */
package com.cf.scan.modules.dev

import io.reactivex.schedulers.Schedulers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.util.ClipboardUtils
import app.ui.ids.AppConfig
import app.util2.ToastUtils
import app.dev.actions.DbExportSubscriber
import app.dev.actions.EnvRadioChangeListener
import app.dev.actions.PathDialogConsumer
import app.dev.actions.ResetErrorConsumer
import app.dev.actions.ResetResultConsumer
import app.dev.actions.ResetUserClickListener
import app.cloud.invite.CloudApiProvider
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.DevelopActivityBinding
import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import unnamed.DevelopLongClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class DevelopActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DevelopActivityBinding

    companion object {
        /**
         * The same RequestBaseBean instance is passed both to createApi and to userReset. Success
         * goes to ResetResultConsumer and failure to ResetErrorConsumer, both on the main thread.
         */
        fun resetUser(activity: DevelopActivity) {
            val requestBean = RequestBaseBean()
            val api = CloudApiProvider.createApi(requestBean)
            api.userReset(requestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResetResultConsumer,
                    ResetErrorConsumer
                )
        }

        /**
         * 拷贝DbFile 到sdcard目录
         */
        fun copyFileDbFileToSdcard(activity: DevelopActivity, view: View) {
            // DbExportSubscriber is the Observable source and runs on the IO scheduler.
            // PathDialogConsumer receives what it emits on the main thread.
            Observable.create(DbExportSubscriber(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PathDialogConsumer(activity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DevelopActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // If loginInfo or uid is null, the "?:" fallback shows "uid: " followed by an empty
        // string. The token line below works the same way.
        binding.tvUid.text = "uid: ${User.instance.loginInfo?.uid ?: ""}"
        binding.tvToken.text = "token: ${User.instance.loginInfo?.token ?: ""}"
        // One listener type serves both views: index 0 is passed for the uid view and 1 for the
        // token view.
        binding.tvUid.setOnLongClickListener(DevelopLongClickListener(0, this))
        binding.tvToken.setOnLongClickListener(DevelopLongClickListener(1, this))

        val config = AppConfig.config
        // A null config or an isDevelop that is not true selects production. The check happens
        // before the listener is attached on the next line, so this initial selection does not
        // reach EnvRadioChangeListener.
        binding.environmentGroup.check(if (config?.isDevelop == true) R.id.rb_develop else R.id.rb_production)
        binding.environmentGroup.setOnCheckedChangeListener(EnvRadioChangeListener(this))


        binding.resetButton.setOnClickListener(ResetUserClickListener(this))
        binding.copyDbButton.setOnClickListener { v -> copyFileDbFileToSdcard(this, v) }

    }


}
