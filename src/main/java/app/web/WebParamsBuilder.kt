/*
 * Collects url, title and an int through a receiver lambda, then builds WebParams with a null
 * fourth argument.
 */
package app.web

import com.cf.scan.modules.web.model.WebParams

/**
 * Values collected by [buildWebParams]: the page url and title and an extra int passed on as the
 * page source.
 */
class WebParamsBuilder {
    @JvmField
    var url: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var extras: Int? = null
}

/**
 * A null url becomes "", while title and extras are passed as they are.
 */
fun buildWebParams(block: WebParamsBuilder.() -> Unit): WebParams {
    val builder = WebParamsBuilder()
    builder.block()
    return WebParams(builder.url ?: "", builder.title, builder.extras, null)
}
