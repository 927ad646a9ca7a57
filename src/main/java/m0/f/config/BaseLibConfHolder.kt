/*
 * Holds the active configuration, which stays null until some caller assigns it.
 */
package m0.f.config

object BaseLibConfHolder {
    var current: BaseLibConf? = null
}
