/*
 * Holds two mutable text settings shared process-wide through a singleton object.
 */
package app.config

object OcrConfig {
    var primaryText = ""
    var secondaryText = ""
}
