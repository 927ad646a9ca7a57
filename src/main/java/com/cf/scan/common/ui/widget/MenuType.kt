/*
 * To map an attribute integer back to a constant, match it against value.
 */
package com.cf.scan.common.ui.widget

/**
 * Kind of a SettingMenuItem row; values match the `type` attr enum (Arrow = 0, Switch = 1).
 */
enum class MenuType(val value: Int) {
    Arrow(0),
    Switch(1)
}
