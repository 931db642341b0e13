/*
 * Maps Cathedra objects to the SQLite table cathedra for greenDAO. Its five columns, _id, title,
 * author, file_path and update_date, keep one order across createTable, the Properties ordinals 0
 * to 4, the bind indexes 1 to 5 and the cursor offsets. The reader passes them to Cathedra's
 * five-argument constructor in that same order. Nulls are stored as SQL NULL and come back as
 * null. A null id lets SQLite assign the key, which updateKeyAfterInsert then copies into the
 * entity.
 */
package com.zenmevo.yppatient.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "cathedra".
*/
public class CathedraDao extends AbstractDao<Cathedra, Long> {

    public static final String TABLENAME = "cathedra";

    /**
     * Properties of entity Cathedra.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Author = new Property(2, String.class, "author", false, "author");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "file_path");
        /**
         * UpdateDate is a Long stored in the INTEGER column update_date; Cathedra.getTime formats
         * this value for display.
         */
        public final static Property UpdateDate = new Property(4, Long.class, "updateDate", false, "update_date");
    }


    public CathedraDao(DaoConfig config) {
        super(config);
    }
    
    public CathedraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "cathedra" (...), which does nothing
        // when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"cathedra\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"author\" TEXT," + // 2: author
                "\"file_path\" TEXT," + // 3: filePath
                "\"update_date\" INTEGER);"); // 4: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cathedra\"";
        db.execSQL(sql);
    }

    /**
     * Binds each Cathedra field at its Property ordinal plus one, after clearBindings has set all
     * five parameters to NULL. Each skipped null field therefore stays NULL on a statement that is
     * bound again for the next entity. A Cathedra with only a filePath set binds just index 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Cathedra entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
 
        Long updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate);
        }
    }

    /**
     * The same bindings for Android's SQLiteStatement; change both overloads together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Cathedra entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
 
        Long updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(5, updateDate);
        }
    }

    /**
     * Reads the key from column offset; a NULL gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Constructs a Cathedra from columns offset to offset+4. With offset 2, file_path is read from
     * column 5 and update_date from column 6.
     */
    @Override
    public Cathedra readEntity(Cursor cursor, int offset) {
        Cathedra entity = new Cathedra( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4)
        );
        return entity;
    }
     
    /**
     * Refreshes every field, so a column that is now NULL clears the old value.
     */
    @Override
    public void readEntity(Cursor cursor, Cathedra entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Cathedra entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Cathedra entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, unlike getKey. greenDAO's save updates when this is true and
     * inserts otherwise.
     */
    @Override
    public boolean hasKey(Cathedra entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
