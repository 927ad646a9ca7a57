/*
 * A lambda is enough to implement this interface, since handle only forwards to onClick.
 */
package com.cf.scan.common.ui.bindingadapter.command

/**
 * Receives a click (the clicked view) bound through a ClickCommand.
 */
fun interface ClickHandler<T> {
    fun onClick(value: T)

    /** Same as onClick; the name the click listeners call. */
    fun handle(value: T) = onClick(value)
}
