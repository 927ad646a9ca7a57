package app.excel.repo

import android.annotation.SuppressLint
import app.excel.db.ExcelDatabase
import com.cf.scan.generated.greendao.ExcelResultBeanDao
import com.cf.scan.repo.bean.ExcelResultBean
import s0.b.a.j.f

object ExcelResultRepo {
    @SuppressLint("StaticFieldLeak")
    private val longSession: ExcelDatabase = ExcelDatabase()

    /**
     * Never returns null. No match gives a new empty ExcelResultBean, and several matches return
     * the first one.
     */
    fun findByFileId(fileId: String): ExcelResultBean {
        val qb: f<ExcelResultBean> = longSession.excelResultBeanDao.queryBuilder()
        qb.a(ExcelResultBeanDao.Properties.FileId.a(fileId))
        val beans: List<ExcelResultBean> = qb.b()
        return if (beans.isEmpty()) {
            ExcelResultBean()
        } else beans[0]
    }


}
