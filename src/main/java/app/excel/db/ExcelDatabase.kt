/*
 * Opens the "excel-db" database through FileDbOpenHelper in the constructor and exposes the
 * ExcelResultBeanDao from a new greenDAO session on its writable connection.
 */
package app.excel.db

import app.file.db.FileDbOpenHelper
import app.util.AppContext
import com.cf.scan.generated.greendao.DaoMaster
import com.cf.scan.generated.greendao.ExcelResultBeanDao

class ExcelDatabase {
    val excelResultBeanDao: ExcelResultBeanDao

    init {
        val helper = FileDbOpenHelper(AppContext.getContext(), "excel-db", null)
        val daoMaster = DaoMaster(helper.writableDatabase)
        val daoSession = daoMaster.newSession()
        excelResultBeanDao = daoSession.excelResultBeanDao
    }
}
