/*
 * Maps DiseaseInfo objects to rows of the disease_info table, which has three columns: the _id
 * key, disease_status text and case_id number. Writes go through bindValues, whose 1-based indexes
 * are one above the Property ordinals; reads go through readEntity and readKey, starting at a
 * cursor offset. The key lives in the entity field read with get_id and written with set_id, and
 * it is filled from the SQLite row id after an insert.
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
 * DAO for table "disease_info".
*/
public class DiseaseInfoDao extends AbstractDao<DiseaseInfo, Long> {

    public static final String TABLENAME = "disease_info";

    /**
     * Properties of entity DiseaseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property itself is named _id, and its primary-key flag true makes it the entity key,
         * stored in the _id column.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DiseaseStatus = new Property(1, String.class, "diseaseStatus", false, "disease_status");
        public final static Property CaseId = new Property(2, Long.class, "caseId", false, "case_id");
    }


    public DiseaseInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DiseaseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so an existing table is left alone instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"disease_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"disease_status\" TEXT," + // 1: diseaseStatus
                "\"case_id\" INTEGER);"); // 2: caseId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop fails if disease_info is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"disease_info\"";
        db.execSQL(sql);
    }

    /**
     * Each null field is skipped after clearBindings, leaving that parameter NULL. A DiseaseInfo
     * with only caseId set binds index 3 and leaves 1 and 2 NULL, so the insert assigns a new _id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DiseaseInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String diseaseStatus = entity.getDiseaseStatus();
        if (diseaseStatus != null) {
            stmt.bindString(2, diseaseStatus);
        }
 
        Long caseId = entity.getCaseId();
        if (caseId != null) {
            stmt.bindLong(3, caseId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must bind the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiseaseInfo entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String diseaseStatus = entity.getDiseaseStatus();
        if (diseaseStatus != null) {
            stmt.bindString(2, diseaseStatus);
        }
 
        Long caseId = entity.getCaseId();
        if (caseId != null) {
            stmt.bindLong(3, caseId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DiseaseInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order _id, diseaseStatus, caseId; the isNull
        // checks keep NULL columns as null.
        DiseaseInfo entity = new DiseaseInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DiseaseInfo entity, int offset) {
        // Overwrites all three fields of the given object from the row at offset.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiseaseStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCaseId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DiseaseInfo entity, long rowId) {
        // rowId is the value SQLite assigned to the _id column, which aliases the row id, so after
        // this the object matches its stored row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DiseaseInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiseaseInfo entity) {
        // Needs a non-null entity; false before the first insert unless _id was set by the caller.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO set the key on the object after insert.
        return true;
    }
    
}
