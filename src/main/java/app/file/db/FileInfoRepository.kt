/*
 * Reads and writes file and folder records in the "filecore-db" database and keeps folder
 * timestamps current. Inserting or updating a record walks up its parentId chain, looks up each
 * parent by user and file id, and stamps that parent with the current time.
 */
package app.file.db

import app.util.AppContext
import app.util2.DateFormatter
import com.cf.scan.generated.greendao.DaoMaster
import com.cf.scan.generated.greendao.FileInfoBeanDao
import com.cf.scan.repo.bean.FileInfoBean
import org.greenrobot.greendao.query.QueryBuilder

class FileInfoRepository {
    val fileInfoBeanDao: FileInfoBeanDao

    init {
        fileInfoBeanDao = DaoMaster(FileDbOpenHelper(AppContext.getContext(), "filecore-db", null).writableDatabase)
                .newSession().fileInfoBeanDao
    }

    fun insertFileInfo(infoBean: FileInfoBean): Boolean{
        val id = fileInfoBeanDao.insert(infoBean)
        // greenDAO insert returns the new row id, and ancestors are touched only when that id is
        // positive.
        if (id > 0) {
            updateAncestors(infoBean)
            return true
        }
        return false
    }

    /**
     * 把所有父记录的最后时间更新为当前时间
     */
    fun updateAncestors(infoBean: FileInfoBean) {
        var parent = infoBean
        // Ends at the first record whose parentId is null or empty; each parent is looked up under
        // that record's own userId.
        while (!parent.parentId.isNullOrEmpty()) {
            parent = findFileInfo(parent.userId, parent.parentId)
            parent.lastTime = DateFormatter.defaultFormatter.now()
            fileInfoBeanDao.update(parent)
        }
    }

    fun updateFileInfo(infoBean: FileInfoBean) {
        infoBean.lastTime = DateFormatter.defaultFormatter.now()
        fileInfoBeanDao.update(infoBean)
        updateAncestors(infoBean)
    }

    fun queryByUser(userId: String): QueryBuilder<FileInfoBean> {
        return fileInfoBeanDao.queryBuilder().where(FileInfoBeanDao.Properties.UserId.eq(userId))
    }

    /**
     * Combines the user filter with the file id; unique() expects at most one match for that pair.
     */
    fun findFileInfo(userId: String, fileId: String): FileInfoBean {
        return queryByUser(userId).where(FileInfoBeanDao.Properties.FileId.eq(fileId)).build().unique()
    }
}
