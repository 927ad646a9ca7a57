/*
 * Scans the directories of each selected category on storage and keeps the supported files it
 * finds per category type. scanAllCategories passes each selected category to scanCategory.
 * scanCategory reads each folder either one level deep or recursively with a depth limit, and
 * hands every file to addFileIfSupported, which stores it in filesByCategory unless an equal item
 * is already there. setCategoryType then picks the list for currentCategoryType, where an empty
 * type merges all categories into allFiles. It posts that list to onDataChanged on the main
 * thread, and after that scanAllCategories triggers onScanFinished. The isScanning flag stops a
 * second scan from starting while one is running.
 */
package app.talrotor.selectfile

import app.util.ThreadUtils
import app.util2.AppLog
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import com.cf.scan.repo.cloudconf.bean.talrotor.AppItemBean
import java.io.File

class SelectFileDataMgr {

    /**是否正在扫描*/
    var isScanning = false

    /**是否正在加载数据*/
    var isLoading = false

    /**所有类别*/
    var allCategories = ArrayList<SelectFileCategoryBean>()

    /**勾选的类别*/
    var selectedCategories = ArrayList<SelectFileCategoryBean>()

    /**扫描文件列表 */
    var filesByCategory = HashMap<String, ArrayList<FileItemBean>>()

    /**所有文件列表*/
    var allFiles = ArrayList<FileItemBean>()

    /**最近文件列表*/
    var recentFiles = ArrayList<FileItemBean>()

    /**当前类别类型*/
    var currentCategoryType = ""

    /**数据变化回调*/
    var onDataChanged: ((list: ArrayList<FileItemBean>, categories: ArrayList<SelectFileCategoryBean>) -> Unit)? =
        null

    /**App列表*/
    var appItems = ArrayList<AppItemBean>()

    /**扫描完成*/
    var onScanFinished: (() -> Unit)? = null

    //微信
    val wechatDirs: ArrayList<String> = arrayListOf(
        "/tencent/MicroMsg/",
        "/Tencent/MicroMsg/Download/",
        "/Tencent/MicroMsg/WeiXin/",
        "/Android/data/com.tencent.mm/MicroMsg/Download/"
    )

    //QQ
    val qqDirs: ArrayList<String> = arrayListOf(
        "/tencent/QQfile_recv/",
        "/tencent/TIMfile_recv/",
        "/Tencent/QQ_Images/",
        "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/"
    )

    //QQ浏览器
    val qqBrowserDirs: ArrayList<String> = arrayListOf(
        "/QQBrowser/"
    )

    //钉钉
    val dingTalkDirs: ArrayList<String> = arrayListOf(
        "/DingTalk/"
    )

    //飞书
    val larkDirs: ArrayList<String> = arrayListOf(
        "/Lark/download/",
        "/Pictures/Lark/"
    )

    //Wps
    val wpsCloudDirs: ArrayList<String> = arrayListOf(
        "/Android/data/com.kingsoft.moffice_eng/.Cloud/",
        "/Android/data/com.kingsoft.moffice_pro/.Cloud/",
        "/Android/data/cn.wps.moffice_eng/.Cloud/",
        "/Android/data/cn.wps.moffice_pro/.Cloud/"
    )

    //百度网盘
    val baiduNetdiskDirs: ArrayList<String> = arrayListOf(
        "/BaiduNetdisk/"
    )

    //华为网盘
    val huaweiDirs: ArrayList<String> = arrayListOf(
        "/Huawei/CloudDrive/DownLoad/"
    )

    /**下载文件夹*/
    val downloadDirs: ArrayList<String> = arrayListOf(
        "/Downloads/", "/Download/",
        ""
    )

    /**其他文件夹*/
    val otherDirs: ArrayList<String> = arrayListOf(
        "", "",
        "", ""
    )

