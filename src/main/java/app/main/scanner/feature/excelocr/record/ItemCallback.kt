/*
 * Contract for reacting to a tapped item, given its id and title.
 */
package app.main.scanner.feature.excelocr.record

interface ItemCallback {
    public abstract fun onItemClick(itemId: String, itemTitle: String)
}
