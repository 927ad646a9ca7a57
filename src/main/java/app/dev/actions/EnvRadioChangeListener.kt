/*
 * Handles the environment radio group. Choosing production or develop sets AppConfig's isDevelop
 * flag and saves the whole config as JSON under the cf_app_config key of the default PrefsStore.
 * It then notifies User observers with false, shows a restart-required toast and re-checks the
 * chosen button in the activity's binding.
 */
package app.dev.actions

import android.widget.RadioGroup
import app.storage.PrefsStore
import app.ui.ids.AppConfig
import app.util2.ToastUtils
import com.cf.scan.modules.dev.DevelopActivity
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import com.google.gson.Gson

class EnvRadioChangeListener(private val activity: DevelopActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        // Any other checked id leaves the config unchanged, but the notify, toast and re-check
        // below still run.
        if (R.id.rb_production == i) {
            AppConfig.config?.isDevelop = false
            try {
                val configJson: String = Gson().toJson(AppConfig.config)
                val store = PrefsStore.getDefault()!!
                store.storage.putString(store.buildKey("cf_app_config"), configJson)
                store.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (R.id.rb_develop == i) {
            AppConfig.config?.isDevelop = true
            try {
                val configJson: String = Gson().toJson(AppConfig.config)
                val store = PrefsStore.getDefault()!!
                store.storage.putString(store.buildKey("cf_app_config"), configJson)
                store.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        User.instance.notifyObservers(false)
        ToastUtils.showToast("杀进程重启App生效")
        activity.binding!!.environmentGroup.check(i)
    }

}
