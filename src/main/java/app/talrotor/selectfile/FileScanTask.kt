/*
 * Scans all categories at lowest thread priority, once categories already exist.
 */
package app.talrotor.selectfile

import android.os.Process

class FileScanTask(private val dataMgr: SelectFileDataMgr) : Runnable {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
        SelectFileDataMgr.scanAllCategories(dataMgr)
    }
}
