package com.cf.scan.common.ui.bindingadapter.command

/**
 * A click action bound from layouts (`onClickCommand`); the listener hands the clicked view to
 * handler. A null handler makes the click a no-op.
 */
class ClickCommand<T>(@JvmField val handler: ClickHandler<T>?)
