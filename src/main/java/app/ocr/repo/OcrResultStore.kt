/*
 * Opens the "ocrresult-db" database at construction and queries OCR result rows by file id through
 * the generated DAO session.
 */
package app.ocr.repo

import app.file.db.FileDbOpenHelper
import app.util.AppContext
import com.cf.scan.generated.greendao.DaoMaster
import com.cf.scan.generated.greendao.OcrResultBeanDao
import com.cf.scan.repo.bean.OcrResultBean

class OcrResultStore {

    val dao: OcrResultBeanDao

    init {
        val openHelper = FileDbOpenHelper(AppContext.context, "ocrresult-db", null)
        // The writable database is requested in the constructor, so building a store opens the
        // database right away.
        val daoSession = DaoMaster(openHelper.writableDb).newSession()
        dao = daoSession.ocrResultBeanDao
    }

    /**
     * Returns every row whose FileId equals the argument; the list is empty when none match.
     */
    fun queryByFileId(fileId: String):List<OcrResultBean> {
        return dao.queryBuilder().run {
            where(OcrResultBeanDao.Properties.FileId.eq(fileId))
            list()
        }
    }

}
