/*
 * Starts background file scanning on a new thread. The first call builds the categories through
 * CategoryLoadTask, which then scans them. Once selectedCategories is filled, later calls run
 * FileScanTask directly.
 */
package app.scan.convert.ui

import app.talrotor.selectfile.CategoryLoadTask
import app.talrotor.selectfile.ConvertTaskManager
import app.talrotor.selectfile.FileListLoader
import app.talrotor.selectfile.FileScanTask
import app.talrotor.selectfile.SelectFileDataMgr

class FileScanController {
    var scanner = SelectFileDataMgr()
    var fileListMgr = FileListLoader()
    var convertMgr = ConvertTaskManager()
    fun startScan() {
        // 启动文件扫描
        if (scanner.selectedCategories.isNullOrEmpty()) {
            // isLoading is set before the thread starts and cleared by CategoryLoadTask, so
            // repeated calls cannot launch a second category build.
            if (scanner.selectedCategories.isEmpty() && !scanner.isLoading) {
                // 开启扫描，初始化各个扫描路径
                scanner.isLoading = true
                Thread(CategoryLoadTask(scanner), "SelectFileScanThread").start()
            }
        } else {
            // 开启子线程扫描文件
            Thread(FileScanTask(scanner), "SelectFileScanThread").start()
        }
    }
}
