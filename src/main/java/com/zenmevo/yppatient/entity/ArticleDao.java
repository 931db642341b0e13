/*
 * Maps Article objects to rows of the SQLite table "article" for greenDAO, which calls these hooks
 * when it inserts, loads and updates. createTable fixes the column order _id, title, author,
 * content, create_time. Properties gives each column that same ordinal, the bindValues overloads
 * bind it at ordinal plus one, and the readers fetch it at offset plus ordinal, so all four must
 * change together. A null id is written as SQL NULL, which lets SQLite pick the row id, and
 * updateKeyAfterInsert copies that id back into the entity.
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
 * DAO for table "article".
*/
public class ArticleDao extends AbstractDao<Article, Long> {

    public static final String TABLENAME = "article";

    /**
     * Properties of entity Article.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag (the fourth argument), and its column is _id rather
         * than id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "title");
        public final static Property Author = new Property(2, String.class, "author", false, "author");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
        /**
         * The field createTime maps to the column create_time, so queries must use this Property
         * rather than the field name.
         */
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "create_time");
    }


    public ArticleDao(DaoConfig config) {
        super(config);
    }
    
    public ArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix "IF NOT EXISTS " (note the trailing space) makes a
        // repeated call a no-op. With false, SQLite raises an error if "article" already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"article\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"title\" TEXT," + // 1: title
                "\"author\" TEXT," + // 2: author
                "\"content\" TEXT," + // 3: content
                "\"create_time\" INTEGER);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"article\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings first resets every parameter to NULL, so each null field that is skipped below
     * stays NULL instead of keeping a value bound for an earlier entity on the same statement. For
     * example, an Article with id null and title "A" binds only index 2, and SQLite assigns the
     * id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Article entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but for Android's SQLiteStatement; keep the
     * indexes and order of both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Article entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads the five columns starting at offset, which greenDAO raises when these columns follow
     * others in a joined row. With offset 3, _id comes from column 3 and create_time from column
     * 7. Each isNull test keeps a NULL column as null instead of a cursor default.
     */
    @Override
    public Article readEntity(Cursor cursor, int offset) {
        Article entity = new Article( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Article entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /**
     * Stores the row id SQLite produced and returns it as the key; rowId 42 leaves getId()
     * returning 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Article entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Article entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Article entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
