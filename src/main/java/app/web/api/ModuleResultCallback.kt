/*
 * Passes each convert result to the owner, tagged with its module name; a null result becomes an
 * empty string.
 */
package app.web.api

import app.scan.convert.api.ConvertService

class ModuleResultCallback(private val owner: ApiResultDispatcher, private val moduleName: String) :
    ConvertService.ConvertCallback {
    override fun onResult(result: String?) {
        owner.deliverResult(moduleName, result ?: "")
    }

}
