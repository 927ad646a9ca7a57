package app.archive.task

import talriro.FoldConfig
import app.archive.model.ArchiveInfo

class ArchiveTaskState(val userId: String, val archive: ArchiveInfo) {

    var label: String = ""

    /**
     * Unset until a configuration is assigned for this archive.
     */
    lateinit var fileConfig: FoldConfig

}
