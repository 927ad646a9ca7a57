/*
 * Maps OcrResultBean objects to rows of one SQLite table for greenDAO's AbstractDao, which calls
 * these hooks when it inserts, loads and updates entities. Properties fixes each field's column
 * index, and the other parts depend on that same order: createTable declares the columns in it,
 * the bind methods use index plus one as the statement slot, and the read methods use the index as
 * a cursor offset. Change all four together. The key is the nullable Long id, which is filled from
 * the SQLite row id after an insert.
 */
package com.cf.scan.generated.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cf.scan.repo.bean.OcrResultBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OCR_RESULT_BEAN".
 */
public class OcrResultBeanDao extends AbstractDao<OcrResultBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it literally
     * instead of using this constant.
     */
    public static final String TABLENAME = "OCR_RESULT_BEAN";

    /**
     * Properties of entity OcrResultBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key that readKey, getKey and hasKey
         * work with; its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * file_id is NOT NULL UNIQUE in the schema, so inserting a second bean with the same
         * fileId fails with a constraint error instead of adding a row.
         */
        public final static Property FileId = new Property(1, String.class, "fileId", false, "file_id");
        public final static Property LastTime = new Property(2, Long.class, "lastTime", false, "last_time");
        public final static Property ResultBeforeTypesetPath = new Property(3, String.class, "resultBeforeTypesetPath", false, "text_typesetted");
        public final static Property ResultAutoTypeSetPath = new Property(4, String.class, "resultAutoTypeSetPath", false, "text_before_typeset");
        public final static Property WordPath = new Property(5, String.class, "wordPath", false, "word_path");
    }


    public OcrResultBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OcrResultBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling this
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out increasing row ids that are not reused after
        // deletes; the trailing comments give each column's Properties ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"OCR_RESULT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"file_id\" TEXT NOT NULL UNIQUE ," + // 1: fileId
                "\"last_time\" INTEGER," + // 2: lastTime
                "\"text_typesetted\" TEXT," + // 3: resultBeforeTypesetPath
                "\"text_before_typeset\" TEXT," + // 4: resultAutoTypeSetPath
                "\"word_path\" TEXT);"); // 5: wordPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OCR_RESULT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OcrResultBean entity) {
        // A compiled statement keeps its bindings between uses, so clearing first makes every
        // skipped null field go in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite assigns the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // fileId is bound without a null check, so callers must set it before saving; the column
        // rejects NULL.
        stmt.bindString(2, entity.getFileId());
 
        Long lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(3, lastTime);
        }
 
        String resultBeforeTypesetPath = entity.getResultBeforeTypesetPath();
        if (resultBeforeTypesetPath != null) {
            stmt.bindString(4, resultBeforeTypesetPath);
        }
 
        String resultAutoTypeSetPath = entity.getResultAutoTypeSetPath();
        if (resultAutoTypeSetPath != null) {
            stmt.bindString(5, resultAutoTypeSetPath);
        }
 
        String wordPath = entity.getWordPath();
        if (wordPath != null) {
            stmt.bindString(6, wordPath);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, OcrResultBean entity) {
        // Same slot layout as the DatabaseStatement overload above, applied to a raw Android
        // statement; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getFileId());
 
        Long lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(3, lastTime);
        }
 
        String resultBeforeTypesetPath = entity.getResultBeforeTypesetPath();
        if (resultBeforeTypesetPath != null) {
            stmt.bindString(4, resultBeforeTypesetPath);
        }
 
        String resultAutoTypeSetPath = entity.getResultAutoTypeSetPath();
        if (resultAutoTypeSetPath != null) {
            stmt.bindString(5, resultAutoTypeSetPath);
        }
 
        String wordPath = entity.getWordPath();
        if (wordPath != null) {
            stmt.bindString(6, wordPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; offset + 0 is the _id
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OcrResultBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches the column order: 0 id, 1
        // fileId, 2 lastTime, 3 to 5 the paths. The isNull checks keep NULL columns as null rather
        // than whatever getLong or getString returns for them.
        OcrResultBean entity = new OcrResultBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // fileId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // lastTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resultBeforeTypesetPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resultAutoTypeSetPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // wordPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OcrResultBean entity, int offset) {
        // Overwrites every field of an existing bean in place, so nothing from its previous state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check is needed here because the schema forbids NULL in file_id.
        entity.setFileId(cursor.getString(offset + 1));
        entity.setLastTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setResultBeforeTypesetPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResultAutoTypeSetPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWordPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(OcrResultBean entity, long rowId) {
        // greenDAO passes the new SQLite row id after an insert; storing it on the bean lets later
        // updates and deletes find the row. For example, the first insert into an empty table
        // gives rowId 1, so entity.id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OcrResultBean entity) {
        // Returns null for a null entity, whereas hasKey requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OcrResultBean entity) {
        // A bean whose id is still null counts as not yet saved.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true allows the DAO to issue UPDATE statements for these entities.
        return true;
    }
    
}
