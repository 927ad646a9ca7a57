/*
 * Maps FileInfoBean objects to rows of one SQLite table and back, through greenDAO's AbstractDao.
 * Column positions follow one order used everywhere: the Properties ordinals, the column list in
 * createTable, the 1-based bind indexes in bindValues (ordinal + 1) and the cursor offsets in
 * readEntity (offset + ordinal). The static methods create or drop the table before a DAO instance
 * is used. After an insert, updateKeyAfterInsert copies SQLite's row id back into the entity, so
 * later updates and deletes find the row by its key. Adding or moving a column means changing all
 * of these places in the same order.
 */
package com.cf.scan.generated.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.cf.scan.repo.bean.FileInfoBean;

/** 
 * DAO for table "FILE_INFO_BEAN".
*/
public class FileInfoBeanDao extends AbstractDao<FileInfoBean, Long> {

    /**
     * createTable and dropTable repeat this name in quotes, so all three must stay the same.
     */
    public static final String TABLENAME = "FILE_INFO_BEAN";

    /**
     * Properties of entity FileInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, and its column is named _id, the name Android cursor
         * adapters look for.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "file_id");
        public final static Property UserId = new Property(2, String.class, "userId", false, "user_id");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "parent_id");
        /**
         * isDir and fileType are bytes stored as INTEGER NOT NULL, so they are always bound and
         * read without a null check.
         */
        public final static Property IsDir = new Property(4, byte.class, "isDir", false, "is_dir");
        public final static Property DisplayName = new Property(5, String.class, "displayName", false, "display_name");
        public final static Property FileType = new Property(6, byte.class, "fileType", false, "file_type");
        public final static Property Access = new Property(7, int.class, "access", false, "access");
        public final static Property ExtName = new Property(8, String.class, "extName", false, "ext_name");
        /**
         * lastTime and fileSize are boxed Long, so their columns accept NULL and readEntity keeps
         * null rather than 0.
         */
        public final static Property LastTime = new Property(9, Long.class, "lastTime", false, "last_time");
        public final static Property FileSize = new Property(10, Long.class, "fileSize", false, "file_size");
        public final static Property Md5 = new Property(11, String.class, "md5", false, "md5");
        public final static Property SortGravity = new Property(12, int.class, "sortGravity", false, "sort_gravity");
        public final static Property ExtraData = new Property(13, String.class, "extraData", false, "extra_data");
    }


    /**
     * Builds the DAO without a session; the second constructor also passes a DaoSession to the
     * base class.
     */
    public FileInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FileInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so ids of deleted
        // rows are never given again. The nullable columns match the boxed or String fields, and
        // the NOT NULL columns match the primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"file_id\" TEXT," + // 1: fileId
                "\"user_id\" TEXT," + // 2: userId
                "\"parent_id\" TEXT," + // 3: parentId
                "\"is_dir\" INTEGER NOT NULL," + // 4: isDir
                "\"display_name\" TEXT," + // 5: displayName
                "\"file_type\" INTEGER NOT NULL," + // 6: fileType
                "\"access\" INTEGER NOT NULL," + // 7: access
                "\"ext_name\" TEXT," + // 8: extName
                "\"last_time\" INTEGER," + // 9: lastTime
                "\"file_size\" INTEGER," + // 10: fileSize
                "\"md5\" TEXT," + // 11: md5
                "\"sort_gravity\" INTEGER NOT NULL," + // 12: sortGravity
                "\"extra_data\" TEXT);"); // 13: extraData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to a prepared insert or update statement. The statement is reused from one
     * entity to the next, which is why binding starts by clearing it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileInfoBean entity) {
        // A null field is left unbound and goes in as NULL, but only because this call first
        // removes whatever the previous entity bound at that index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id, index 1 stays NULL and SQLite assigns a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
        // Index 5 is ordinal 4 plus one. Columns backed by primitives are bound with no null
        // check.
        stmt.bindLong(5, entity.getIsDirByte());
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }
        stmt.bindLong(7, entity.getFileType());
        stmt.bindLong(8, entity.getAccess());
 
        String extName = entity.getExtName();
        if (extName != null) {
            stmt.bindString(9, extName);
        }
 
        Long lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(10, lastTime);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(11, fileSize);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        stmt.bindLong(13, entity.getSortGravity());
 
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(14, extraData);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement version, but on the raw Android statement;
     * the two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
        stmt.bindLong(5, entity.getIsDirByte());
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(6, displayName);
        }
        stmt.bindLong(7, entity.getFileType());
        stmt.bindLong(8, entity.getAccess());
 
        String extName = entity.getExtName();
        if (extName != null) {
            stmt.bindString(9, extName);
        }
 
        Long lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(10, lastTime);
        }
 
        Long fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindLong(11, fileSize);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(12, md5);
        }
        stmt.bindLong(13, entity.getSortGravity());
 
        String extraData = entity.getExtraData();
        if (extraData != null) {
            stmt.bindString(14, extraData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. The key is the first of
        // them, so it is read at offset + 0, and a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileInfoBean readEntity(Cursor cursor, int offset) {
        // The arguments follow ordinals 0 to 13. The byte columns are read as short and then
        // narrowed, so a stored value outside -128..127 wraps; for example, 200 becomes -56.
        FileInfoBean entity = new FileInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            (byte) cursor.getShort(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            (byte) cursor.getShort(offset + 6),
            cursor.getInt(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.getInt(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13)
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, using the same column layout, so the
     * object keeps its identity.
     */
    @Override
    public void readEntity(Cursor cursor, FileInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsDir((byte) cursor.getShort(offset + 4));
        entity.setDisplayName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileType((byte) cursor.getShort(offset + 6));
        entity.setAccess(cursor.getInt(offset + 7));
        entity.setExtName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setFileSize(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setMd5(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSortGravity(cursor.getInt(offset + 12));
        entity.setExtraData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * Called after an insert with SQLite's row id. Writing the id into the entity makes hasKey
     * true and lets later updates address the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(FileInfoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(FileInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileInfoBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update calls on this entity type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
