/*
 * Reads Excel result records through one ExcelDatabase held for the life of the process. It
 * exposes that database's greenDAO DAO directly and looks rows up by file id.
 */
package app.excel.repo

import android.annotation.SuppressLint
import app.excel.db.ExcelDatabase
import com.cf.scan.generated.greendao.ExcelResultBeanDao
import com.cf.scan.repo.bean.ExcelResultBean
import org.greenrobot.greendao.query.QueryBuilder

object ExcelResultRepo {
    @SuppressLint("StaticFieldLeak")
    private val longSession: ExcelDatabase = ExcelDatabase()

    val excelResultBeanDao: ExcelResultBeanDao
        get() = longSession.excelResultBeanDao

    fun findByFileId(fileId: String): ExcelResultBean {
        val qb: QueryBuilder<ExcelResultBean> = longSession.excelResultBeanDao.queryBuilder()
        qb.where(ExcelResultBeanDao.Properties.FileId.eq(fileId))
        val beans: List<ExcelResultBean> = qb.list()
        // No match yields a fresh ExcelResultBean, not null; with several matches, the first one
        // the query returns is used.
        return if (beans.isEmpty()) {
            ExcelResultBean()
        } else beans[0]
    }


}
