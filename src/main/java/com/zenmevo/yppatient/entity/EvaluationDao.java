/*
 * Maps Evaluation objects to the evaluation table through greenDAO. bindValues copies the four
 * fields into statement parameters 1 to 4, and the readers take them back from offset + 0 to
 * offset + 3, following the ordinals in Properties. After an insert, the generated row id is
 * written back into the entity. satisfaction is the one NOT NULL column, so it is always bound and
 * is read without a null check.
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
 * DAO for table "evaluation".
*/
public class EvaluationDao extends AbstractDao<Evaluation, Long> {

    public static final String TABLENAME = "evaluation";

    /**
     * Properties of entity Evaluation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DoctorId = new Property(1, Long.class, "doctorId", false, "doctor_id");
        /**
         * int.class marks satisfaction as a primitive property; it matches the only column that
         * createTable declares NOT NULL.
         */
        public final static Property Satisfaction = new Property(2, int.class, "satisfaction", false, "satisfaction");
        public final static Property EvaluationContent = new Property(3, String.class, "evaluationContent", false, "evaluation_content");
    }


    public EvaluationDao(DaoConfig config) {
        super(config);
    }
    
    public EvaluationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, so a null id on insert lets SQLite
        // assign one. The NOT NULL on satisfaction would make an insert fail if that parameter
        // were ever left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"evaluation\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"doctor_id\" INTEGER," + // 1: doctorId
                "\"satisfaction\" INTEGER NOT NULL ," + // 2: satisfaction
                "\"evaluation_content\" TEXT);"); // 3: evaluationContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"evaluation\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Evaluation entity) {
        // Clearing the reused statement's bindings first means a null id, doctorId or content
        // leaves its parameter NULL rather than the value from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(2, doctorId);
        }
        // Bound without a null check because getSatisfaction returns a primitive int; an entity
        // whose satisfaction was never set stores 0.
        stmt.bindLong(3, entity.getSatisfaction());
 
        String evaluationContent = entity.getEvaluationContent();
        if (evaluationContent != null) {
            stmt.bindString(4, evaluationContent);
        }
    }

    /**
     * Must bind exactly like the DatabaseStatement overload above, index for index, so both
     * statement types write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Evaluation entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(2, doctorId);
        }
        stmt.bindLong(3, entity.getSatisfaction());
 
        String evaluationContent = entity.getEvaluationContent();
        if (evaluationContent != null) {
            stmt.bindString(4, evaluationContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Evaluation readEntity(Cursor cursor, int offset) {
        // satisfaction is read with getInt directly because its column cannot hold NULL. The other
        // columns check isNull first, since getLong would return 0 for NULL instead of null.
        Evaluation entity = new Evaluation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }
     
    /**
     * Overwrites all four fields of an existing instance; a NULL id, doctor_id or
     * evaluation_content sets that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, Evaluation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDoctorId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSatisfaction(cursor.getInt(offset + 2));
        entity.setEvaluationContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Copies SQLite's rowid into id; because _id aliases the rowid, this equals the key actually
     * stored.
     */
    @Override
    protected final Long updateKeyAfterInsert(Evaluation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Evaluation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Only tests whether id is non-null; it does not check whether such a row exists.
     */
    @Override
    public boolean hasKey(Evaluation entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
