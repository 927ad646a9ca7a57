/*
 * Lazily loads the develop flag from the default preferences. Missing, empty or unparsable JSON,
 * or any read error, gives a fresh config with isDevelop false.
 */
package app.ui.ids

import app.storage.PrefsStore
import com.google.gson.Gson

/**
 * App environment switch (develop or production), saved as JSON under "cf_app_config" by the
 * developer screens and read back on first use.
 */
class AppConfig {
    var isDevelop: Boolean = false

    companion object {
        @JvmStatic
        val config: AppConfig? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val json = try {
                PrefsStore.getDefault().getString("cf_app_config", "")
            } catch (e: Exception) {
                ""
            }
            val saved = if (json.isEmpty()) null else try {
                Gson().fromJson(json, AppConfig::class.java)
            } catch (e: Exception) {
                null
            }
            saved ?: AppConfig()
        }
    }
}
