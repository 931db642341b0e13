/*
 * Maps CaseInfo objects to the SQLite table case_info for greenDAO's insert, load and update
 * paths. The eighteen columns follow one order everywhere: createTable declares them, Properties
 * numbers them 0 to 17, both bindValues overloads bind them at 1 to 18, and the readers take them
 * from offset plus 0 to 17. A new or moved column must be changed in all of these and in the
 * CaseInfo constructor's parameter order. Null fields are stored as SQL NULL and read back as
 * null. A null id lets SQLite assign the key, which updateKeyAfterInsert then writes back into the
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
 * DAO for table "case_info".
*/
public class CaseInfoDao extends AbstractDao<CaseInfo, Long> {

    public static final String TABLENAME = "case_info";

    /**
     * Properties of entity CaseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true makes Id the only primary-key property. The other properties
         * map camelCase fields to snake_case columns, so queries must go through these Property
         * objects rather than field names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClientName = new Property(1, String.class, "clientName", false, "client_name");
        public final static Property DocName = new Property(2, String.class, "docName", false, "doc_name");
        public final static Property DoctorId = new Property(3, Long.class, "doctorId", false, "doctor_id");
        public final static Property DiseaseStatus = new Property(4, String.class, "diseaseStatus", false, "disease_status");
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "create_date");
        public final static Property Images = new Property(6, String.class, "images", false, "images");
        public final static Property Email = new Property(7, String.class, "email", false, "email");
        public final static Property Phone = new Property(8, String.class, "phone", false, "phone");
        public final static Property Gender = new Property(9, Integer.class, "gender", false, "gender");
        public final static Property ExerciseTime = new Property(10, String.class, "exerciseTime", false, "exercise_time");
        public final static Property WorkTime = new Property(11, String.class, "workTime", false, "work_time");
        public final static Property Solution = new Property(12, String.class, "solution", false, "solution");
        public final static Property Suggest = new Property(13, String.class, "suggest", false, "suggest");
        public final static Property Effect = new Property(14, String.class, "effect", false, "effect");
        /**
         * The property name keeps the field's spelling trackTIme, while the column is track_time.
         */
        public final static Property TrackTIme = new Property(15, String.class, "trackTIme", false, "track_time");
        public final static Property CaseType = new Property(16, Integer.class, "caseType", false, "case_type");
        /**
         * The column name order is an SQL keyword, so any hand-written SQL that touches this
         * column must quote it as "order".
         */
        public final static Property Order = new Property(17, Integer.class, "order", false, "order");
    }


    public CaseInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CaseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the "IF NOT EXISTS " prefix lets the call succeed on a database
        // that already has case_info. With false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted, which "order" requires and which does no harm for the
        // others. doctor_id, gender, case_type and order are INTEGER and hold the Long and Integer
        // fields. Dates and times such as create_date and track_time are TEXT, matching their
        // String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"case_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"client_name\" TEXT," + // 1: clientName
                "\"doc_name\" TEXT," + // 2: docName
                "\"doctor_id\" INTEGER," + // 3: doctorId
                "\"disease_status\" TEXT," + // 4: diseaseStatus
                "\"create_date\" TEXT," + // 5: createDate
                "\"images\" TEXT," + // 6: images
                "\"email\" TEXT," + // 7: email
                "\"phone\" TEXT," + // 8: phone
                "\"gender\" INTEGER," + // 9: gender
                "\"exercise_time\" TEXT," + // 10: exerciseTime
                "\"work_time\" TEXT," + // 11: workTime
                "\"solution\" TEXT," + // 12: solution
                "\"suggest\" TEXT," + // 13: suggest
                "\"effect\" TEXT," + // 14: effect
                "\"track_time\" TEXT," + // 15: trackTIme
                "\"case_type\" INTEGER," + // 16: caseType
                "\"order\" INTEGER);"); // 17: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true builds DROP TABLE IF EXISTS "case_info". Without that prefix, a missing
        // table makes SQLite throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"case_info\"";
        db.execSQL(sql);
    }

    /**
     * Binds a CaseInfo into a prepared statement at index Property ordinal plus one; for example,
     * gender, ordinal 9, is bound at 10. clearBindings first resets all 18 parameters to NULL.
     * This matters because a null field is handled by not binding it at all, so without the reset
     * the slot would keep whatever an earlier entity bound on the same statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CaseInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(2, clientName);
        }
 
        String docName = entity.getDocName();
        if (docName != null) {
            stmt.bindString(3, docName);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(4, doctorId);
        }
 
        String diseaseStatus = entity.getDiseaseStatus();
        if (diseaseStatus != null) {
            stmt.bindString(5, diseaseStatus);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(7, images);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            // Integer values go through bindLong, which widens them without loss; SQLite stores
            // them as INTEGER either way.
            stmt.bindLong(10, gender);
        }
 
        String exerciseTime = entity.getExerciseTime();
        if (exerciseTime != null) {
            stmt.bindString(11, exerciseTime);
        }
 
        String workTime = entity.getWorkTime();
        if (workTime != null) {
            stmt.bindString(12, workTime);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(13, solution);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(14, suggest);
        }
 
        String effect = entity.getEffect();
        if (effect != null) {
            stmt.bindString(15, effect);
        }
 
        String trackTIme = entity.getTrackTIme();
        if (trackTIme != null) {
            stmt.bindString(16, trackTIme);
        }
 
        Integer caseType = entity.getCaseType();
        if (caseType != null) {
            stmt.bindLong(17, caseType);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(18, order);
        }
    }

    /**
     * Repeats the same 18 bindings for Android's SQLiteStatement. Both overloads must stay in step
     * with each other and with createTable.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CaseInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String clientName = entity.getClientName();
        if (clientName != null) {
            stmt.bindString(2, clientName);
        }
 
        String docName = entity.getDocName();
        if (docName != null) {
            stmt.bindString(3, docName);
        }
 
        Long doctorId = entity.getDoctorId();
        if (doctorId != null) {
            stmt.bindLong(4, doctorId);
        }
 
        String diseaseStatus = entity.getDiseaseStatus();
        if (diseaseStatus != null) {
            stmt.bindString(5, diseaseStatus);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
 
        String images = entity.getImages();
        if (images != null) {
            stmt.bindString(7, images);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(10, gender);
        }
 
        String exerciseTime = entity.getExerciseTime();
        if (exerciseTime != null) {
            stmt.bindString(11, exerciseTime);
        }
 
        String workTime = entity.getWorkTime();
        if (workTime != null) {
            stmt.bindString(12, workTime);
        }
 
        String solution = entity.getSolution();
        if (solution != null) {
            stmt.bindString(13, solution);
        }
 
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(14, suggest);
        }
 
        String effect = entity.getEffect();
        if (effect != null) {
            stmt.bindString(15, effect);
        }
 
        String trackTIme = entity.getTrackTIme();
        if (trackTIme != null) {
            stmt.bindString(16, trackTIme);
        }
 
        Integer caseType = entity.getCaseType();
        if (caseType != null) {
            stmt.bindLong(17, caseType);
        }
 
        Integer order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(18, order);
        }
    }

    /**
     * Reads the key from the first column of the entity's block; a NULL _id gives null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a CaseInfo from columns offset to offset+17, passing them to the 18-argument
     * constructor in the same order. With offset 0, client_name comes from column 1 and order from
     * column 17; greenDAO passes a larger offset when these columns follow another entity's in a
     * joined row. getInt reads the three Integer columns and getLong reads id and doctorId. Each
     * isNull test turns a NULL into null rather than a cursor default.
     */
    @Override
    public CaseInfo readEntity(Cursor cursor, int offset) {
        CaseInfo entity = new CaseInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17)
        );
        return entity;
    }
     
    /**
     * Refreshes an existing CaseInfo in place from the same column layout. Every setter runs, so a
     * column that is now NULL clears the field instead of leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, CaseInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClientName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDocName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDoctorId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDiseaseStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImages(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGender(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setExerciseTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWorkTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSolution(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSuggest(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEffect(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTrackTIme(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCaseType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setOrder(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
     }
    
    /**
     * Receives the row id of the inserted row, which equals the bound id when one was set. For
     * example, inserting with id null and receiving rowId 7 leaves getId() returning 7 and returns
     * 7 as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CaseInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key.
     */
    @Override
    public Long getKey(CaseInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, unlike getKey. greenDAO's save updates when this is true and
     * inserts when it is false.
     */
    @Override
    public boolean hasKey(CaseInfo entity) {
        return entity.getId() != null;
    }

    /**
     * true marks CaseInfo as mutable, which matches the setters that updateKeyAfterInsert and the
     * refreshing readEntity call.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
