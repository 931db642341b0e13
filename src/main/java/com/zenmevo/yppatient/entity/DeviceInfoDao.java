/*
 * Maps DeviceInfo to the device_info SQLite table for greenDAO, creating and dropping the table,
 * writing entities into statements and rebuilding them from cursors. Column positions are shared
 * across all of this: property ordinal n is cursor column offset + n and statement parameter n +
 * 1. The column list, the bind order, the read order and the DeviceInfo constructor therefore have
 * to change together. After an insert, the row id SQLite returns is written back into the entity
 * as its key.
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
 * DAO for table "device_info".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable, which spell the
     * name out instead of using this constant.
     */
    public static final String TABLENAME = "device_info";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, as the true flag marks, stored in _id; ordinals 0 to 11
         * are the positions readEntity reads and, plus one, the parameters bindValues fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "user_id");
        public final static Property Mac = new Property(2, String.class, "mac", false, "mac");
        /**
         * From here on the property names differ from the column names, for example
         * lowHeadOver30degree maps to low_head_heavily_time; queries built from these constants
         * get the right columns, while raw SQL has to use the column names.
         */
        public final static Property LowHead = new Property(3, int.class, "lowHead", false, "low_head_time");
        public final static Property LowHeadOver30degree = new Property(4, int.class, "lowHeadOver30degree", false, "low_head_heavily_time");
        public final static Property RaiseHead = new Property(5, int.class, "raiseHead", false, "raise_head_time");
        public final static Property LookFront = new Property(6, int.class, "lookFront", false, "look_front_time");
        public final static Property LowHeadCount = new Property(7, int.class, "lowHeadCount", false, "low_head_count");
        public final static Property LowHeadOver30degreeCount = new Property(8, int.class, "lowHeadOver30degreeCount", false, "low_head_heavily_count");
        public final static Property RaiseHeadCount = new Property(9, int.class, "raiseHeadCount", false, "raise_head_count");
        public final static Property LookFrontCount = new Property(10, int.class, "lookFrontCount", false, "look_front_count");
        public final static Property LastUpdateTime = new Property(11, long.class, "lastUpdateTime", false, "last_update_time");
    }


    /**
     * Leaves the DAO without a session; DaoSession uses the two-argument constructor below.
     */
    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "device_info" and does nothing when the table is already there; with false, a second
        // call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's row id, so an insert with no id gets a new one;
        // user_id and mac may be NULL, while the eight posture columns and last_update_time are
        // NOT NULL, matching fields that are primitives and never null.
        db.execSQL("CREATE TABLE " + constraint + "\"device_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"user_id\" INTEGER," + // 1: userId
                "\"mac\" TEXT," + // 2: mac
                "\"low_head_time\" INTEGER NOT NULL ," + // 3: lowHead
                "\"low_head_heavily_time\" INTEGER NOT NULL ," + // 4: lowHeadOver30degree
                "\"raise_head_time\" INTEGER NOT NULL ," + // 5: raiseHead
                "\"look_front_time\" INTEGER NOT NULL ," + // 6: lookFront
                "\"low_head_count\" INTEGER NOT NULL ," + // 7: lowHeadCount
                "\"low_head_heavily_count\" INTEGER NOT NULL ," + // 8: lowHeadOver30degreeCount
                "\"raise_head_count\" INTEGER NOT NULL ," + // 9: raiseHeadCount
                "\"look_front_count\" INTEGER NOT NULL ," + // 10: lookFrontCount
                "\"last_update_time\" INTEGER NOT NULL );"); // 11: lastUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from the
        // database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"device_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Statements can be reused between entities, so without clearing, a null id, userId or mac
        // would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        // Reads through getMac, so the colon-free form cut to 12 characters is what gets stored.
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        // Parameters 4 to 12 carry the primitive columns and are always bound; parameter n + 1
        // holds property ordinal n.
        stmt.bindLong(4, entity.getLowHead());
        stmt.bindLong(5, entity.getLowHeadOver30degree());
        stmt.bindLong(6, entity.getRaiseHead());
        stmt.bindLong(7, entity.getLookFront());
        stmt.bindLong(8, entity.getLowHeadCount());
        stmt.bindLong(9, entity.getLowHeadOver30degreeCount());
        stmt.bindLong(10, entity.getRaiseHeadCount());
        stmt.bindLong(11, entity.getLookFrontCount());
        stmt.bindLong(12, entity.getLastUpdateTime());
    }

    /**
     * Same binding for a plain Android SQLiteStatement; both overloads have to stay identical,
     * since greenDAO can call either one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindLong(4, entity.getLowHead());
        stmt.bindLong(5, entity.getLowHeadOver30degree());
        stmt.bindLong(6, entity.getRaiseHead());
        stmt.bindLong(7, entity.getLookFront());
        stmt.bindLong(8, entity.getLowHeadCount());
        stmt.bindLong(9, entity.getLowHeadOver30degreeCount());
        stmt.bindLong(10, entity.getRaiseHeadCount());
        stmt.bindLong(11, entity.getLookFrontCount());
        stmt.bindLong(12, entity.getLastUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at position offset; a NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity through the full constructor, whose argument order is the column
        // order; offset is where this entity's columns start in the cursor row.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mac
            cursor.getInt(offset + 3), // lowHead
            cursor.getInt(offset + 4), // lowHeadOver30degree
            cursor.getInt(offset + 5), // raiseHead
            cursor.getInt(offset + 6), // lookFront
            cursor.getInt(offset + 7), // lowHeadCount
            cursor.getInt(offset + 8), // lowHeadOver30degreeCount
            cursor.getInt(offset + 9), // raiseHeadCount
            cursor.getInt(offset + 10), // lookFrontCount
            cursor.getLong(offset + 11) // lastUpdateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Refills an existing object in place; the null branch of each ternary makes the argument
        // a Long, so setId(Long) and setUserId(Long) run rather than the primitive overloads,
        // which could not take null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Stores the mac as read; it was already normalized when it was written.
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLowHead(cursor.getInt(offset + 3));
        entity.setLowHeadOver30degree(cursor.getInt(offset + 4));
        entity.setRaiseHead(cursor.getInt(offset + 5));
        entity.setLookFront(cursor.getInt(offset + 6));
        entity.setLowHeadCount(cursor.getInt(offset + 7));
        entity.setLowHeadOver30degreeCount(cursor.getInt(offset + 8));
        entity.setRaiseHeadCount(cursor.getInt(offset + 9));
        entity.setLookFrontCount(cursor.getInt(offset + 10));
        entity.setLastUpdateTime(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // rowId is a primitive long, so setId(long) runs; the entity now has its key, and hasKey
        // returns true for it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceInfo entity) {
        // A null entity gives a null key here instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override    
    public boolean hasKey(DeviceInfo entity) {
        // An entity with a null id counts as not yet stored; unlike getKey, a null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that DeviceInfo objects can be refilled in place, as the three-argument
        // readEntity does.
        return true;
    }
    
}