    /**
     * These helpers take the manager as an explicit argument instead of using this.
     */
    companion object {

        // Unlike postDataChange, this passes the files and categories lists themselves without
        // copying them, and categories defaults to allCategories rather than selectedCategories.
        fun postDataChangeDefault(
            mgr: SelectFileDataMgr,
            files: ArrayList<FileItemBean>,
            categories: ArrayList<SelectFileCategoryBean> = mgr.allCategories
        ) {
            try {
                ThreadUtils.runOnMainThread { mgr.onDataChanged?.invoke(files, categories) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The scan runs on the calling thread and does blocking file I/O. It returns at once if no
        // category is selected or a scan is already running.
        fun scanAllCategories(mgr: SelectFileDataMgr) {
            if (mgr.selectedCategories.isEmpty() || mgr.isScanning) return
            mgr.isScanning = true
            try {
                //开始遍历选择的类别 进行扫描
                for (category in mgr.selectedCategories) {
                    // Results are added to the existing per-type lists, which are never cleared.
                    // On a rescan, the isTheSame check is what keeps files that were already found
                    // from being added again.
                    mgr.scanCategory(category)
                }
                //刷新当前分类文件
                mgr.setCategoryType(mgr.currentCategoryType)

                AppLog.logger.log("SelectFileDataMgr", "扫描完成刷新数据")
                //回调扫描完成
                ThreadUtils.runOnMainThread { mgr.onScanFinished?.invoke() }
            } catch (e: Exception) {
                // If the scan fails, isScanning is still reset, but onScanFinished is not called.
                e.printStackTrace()
                mgr.isScanning = false
            }
            mgr.isScanning = false
        }
    }

    /**收集所有文件*/
    fun collectAllFiles(): ArrayList<FileItemBean> {
        // The same allFiles instance is cleared and refilled, so a list returned earlier changes
        // too. A file found under two category types appears twice, because duplicates are only
        // checked within one type.
        allFiles.clear()
        for ((_, files) in filesByCategory) {
            allFiles.addAll(files)
        }
        return allFiles
    }

    /**获取指定类型的文件*/
    fun getFilesByType(categoryType: String): ArrayList<FileItemBean> {
        // An empty type means all categories.
        if (categoryType.isEmpty()) {
            return collectAllFiles()
        }
        // An unknown type gets a new empty list that is not stored in the map.
        return filesByCategory[categoryType] ?: ArrayList()
    }

    /**设置类别并触发回调*/
    fun setCategoryType(categoryType: String) {
        currentCategoryType = categoryType
        val files = getFilesByType(categoryType)
        // An empty type posts copies together with selectedCategories. A specific type posts the
        // stored list together with allCategories.
        if (categoryType.isEmpty()) {
            postDataChange(files)
        } else {
            postDataChangeDefault(this, files)
        }
    }

    /**通知数据改变*/
    fun postDataChange(files: ArrayList<FileItemBean>) {
        // The lists are copied so that a later clear() in collectAllFiles or a later scan cannot
        // change what the listener has already received.
        val listCopy = ArrayList(files)
        val categoriesCopy = ArrayList(selectedCategories)
        try {
            ThreadUtils.runOnMainThread { onDataChanged?.invoke(listCopy, categoriesCopy) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scanCategory(category: SelectFileCategoryBean) {
        val dirs = category.categoryDirList
        // A category with no directories adds nothing and leaves the map unchanged.
        if (dirs.isNullOrEmpty()) return
        val isRecursive = category.isRecursion

        for (dirPath in dirs) {
            val dir = File(dirPath)

            if (isRecursive) {
                // Starting at depth 1 with the cutoff at 3 means the given folder and its direct
                // subfolders are read, and nothing deeper.
                scanDirectory(dir, category.categoryType, 1)
            } else {
                val categoryType = category.categoryType
                // 非递归，只扫描第一层；目录无法读取时跳过
                val files = try {
                    // listFiles returns null for a missing, unreadable or non-directory path, and
                    // the scan then moves on to the next dirPath.
                    dir.listFiles() ?: continue
                } catch (e: Exception) {
                    continue
                }
                if (files.isEmpty()) {
                    AppLog.logger.log("SelectFileDataMgr", "${dir.absolutePath}")
                    continue
                }
                AppLog.logger.log("SelectFileDataMgr", "${dir.absolutePath}${files.size}")
                for (file in files) {
                    // In non-recursive mode, subdirectories are ignored.
                    if (file.isFile) {
                        addFileIfSupported(file, categoryType)
                    }
                }
            }
        }
    }

    /**
     * A file with an unsupported suffix is dropped. Each type's list is created on first use, so a
     * category with no supported files never gets a map entry.
     */
    fun addFileIfSupported(file: File, categoryType: String) {
        val fileItem = TalroTorHelper.createFileItem(file)
        if (!fileItem.isSupportedSuffix) {
            return
        }
        val list = filesByCategory.getOrPut(categoryType) { ArrayList() }
        // The new item is checked against every entry already stored under that category type.
        val isExists = list.any { it.isTheSame(fileItem) }
        if (!isExists) {
            list.add(fileItem)
        }
    }

    /**
     * 递归扫描
     */
    fun scanDirectory(dir: File, categoryType: String, depth: Int) {
        // Depth 1 is the root and depth 2 is a child folder. A grandchild arrives with depth 3 and
        // is logged and skipped without being read.
        if (depth == 3) {
            AppLog.logger.log("SelectFileDataMgr", "${dir.absolutePath}")
            return
        }
        // 目录无法读取时直接返回
        val files = try {
            dir.listFiles() ?: return
        } catch (e: Exception) {
            return
        }
        if (files.isEmpty()) {
            AppLog.logger.log("SelectFileDataMgr", "${dir.absolutePath}")
            return
        }
        // A folder's own files are added before any of its subfolders are scanned, so they come
        // earlier in the list.
        val dirList = ArrayList<File>()
        AppLog.logger.log("SelectFileDataMgr", "${dir.absolutePath}${files.size}")
        for (file in files) {
            if (file.isDirectory) {
                dirList.add(file)
            } else {
                addFileIfSupported(file, categoryType)
            }
        }
        if (dirList.isNotEmpty()) {
            for (subDir in dirList) {
                scanDirectory(subDir, categoryType, depth + 1)
            }
        }
    }

}
