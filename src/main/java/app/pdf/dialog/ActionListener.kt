/*
 * Contract for receiving an integer icon resource and a string title from a caller.
 */
package app.pdf.dialog

interface ActionListener {

    fun setIconRes(action1: Int)

    fun setTitle(action1: String)

}
