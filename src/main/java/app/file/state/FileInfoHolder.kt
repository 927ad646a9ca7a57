/*
 * Holds one PathItem in a read-only property and does nothing else.
 */
package app.file.state

import app.file.model.PathItem

class FileInfoHolder(fileInfo: PathItem) {
    val fileInfo: PathItem = fileInfo
}
