/*
 * Maps OutCallInfo objects to the out_call_info table through greenDAO. bindValues writes id,
 * doctorId, active and content to parameters 1 to 4, and the readers take them back from offset +
 * 0 to offset + 3 in the same order as the Properties ordinals. active is stored as an INTEGER 1
 * or 0, or left NULL, so its three states survive a round trip. After an insert, SQLite's rowid is
 * written into the entity's id.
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
 * DAO for table "out_call_info".
*/
public class OutCallInfoDao extends AbstractDao<OutCallInfo, Long> {

    public static final String TABLENAME = "out_call_info";

    /**
     * Properties of entity OutCallInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DoctorId = new Property(1, Long.class, "doctorId", false, "doctor_id");
        /**
         * Boolean property backed by an INTEGER column, because SQLite has no boolean type.
         */
        public final static Property Active = new Property(2, Boolean.class, "active", false, "active");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
    }


    public OutCallInfoDao(DaoConfig config) {
        super(config);
    }
    
    public OutCallInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so any field, including active, may be stored as NULL; _id
        // INTEGER PRIMARY KEY lets SQLite assign the id when it is not bound.
        db.execSQL("CREATE TABLE " + constraint + "\"out_call_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"doctor_id\" INTEGER," + // 1: doctorId
                "\"active\" INTEGER," + // 2: active
                "\"content\" TEXT);"); // 3: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"out_call_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OutCallInfo entity) {
        // Compiled statements are reused, so earlier bindings are cleared; a null field is then
        // skipped and its parameter stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(2, doctorId);
        }
 
        Boolean active = entity.getActive();
        if (active != null) {
            // true binds 1L and false binds 0L; a null active is not bound and stays NULL, which
            // getIsActive later reads as false.
            stmt.bindLong(3, active ? 1L: 0L);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload above, or rows would differ depending
     * on the statement type used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OutCallInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(2, doctorId);
        }
 
        Boolean active = entity.getActive();
        if (active != null) {
            stmt.bindLong(3, active ? 1L: 0L);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OutCallInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that NULL maps to null instead of 0. active
        // is read as a short compared with 0, so a stored 1 or any other non-zero value gives
        // true.
        OutCallInfo entity = new OutCallInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0,
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }
     
    /**
     * Fills an existing instance in place and overwrites all four fields; NULL columns set the
     * matching field to null.
     */
    @Override
    public void readEntity(Cursor cursor, OutCallInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDoctorId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setActive(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The rowid passed in equals the _id value because that column aliases the rowid; it is stored
     * as the entity's id and returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(OutCallInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id is unset.
     */
    @Override
    public Long getKey(OutCallInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Only tests whether id is non-null; it does not check whether a row with that id exists.
     */
    @Override
    public boolean hasKey(OutCallInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
