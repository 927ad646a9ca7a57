/*
 * Keeps rows across a greenDAO schema change. migrate turns each DAO class into its table name and
 * copies every existing table into a temporary table. The callback then drops and recreates the
 * schema, and each new table is filled from its copy using only the column names both share.
 * SQLite temporary tables belong to one connection, so all steps must run in this order on the
 * same database.
 */
package app.db

import android.database.Cursor
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Upgrades greenDAO tables without losing rows: each table is copied into a temporary table, all
 * tables are dropped and created again through [Callback], then the columns both versions share
 * are copied back.
 */
object MigrationHelper {

    interface Callback {
        fun createTables(db: Database, ifNotExists: Boolean)
        fun dropTables(db: Database, ifExists: Boolean)
    }

    private const val TEMP_SUFFIX = "_TEMP"

    @JvmStatic
    fun migrate(db: Database, callback: Callback, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        // Names are read from each DAO's config before anything is dropped, since both the copy
        // and the restore steps work by table name.
        val tables = daoClasses.map { DaoConfig(db, it).tablename }
        tables.forEach { generateTempTable(db, it) }
        callback.dropTables(db, true)
        // Recreating before any restore lets restoreData read the new column list from the fresh
        // tables.
        callback.createTables(db, false)
        tables.forEach { restoreData(db, it) }
    }

    private fun generateTempTable(db: Database, table: String) {
        // A table new in this version has no rows to copy. No temporary table is made, and
        // restoreData later skips it.
        if (!tableExists(db, table)) {
            return
        }
        val temp = table + TEMP_SUFFIX
        // Removes a leftover copy of the same name, so the CREATE ... AS SELECT doesn't meet an
        // existing table.
        db.execSQL("DROP TABLE IF EXISTS \"$temp\"")
        db.execSQL("CREATE TEMPORARY TABLE \"$temp\" AS SELECT * FROM \"$table\"")
    }

    private fun restoreData(db: Database, table: String) {
        val temp = table + TEMP_SUFFIX
        // Looks in sqlite_temp_master because the copy was created TEMPORARY.
        if (!tableExists(db, temp, true)) {
            return
        }
        val newColumns = columnsOf(db, table)
        // Example: old columns A, B, C and new columns A, C, D copy A and C. D gets its column
        // default, and B's values are not carried over.
        val common = columnsOf(db, temp).filter { it in newColumns }
        // With no shared column nothing is inserted, and the temporary table is still dropped.
        if (common.isNotEmpty()) {
            val cols = common.joinToString(",") { "\"$it\"" }
            db.execSQL("INSERT INTO \"$table\" ($cols) SELECT $cols FROM \"$temp\"")
        }
        db.execSQL("DROP TABLE IF EXISTS \"$temp\"")
    }

    private fun tableExists(db: Database, table: String, temporary: Boolean = false): Boolean {
        // SQLite lists permanent and temporary tables in separate catalog tables, so the caller
        // chooses which to search.
        val master = if (temporary) "sqlite_temp_master" else "sqlite_master"
        var cursor: Cursor? = null
        return try {
            cursor = db.rawQuery("SELECT COUNT(*) FROM $master WHERE type = ? AND name = ?", arrayOf("table", table))
            cursor.moveToFirst() && cursor.getInt(0) > 0
        } finally {
            cursor?.close()
        }
    }

    private fun columnsOf(db: Database, table: String): List<String> {
        val columns = mutableListOf<String>()
        var cursor: Cursor? = null
        try {
            cursor = db.rawQuery("PRAGMA table_info(\"$table\")", null)
            val nameIndex = cursor.getColumnIndex("name")
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex))
            }
        } finally {
            cursor?.close()
        }
        return columns
    }
}
