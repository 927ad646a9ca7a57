/*
 * Runs on the background thread that FileScanController starts before the first scan. It creates
 * ten AppItemBean entries, each joining a name, an icon address, a display label, a 0 or 1 value
 * and one of SelectFileDataMgr's directory lists, and appends them to dataMgr.appItems. It then
 * turns every app item into a SelectFileCategoryBean in selectedCategories. Finally it clears
 * isLoading and calls scanAllCategories, so category setup and the file scan both happen in one
 * run of this thread.
 */
package app.talrotor.selectfile

import android.os.Process
import app.util2.AppEnvironment
import com.cf.scan.modules.talrotor.datamgr.bean.SelectFileCategoryBean
import com.cf.scan.repo.cloudconf.bean.talrotor.AppItemBean

class CategoryLoadTask(private val dataMgr: SelectFileDataMgr) : Runnable {
    override fun run() {
        // Lowest priority keeps this background setup from competing with foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST)
        val item = AppItemBean(
            "wechat",
            "http://files.example/static/res/fixed/84/common_ic_wechat.png",
            "微信聊天文件",
            0,
            dataMgr.wechatDirs
        )
        val item2 = AppItemBean(
            "qq",
            "http://files.example/static/res/fixed/53/common_ic_qq.png",
            "QQ聊天文件",
            0,
            dataMgr.qqDirs
        )
        val item3 = AppItemBean(
            "qqbrowser",
            "http://files.example/static/res/fixed/8e/common_ic_qqbrowser.png",
            "QQ浏览器文件",
            1,
            dataMgr.qqBrowserDirs
        )
        val item9 = AppItemBean(
            "dingtalk",
            "http://files.example/static/res/fixed/72/common_ic_dingding.png",
            "钉钉聊天文件",
            0,
            dataMgr.dingTalkDirs
        )
        val item10 = AppItemBean(
            "lark",
            "http://files.example/static/res/fixed/ad/common_ic_feishu.png",
            "飞书聊天文件",
            0,
            dataMgr.larkDirs
        )
        val item11 = AppItemBean(
            "wps",
            "http://files.example/static/res/fixed/80/common_ic_wps.png",
            "WPS文档目录",
            1,
            dataMgr.wpsCloudDirs
        )
        val item12 = AppItemBean(
            "baidunetdisk",
            "http://files.example/static/res/fixed/57/common_ic_baidunetdisk.png",
            "百度网盘文件",
            1,
            dataMgr.baiduNetdiskDirs
        )
        val item13 = AppItemBean(
            "huaweiclouddisk",
            "http://files.example/static/res/fixed/ae/common_ic_huaweiclouddisk.png",
            "华为云盘文件",
            1,
            dataMgr.huaweiDirs
        )

        val item8 = AppItemBean(
            "download",
            "http://files.example/static/res/fixed/0b/common_ic_fold_download.png",
            "默认下载目录",
            1,
            dataMgr.downloadDirs
        )
        val item15 = AppItemBean(
            "document",
            "http://files.example/static/res/fixed/94/common_ic_fold.png",
            "默认文档目录",
            0,
            dataMgr.otherDirs
        )

        // The order of these appends is the order in which categories are added to
        // selectedCategories.
        dataMgr.appItems.add(item)
        dataMgr.appItems.add(item2)
        dataMgr.appItems.add(item3)

        dataMgr.appItems.add(item9)
        dataMgr.appItems.add(item10)
        dataMgr.appItems.add(item11)
        dataMgr.appItems.add(item12)
        dataMgr.appItems.add(item13)
        dataMgr.appItems.add(item8)
        dataMgr.appItems.add(item15)

        // Every entry in appItems is converted, including any added before this run, because the
        // list is only appended to here.
        for (item in dataMgr.appItems) {
            val category = SelectFileCategoryBean()
            category.categoryType = item.appName
            category.iconCloudUrl = item.iconUrl
            category.categoryName = item.desc

            category.categoryDirList = item.pathList
            // Each stored directory is turned in place into an absolute path by plain
            // concatenation with no separator added. For example, an entry "/Download" under a
            // root "/storage/emulated/0" becomes "/storage/emulated/0/Download".
            val nCount = category.categoryDirList.size
            for (i in 0 until nCount) {
                category.categoryDirList[i] =
                    AppEnvironment.externalRoot.absolutePath + category.categoryDirList[i]
            }
            // Only the value 1 enables recursion; any other value, 0 included, leaves the category
            // non-recursive.
            category.isRecursion = item.recursion == 1
            dataMgr.selectedCategories.add(category)
        }
        // Once categories exist, later startScan calls take the FileScanTask branch instead of
        // building categories again.
        dataMgr.isLoading = false
        SelectFileDataMgr.scanAllCategories(dataMgr)
    }
}
