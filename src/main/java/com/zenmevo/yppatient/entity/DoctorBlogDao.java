/*
 * Maps DoctorBlog objects to the doctor_blog table, with id as the key stored in _id. bindValues
 * writes fields into a statement at 1-based indexes, and readEntity and readKey read them back
 * from a cursor starting at a given offset; both follow the column order in Properties and
 * createTable. After an insert, the SQLite row id is copied into the object's id through
 * updateKeyAfterInsert.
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
 * DAO for table "doctor_blog".
*/
public class DoctorBlogDao extends AbstractDao<DoctorBlog, Long> {

    public static final String TABLENAME = "doctor_blog";

    /**
     * Properties of entity DoctorBlog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property has the primary-key flag true; ordinal 0 makes it the first column of
         * every row, bound at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DoctorId = new Property(1, Long.class, "doctorId", false, "doctor_id");
        public final static Property Title = new Property(2, String.class, "title", false, "title");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
        public final static Property Creationtime = new Property(4, Long.class, "creationtime", false, "creationtime");
    }


    public DoctorBlogDao(DaoConfig config) {
        super(config);
    }
    
    public DoctorBlogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing doctor_blog table is kept; with false, creating it a
        // second time throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"doctor_blog\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"doctor_id\" INTEGER," + // 1: doctorId
                "\"title\" TEXT," + // 2: title
                "\"content\" TEXT," + // 3: content
                "\"creationtime\" INTEGER);"); // 4: creationtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true skips a missing table rather than failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"doctor_blog\"";
        db.execSQL(sql);
    }

    /**
     * Each index is the ordinal plus one: creationtime has ordinal 4 and binds at 5. Null fields
     * stay unbound and are stored as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DoctorBlog entity) {
        // Clears values left by the previous entity on this reused statement, so null fields here
        // do not inherit them.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(2, doctorId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long creationtime = entity.getCreationtime();
        if (creationtime != null) {
            stmt.bindLong(5, creationtime);
        }
    }

    /**
     * Same bindings on a raw Android SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DoctorBlog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(2, doctorId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long creationtime = entity.getCreationtime();
        if (creationtime != null) {
            stmt.bindLong(5, creationtime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DoctorBlog readEntity(Cursor cursor, int offset) {
        // offset lets the blog columns start after other columns in the row: with offset 3, title
        // is read from column 5.
        DoctorBlog entity = new DoctorBlog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DoctorBlog entity, int offset) {
        // Refreshes an existing object, replacing all five fields, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDoctorId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreationtime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DoctorBlog entity, long rowId) {
        // Stores the new row id in id so later update or delete calls find this row; the first
        // insert into an empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DoctorBlog entity) {
        // Returns null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoctorBlog entity) {
        // Requires a non-null entity; true once id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base DAO write the key back into inserted objects.
        return true;
    }
    
}
