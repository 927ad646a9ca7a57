/*
 * Concrete RenameTask whose first and second arguments are not used.
 */
package app.archive.task

class SimpleRenameTask(first: String, second: String, fileId: String, newName: String) : RenameTask(fileId, newName) {

}
