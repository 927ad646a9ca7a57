package pay.common

import app.scan.core.UrlResolver

/**
 * Captured once when PayConstants first loads, so later baseUrl changes never show here.
 */
object PayConstants {
    @JvmField
    val tag = UrlResolver.baseUrl
}
