/*
 * Marks an entry as either a folder or a plain file.
 */
package com.cf.scan.common

enum class FileType{
    FOLDER,
    FILE
}
