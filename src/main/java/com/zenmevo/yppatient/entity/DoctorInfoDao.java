/*
 * Maps DoctorInfo objects to rows of the doctor_info SQLite table through greenDAO's AbstractDao
 * hooks. Writing goes entity to bindValues, which copies each getter into a numbered statement
 * parameter. Reading goes cursor to readKey or readEntity, which pull the same columns back by
 * position. The Properties ordinals, the column list in createTable, the bind indexes (ordinal +
 * 1) and the cursor positions (offset + ordinal) form one layout shared by all these methods, so a
 * column can only be added or moved by changing every one of them together. After an insert,
 * updateKeyAfterInsert writes the row id back into the entity.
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
 * DAO for table "doctor_info".
*/
public class DoctorInfoDao extends AbstractDao<DoctorInfo, Long> {

    /**
     * Same name as the literal inside the createTable and dropTable SQL; those strings do not read
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "doctor_info";

    /**
     * Properties of entity DoctorInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the position that bindValues uses as ordinal + 1 and that the cursor
         * readers use as offset + ordinal. Doctorid is the only key property, and it is stored in
         * the _id column.
         */
        public final static Property Doctorid = new Property(0, Long.class, "doctorid", true, "_id");
        public final static Property Doctorname = new Property(1, String.class, "doctorname", false, "doctorname");
        public final static Property Headpic = new Property(2, String.class, "headpic", false, "headpic");
        public final static Property Jobtitle = new Property(3, String.class, "jobtitle", false, "jobtitle");
        public final static Property Hospital = new Property(4, String.class, "hospital", false, "hospital");
        public final static Property Department = new Property(5, String.class, "department", false, "department");
        public final static Property Introduction = new Property(6, String.class, "introduction", false, "introduction");
        /**
         * Here the field name and the column name differ (patientNum is stored in patient_num, as
         * are isPraise, specialistOrder and myDoctorOrder in snake_case columns), so query code
         * must use these constants rather than field names.
         */
        public final static Property PatientNum = new Property(7, String.class, "patientNum", false, "patient_num");
        public final static Property Bindnum = new Property(8, Integer.class, "bindnum", false, "bindnum");
        public final static Property Praisenum = new Property(9, Integer.class, "praisenum", false, "praisenum");
        /**
         * Boolean field kept in an INTEGER column: bindValues writes 1 or 0, and the readers turn
         * any non-zero value back into true.
         */
        public final static Property IsPraise = new Property(10, Boolean.class, "isPraise", false, "is_praise");
        public final static Property Isfree = new Property(11, String.class, "isfree", false, "isfree");
        public final static Property Onetimeprice = new Property(12, String.class, "onetimeprice", false, "onetimeprice");
        public final static Property Txtconsult = new Property(13, String.class, "txtconsult", false, "txtconsult");
        public final static Property Status = new Property(14, Integer.class, "status", false, "status");
        public final static Property SpecialistOrder = new Property(15, Integer.class, "specialistOrder", false, "specialist_order");
        public final static Property MyDoctorOrder = new Property(16, Integer.class, "myDoctorOrder", false, "my_doctor_order");
    }


    /**
     * Both constructors only hand their arguments to AbstractDao; the second also passes the
     * DaoSession to the base class.
     */
    public DoctorInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DoctorInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert with
        // a null doctorid lets SQLite choose the id. No column carries NOT NULL, matching the
        // boxed field types that may all be null.
        db.execSQL("CREATE TABLE " + constraint + "\"doctor_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: doctorid
                "\"doctorname\" TEXT," + // 1: doctorname
                "\"headpic\" TEXT," + // 2: headpic
                "\"jobtitle\" TEXT," + // 3: jobtitle
                "\"hospital\" TEXT," + // 4: hospital
                "\"department\" TEXT," + // 5: department
                "\"introduction\" TEXT," + // 6: introduction
                "\"patient_num\" TEXT," + // 7: patientNum
                "\"bindnum\" INTEGER," + // 8: bindnum
                "\"praisenum\" INTEGER," + // 9: praisenum
                "\"is_praise\" INTEGER," + // 10: isPraise
                "\"isfree\" TEXT," + // 11: isfree
                "\"onetimeprice\" TEXT," + // 12: onetimeprice
                "\"txtconsult\" TEXT," + // 13: txtconsult
                "\"status\" INTEGER," + // 14: status
                "\"specialist_order\" INTEGER," + // 15: specialistOrder
                "\"my_doctor_order\" INTEGER);"); // 16: myDoctorOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an SQL error; true
        // turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"doctor_info\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of an insert or update statement at index ordinal + 1, because SQLite
     * parameters start at 1; for example praisenum (ordinal 9) goes to index 10 and myDoctorOrder
     * (ordinal 16) to index 17.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DoctorInfo entity) {
        // Compiled statements are reused between entities, so old values are cleared first. A null
        // field is then simply skipped and its parameter stays NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long doctorid = entity.getDoctorid();
        if (doctorid != null) {
            // When doctorid is null, index 1 stays NULL and SQLite assigns the key itself, which
            // updateKeyAfterInsert then copies into the entity.
            stmt.bindLong(1, doctorid);
        }
 
        String doctorname = entity.getDoctorname();
        if (doctorname != null) {
            stmt.bindString(2, doctorname);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(3, headpic);
        }
 
        String jobtitle = entity.getJobtitle();
        if (jobtitle != null) {
            stmt.bindString(4, jobtitle);
        }
 
        String hospital = entity.getHospital();
        if (hospital != null) {
            stmt.bindString(5, hospital);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(6, department);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(7, introduction);
        }
 
        String patientNum = entity.getPatientNum();
        if (patientNum != null) {
            stmt.bindString(8, patientNum);
        }
 
        Integer bindnum = entity.getBindnum();
        if (bindnum != null) {
            stmt.bindLong(9, bindnum);
        }
 
        Integer praisenum = entity.getPraisenum();
        if (praisenum != null) {
            stmt.bindLong(10, praisenum);
        }
 
        Boolean isPraise = entity.getIsPraise();
        if (isPraise != null) {
            // SQLite has no boolean type, so true becomes 1L and false 0L. A null isPraise leaves
            // the column NULL, which stays distinct from false.
            stmt.bindLong(11, isPraise ? 1L: 0L);
        }
 
        String isfree = entity.getIsfree();
        if (isfree != null) {
            stmt.bindString(12, isfree);
        }
 
        String onetimeprice = entity.getOnetimeprice();
        if (onetimeprice != null) {
            stmt.bindString(13, onetimeprice);
        }
 
        String txtconsult = entity.getTxtconsult();
        if (txtconsult != null) {
            stmt.bindString(14, txtconsult);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
 
        Integer specialistOrder = entity.getSpecialistOrder();
        if (specialistOrder != null) {
            stmt.bindLong(16, specialistOrder);
        }
 
        Integer myDoctorOrder = entity.getMyDoctorOrder();
        if (myDoctorOrder != null) {
            stmt.bindLong(17, myDoctorOrder);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's own SQLiteStatement. The
     * two must stay identical index for index, or rows would be written differently depending on
     * which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DoctorInfo entity) {
        stmt.clearBindings();
 
        Long doctorid = entity.getDoctorid();
        if (doctorid != null) {
            stmt.bindLong(1, doctorid);
        }
 
        String doctorname = entity.getDoctorname();
        if (doctorname != null) {
            stmt.bindString(2, doctorname);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(3, headpic);
        }
 
        String jobtitle = entity.getJobtitle();
        if (jobtitle != null) {
            stmt.bindString(4, jobtitle);
        }
 
        String hospital = entity.getHospital();
        if (hospital != null) {
            stmt.bindString(5, hospital);
        }
 
        String department = entity.getDepartment();
        if (department != null) {
            stmt.bindString(6, department);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(7, introduction);
        }
 
        String patientNum = entity.getPatientNum();
        if (patientNum != null) {
            stmt.bindString(8, patientNum);
        }
 
        Integer bindnum = entity.getBindnum();
        if (bindnum != null) {
            stmt.bindLong(9, bindnum);
        }
 
        Integer praisenum = entity.getPraisenum();
        if (praisenum != null) {
            stmt.bindLong(10, praisenum);
        }
 
        Boolean isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindLong(11, isPraise ? 1L: 0L);
        }
 
        String isfree = entity.getIsfree();
        if (isfree != null) {
            stmt.bindString(12, isfree);
        }
 
        String onetimeprice = entity.getOnetimeprice();
        if (onetimeprice != null) {
            stmt.bindString(13, onetimeprice);
        }
 
        String txtconsult = entity.getTxtconsult();
        if (txtconsult != null) {
            stmt.bindString(14, txtconsult);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }
 
        Integer specialistOrder = entity.getSpecialistOrder();
        if (specialistOrder != null) {
            stmt.bindLong(16, specialistOrder);
        }
 
        Integer myDoctorOrder = entity.getMyDoctorOrder();
        if (myDoctorOrder != null) {
            stmt.bindLong(17, myDoctorOrder);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row; with offset 0 the key is
        // column 0. The isNull check makes a NULL _id give a null key, because getLong alone would
        // return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DoctorInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because numeric cursor getters such as getInt
        // return 0 for NULL, which would turn a missing count into a real zero. The values are
        // passed in ordinal order 0 to 16 to the 17-argument DoctorInfo constructor. With offset
        // 3, doctorname would come from column 4.
        DoctorInfo entity = new DoctorInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0,
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16)
        );
        return entity;
    }
     
    /**
     * Loads a row into an existing DoctorInfo instead of allocating one. It overwrites every field
     * including doctorid, so a field whose column is NULL becomes null rather than keeping its old
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, DoctorInfo entity, int offset) {
        entity.setDoctorid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDoctorname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadpic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJobtitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHospital(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDepartment(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntroduction(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPatientNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBindnum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPraisenum(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsPraise(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIsfree(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOnetimeprice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTxtconsult(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setSpecialistOrder(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setMyDoctorOrder(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
     }
    
    /**
     * Receives the rowid SQLite produced for the insert. Because _id aliases the rowid, this is
     * the stored doctorid; for example, an insert with a null id that SQLite numbers 42 leaves the
     * entity holding 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(DoctorInfo entity, long rowId) {
        entity.setDoctorid(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose doctorid was never set.
     */
    @Override
    public Long getKey(DoctorInfo entity) {
        if(entity != null) {
            return entity.getDoctorid();
        } else {
            return null;
        }
    }

    /**
     * Only checks that doctorid is non-null; it does not check whether a row with that id exists
     * in the table.
     */
    @Override
    public boolean hasKey(DoctorInfo entity) {
        return entity.getDoctorid() != null;
    }

    /**
     * Returns true because DoctorInfo exposes setters, which the in-place readEntity overload and
     * updateKeyAfterInsert above rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
