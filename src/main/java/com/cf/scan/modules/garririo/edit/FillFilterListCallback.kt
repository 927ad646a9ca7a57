/*
 * Wraps a filter list lambda as a Function1 that passes the built list straight through to it.
 */
package com.cf.scan.modules.garririo.edit

import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx

internal class FillFilterListCallback(private val function: (List<FilterBeanEx>)->Unit)
    : Function1<List<FilterBeanEx>, Unit> {
    override fun invoke(result: List<FilterBeanEx>) {
        function(result)
    }
}
