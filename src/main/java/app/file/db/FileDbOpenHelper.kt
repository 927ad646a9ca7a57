/*
 * Supplies the greenDAO open helper used by the app's file databases. On a schema version change,
 * onUpgrade hands the file info, OCR result and Excel result DAO classes to MigrationHelper, along
 * with the nested callback, whose two methods create or drop all DaoMaster tables.
 */
package app.file.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.db.MigrationHelper
import com.cf.scan.generated.greendao.DaoMaster
import com.cf.scan.generated.greendao.ExcelResultBeanDao
import com.cf.scan.generated.greendao.FileInfoBeanDao
import com.cf.scan.generated.greendao.OcrResultBeanDao
import org.greenrobot.greendao.database.Database

class FileDbOpenHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?)
    : DaoMaster.OpenHelper(context, name, factory) {
    /**
     * Ignores oldVersion and newVersion, so every version change runs the same migration over the
     * same three tables.
     */
    override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
        MigrationHelper.migrate(db, FileDbSchemaCallback(), FileInfoBeanDao::class.java, OcrResultBeanDao::class.java,
                ExcelResultBeanDao::class.java)
    }

    class FileDbSchemaCallback : MigrationHelper.Callback {
        override fun createTables(db: Database, ifNotExists: Boolean) {
            DaoMaster.createAllTables(db, ifNotExists)
        }

        override fun dropTables(db: Database, ifExists: Boolean) {
            DaoMaster.dropAllTables(db, ifExists)
        }
    }
}
