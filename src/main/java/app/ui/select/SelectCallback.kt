/*
 * Callback receiving the selected position and that item's state, which may be null.
 */
package app.ui.select

interface SelectCallback {
    fun onSelect(position: Int, text: TextItemState?)
}
