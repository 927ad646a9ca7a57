/*
 * A null config, or one whose develop flag isn't true, yields the production host.
 */
package app.core.scan

import app.ui.ids.AppConfig

/**
 * Picks the test host in the develop environment and the production host otherwise.
 */
object UrlResolver {
    fun getUrl(prod: String, test: String): String {
        return if (AppConfig.config?.isDevelop == true) test else prod
    }
}
