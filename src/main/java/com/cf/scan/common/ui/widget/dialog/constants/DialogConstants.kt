package com.cf.scan.common.ui.widget.dialog.constants

/**
 * Message styles of the common dialog.
 */
object DialogConstants {
    /** Message shown as plain text under the title. */
    const val Default = 0

    /** Text only, no extra decoration. */
    const val DIA_STYLE_PURE_TEXT = 1
}
