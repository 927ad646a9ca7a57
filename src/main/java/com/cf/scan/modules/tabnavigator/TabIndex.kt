/*
 * Lists the three navigator tabs, file, scan and mine, in that order.
 */
package com.cf.scan.modules.tabnavigator

enum class TabIndex {
    TAB_FILE,
    TAB_SCAN,
    TAB_MINE,
}
