/*
 * Maps CaseTrack objects to the two-column SQLite table case_track for greenDAO: _id as INTEGER
 * PRIMARY KEY and case_id as INTEGER. Both columns keep the same position in createTable, in
 * Properties, in the bind indexes 1 and 2, and in the cursor offsets 0 and 1. A null id is left
 * unbound so SQLite assigns one, and updateKeyAfterInsert stores it back.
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
 * DAO for table "case_track".
*/
public class CaseTrackDao extends AbstractDao<CaseTrack, Long> {

    public static final String TABLENAME = "case_track";

    /**
     * Properties of entity CaseTrack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * case_id is declared only as INTEGER, with no constraint in createTable, so any Long or
         * null can be stored.
         */
        public final static Property CaseId = new Property(1, Long.class, "caseId", false, "case_id");
    }


    public CaseTrackDao(DaoConfig config) {
        super(config);
    }
    
    public CaseTrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists selects the "IF NOT EXISTS " prefix, so the call can be repeated on a
        // database that already has case_track.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"case_track\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"case_id\" INTEGER);"); // 1: caseId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"case_track\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets both parameters to NULL first, so a null caseId is stored as NULL
     * rather than an earlier entity's value. For example, id null with caseId 5 binds only index
     * 2, and SQLite picks the id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CaseTrack entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long caseId = entity.getCaseId();
        if (caseId != null) {
            stmt.bindLong(2, caseId);
        }
    }

    /**
     * The same two bindings for Android's SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CaseTrack entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long caseId = entity.getCaseId();
        if (caseId != null) {
            stmt.bindLong(2, caseId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads _id and case_id from columns offset and offset+1, keeping NULL as null.
     */
    @Override
    public CaseTrack readEntity(Cursor cursor, int offset) {
        CaseTrack entity = new CaseTrack( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CaseTrack entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCaseId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }
    
    /**
     * Writes the inserted row id into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CaseTrack entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CaseTrack entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CaseTrack entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
