/*
 * Maps ExcelResultBean objects to rows of one SQLite table: an auto-increment id, three text
 * columns and a creation time that may not be NULL. The column indexes fixed in Properties are
 * shared by createTable, both bindValues overloads and both readEntity methods, so they must
 * change together. On insert, the entity is bound to a statement and the new row id comes back
 * through updateKeyAfterInsert.
 */
package com.cf.scan.generated.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cf.scan.repo.bean.ExcelResultBean;

/** 
 * DAO for table "EXCEL_RESULT_BEAN".
*/
public class ExcelResultBeanDao extends AbstractDao<ExcelResultBean, Long> {

    public static final String TABLENAME = "EXCEL_RESULT_BEAN";

    /**
     * Properties of entity ExcelResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, read as offset plus ordinal; the last is the
         * SQL name, so Id lives in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "file_id");
        public final static Property Base64Txt = new Property(2, String.class, "base64Txt", false, "base64_txt");
        public final static Property Path = new Property(3, String.class, "path", false, "path");
        /**
         * Primitive long, which is why its column is NOT NULL and is bound and read without a null
         * check.
         */
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "create_time");
    }


    public ExcelResultBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ExcelResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXCEL_RESULT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"file_id\" TEXT," + // 1: fileId
                "\"base64_txt\" TEXT," + // 2: base64Txt
                "\"path\" TEXT," + // 3: path
                "\"create_time\" INTEGER NOT NULL);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCEL_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExcelResultBean entity) {
        // Prepared statements are reused between entities, so earlier values are cleared first. A
        // null field is then left unbound, which SQLite stores as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
 
        String base64Txt = entity.getBase64Txt();
        if (base64Txt != null) {
            stmt.bindString(3, base64Txt);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // Parameters are 1-based: ordinal n binds at n + 1, so createTime, ordinal 4, binds at 5.
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExcelResultBean entity) {
        // Must match the other overload exactly; greenDAO calls one or the other depending on the
        // statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
 
        String base64Txt = entity.getBase64Txt();
        if (base64Txt != null) {
            stmt.bindString(3, base64Txt);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. It is 0 for a plain
        // query, but 5 if five other columns come first, and then the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExcelResultBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, fileId, base64Txt, path, createTime. Nullable
        // columns become null, and create_time is read directly.
        ExcelResultBean entity = new ExcelResultBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getLong(offset + 4)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExcelResultBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBase64Txt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExcelResultBean entity, long rowId) {
        // Stores the row id on the entity, so it has its key as soon as insert returns.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExcelResultBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExcelResultBean entity) {
        // Dereferences entity, so it must not be null; returns true once an id has been set, for
        // example after insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are mutable, which lets greenDAO write the key back after insert and refresh
        // objects in place.
        return true;
    }
    
}
