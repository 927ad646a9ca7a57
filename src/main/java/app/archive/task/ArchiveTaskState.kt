package app.archive.task

import talriro.FoldConfig
import app.archive.model.ArchiveInfo

class ArchiveTaskState(val userId: String, val archive: ArchiveInfo) {

    var label: String = ""

    /**
     * Stays null until a configuration is assigned for this archive.
     */
    var archiveConfig: FoldConfig? = null

}
