/*
 * Maps UserInfo objects to rows of the user_info SQLite table for greenDAO. createTable and
 * dropTable manage the schema. The bindValues pair writes an entity's eight fields into statement
 * slots 1 to 8, and the readEntity pair builds or refills an entity from columns offset+0 to
 * offset+7. The Properties ordinals, the CREATE TABLE column order, the bind slots and the cursor
 * offsets all follow one order, userId through ypCode, so a new or moved column has to change in
 * each of them.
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
 * DAO for table "user_info".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "user_info";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, key flag and column name; ordinal N is
         * bind slot N+1 and cursor column offset+N, so Token at ordinal 6 is bound at 7 and read
         * at offset+6.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "nickname");
        public final static Property Phone = new Property(2, String.class, "phone", false, "phone");
        public final static Property Gender = new Property(3, Integer.class, "gender", false, "gender");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "birthday");
        public final static Property Headpic = new Property(5, String.class, "headpic", false, "headpic");
        public final static Property Token = new Property(6, String.class, "token", false, "token");
        /**
         * Apart from userId on _id, this is the only property whose column name differs from its
         * property name: yp_code.
         */
        public final static Property YpCode = new Property(7, String.class, "ypCode", false, "yp_code");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run on a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's rowid, which is why updateKeyAfterInsert can
        // copy the insert's row id into userId.
        db.execSQL("CREATE TABLE " + constraint + "\"user_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"nickname\" TEXT," + // 1: nickname
                "\"phone\" TEXT," + // 2: phone
                "\"gender\" INTEGER," + // 3: gender
                "\"birthday\" TEXT," + // 4: birthday
                "\"headpic\" TEXT," + // 5: headpic
                "\"token\" TEXT," + // 6: token
                "\"yp_code\" TEXT);"); // 7: ypCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Slots left unbound for null fields below must not keep a previous entity's value, so
        // clearing first leaves each of them NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            // gender is boxed; bindLong widens it, and a null gender leaves slot 4 as NULL.
            stmt.bindLong(4, gender);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(6, headpic);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
 
        String ypCode = entity.getYpCode();
        if (ypCode != null) {
            stmt.bindString(8, ypCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Uses the same slots and null handling as the DatabaseStatement overload, so both kinds
        // of statement store identical rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(4, gender);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(6, headpic);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(7, token);
        }
 
        String ypCode = entity.getYpCode();
        if (ypCode != null) {
            stmt.bindString(8, ypCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The isNull checks keep SQL NULL as Java null; this matters for gender, since getInt
        // alone would read NULL as 0.
        UserInfo entity = new UserInfo( //
            cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing instance using the same column mapping, and sets
        // null wherever the cursor holds NULL.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadpic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYpCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so it carries its key after insert.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Any call throws, so no code path may use hasKey to tell stored UserInfo objects from new
        // ones.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
