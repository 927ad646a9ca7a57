/*
 * Adapts a no-argument lambda to Function1<Unit, Unit>, ignoring the Unit argument and then
 * calling it.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

class ExecutePicToCoverCallback(
    private val callback: () -> Unit,
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        this@ExecutePicToCoverCallback.callback.invoke()
    }
}
