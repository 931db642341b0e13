/*
 * Maps ChatMessage objects to rows of the chat_message SQLite table for greenDAO, keyed by localId
 * stored in the _id column. The Properties ordinals, the CREATE TABLE column order, the 1-based
 * bind indexes and the cursor offsets all follow one column order, so adding or moving a field
 * means changing all four together. On insert the base DAO fills a statement through bindValues,
 * then passes the new row id to updateKeyAfterInsert. On query it rebuilds objects through
 * readEntity and readKey.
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
 * DAO for table "chat_message".
*/
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    /**
     * Table name the base DAO uses when building its SQL; it must match the name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "chat_message";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag true make localId the key column, stored as _id;
         * every other property passes false.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        public final static Property SessionId = new Property(2, String.class, "sessionId", false, "session_id");
        /**
         * The column is named order, an SQL keyword, which is why the CREATE TABLE statement
         * quotes every identifier.
         */
        public final static Property Order = new Property(3, Long.class, "order", false, "order");
        public final static Property Status = new Property(4, Integer.class, "status", false, "status");
        public final static Property MsgType = new Property(5, String.class, "msgType", false, "msg_type");
        public final static Property Content = new Property(6, String.class, "content", false, "content");
        public final static Property Headpic = new Property(7, String.class, "headpic", false, "headpic");
        public final static Property SenderId = new Property(8, Long.class, "senderId", false, "sender_id");
        public final static Property CreationTime = new Property(9, Long.class, "creationTime", false, "creation_time");
        public final static Property IsSystem = new Property(10, Integer.class, "isSystem", false, "is_system");
    }


    public ChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so running this against a database that
        // already has the table does nothing instead of failing; DaoMaster.OpenHelper passes false
        // on a fresh database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id, and the id
        // returned by an insert is this key.
        db.execSQL("CREATE TABLE " + constraint + "\"chat_message\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: localId
                "\"id\" INTEGER," + // 1: id
                "\"session_id\" TEXT," + // 2: sessionId
                "\"order\" INTEGER," + // 3: order
                "\"status\" INTEGER," + // 4: status
                "\"msg_type\" TEXT," + // 5: msgType
                "\"content\" TEXT," + // 6: content
                "\"headpic\" TEXT," + // 7: headpic
                "\"sender_id\" INTEGER," + // 8: senderId
                "\"creation_time\" INTEGER," + // 9: creationTime
                "\"is_system\" INTEGER);"); // 10: isSystem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; DevOpenHelper passes
        // true so its drop-and-recreate works whatever tables exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"chat_message\"";
        db.execSQL(sql);
    }

    /**
     * Bind indexes are 1-based, one above the Property ordinal: status has ordinal 4 and binds at
     * index 5. A null field is skipped and left unbound, which SQLite stores as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise a
        // field that is null on this entity would keep the previous entity's value.
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            // A null localId leaves _id unbound, so SQLite picks a new row id on insert.
            stmt.bindLong(1, localId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
 
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(4, order);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Integer fields are widened and bound as longs, since SQLite stores every integer as
            // a 64-bit value.
            stmt.bindLong(5, status);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(6, msgType);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(8, headpic);
        }
 
        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(9, senderId);
        }
 
        Long creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindLong(10, creationTime);
        }
 
        Integer isSystem = entity.getIsSystem();
        if (isSystem != null) {
            stmt.bindLong(11, isSystem);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on an Android SQLiteStatement directly;
     * the two must keep identical indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        stmt.clearBindings();
 
        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(3, sessionId);
        }
 
        Long order = entity.getOrder();
        if (order != null) {
            stmt.bindLong(4, order);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(6, msgType);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(8, headpic);
        }
 
        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(9, senderId);
        }
 
        Long creationTime = entity.getCreationTime();
        if (creationTime != null) {
            stmt.bindLong(10, creationTime);
        }
 
        Integer isSystem = entity.getIsSystem();
        if (isSystem != null) {
            stmt.bindLong(11, isSystem);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key from the first column of this entity's block at offset; a NULL _id
        // gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns begin in the cursor row, so the same code works when
     * other columns come first. Each column is checked with isNull so a NULL stays null instead of
     * becoming a number. Example: with offset 5, status is read from cursor column 9.
     */
    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        ChatMessage entity = new ChatMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10)
        );
        return entity;
    }
     
    /**
     * Fills an existing object in place instead of constructing one, overwriting every field,
     * including localId.
     */
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSessionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMsgType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadpic(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSenderId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCreationTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIsSystem(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned; writing it into localId lets a later
     * update or delete of the same object find its row. Inserting into an empty table gives row id
     * 1, so localId becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        entity.setLocalId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatMessage entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // Expects a non-null entity; true only once localId is set, either by insert or by the
        // caller.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write into existing ChatMessage objects, such as
        // setting the key after insert.
        return true;
    }
    
}
