/*
 * Holds a mutable HashMap of ConvertService instances keyed by string, plus a TAG taken from the
 * class name.
 */
package app.web.api

import app.scan.convert.api.ConvertService

/**
 * API 模块注册表。
 */
class ApiModuleRegistry {

    val modules: MutableMap<String, ConvertService> = HashMap()

    companion object {
        @JvmField
        val TAG: String = ApiModuleRegistry::class.java.simpleName
    }

}
