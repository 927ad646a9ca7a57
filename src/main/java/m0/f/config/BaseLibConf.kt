/*
 * Carries two switches: general logging and HTTP logging.
 */
package m0.f.config

data class BaseLibConf(
    val enableLog:Boolean,
    val enableHttpLog:Boolean
)
