/*
 * Mutable holder for one string, which starts as the empty string.
 */
package app.pdf.state

class StringHolder {
    var text: String = ""
}
