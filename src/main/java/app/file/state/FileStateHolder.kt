/*
 * Wraps a PathItemState and fixes isPinned from its currentDir flag when constructed.
 */
package app.file.state

import app.file.model.PathItemState

class FileStateHolder(fileStateItem: PathItemState) {
    val fileStateItem: PathItemState = fileStateItem
    val isPinned: Boolean = fileStateItem.currentDir
}
