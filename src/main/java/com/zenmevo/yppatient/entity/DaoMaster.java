/*
 * Ties the twelve table DAOs of this schema together over one database. The constructor registers
 * each DAO class, which records a per-table config in daoConfigMap, and each newSession call hands
 * those configs to a new DaoSession. The open helpers create every table when the database is new;
 * DevOpenHelper also drops and recreates them all when SCHEMA_VERSION rises. createAllTables,
 * dropAllTables and the constructor each list the same twelve DAOs in the same order, so a new
 * entity must be added to all three.
 */
package com.zenmevo.yppatient.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this number in the database file; a device holding a lower number
     * gets onUpgrade on the next open.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one by one; with ifNotExists false, a table that already exists makes
        // execSQL throw, and the tables after it are not created.
        ArticleDao.createTable(db, ifNotExists);
        CaseInfoDao.createTable(db, ifNotExists);
        CaseTrackDao.createTable(db, ifNotExists);
        CathedraDao.createTable(db, ifNotExists);
        ChatMessageDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DiseaseInfoDao.createTable(db, ifNotExists);
        DoctorBlogDao.createTable(db, ifNotExists);
        DoctorInfoDao.createTable(db, ifNotExists);
        EvaluationDao.createTable(db, ifNotExists);
        OutCallInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Each DAO drops its own table; with ifExists true, tables that were never created are
        // skipped without error.
        ArticleDao.dropTable(db, ifExists);
        CaseInfoDao.dropTable(db, ifExists);
        CaseTrackDao.dropTable(db, ifExists);
        CathedraDao.dropTable(db, ifExists);
        ChatMessageDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DiseaseInfoDao.dropTable(db, ifExists);
        DoctorBlogDao.dropTable(db, ifExists);
        DoctorInfoDao.dropTable(db, ifExists);
        EvaluationDao.dropTable(db, ifExists);
        OutCallInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so all DAOs work through the
        // Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass reads each DAO's table and Properties into a DaoConfig kept in
        // daoConfigMap, which every session built below receives.
        registerDaoClass(ArticleDao.class);
        registerDaoClass(CaseInfoDao.class);
        registerDaoClass(CaseTrackDao.class);
        registerDaoClass(CathedraDao.class);
        registerDaoClass(ChatMessageDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DiseaseInfoDao.class);
        registerDaoClass(DoctorBlogDao.class);
        registerDaoClass(DoctorInfoDao.class);
        registerDaoClass(EvaluationDao.class);
        registerDaoClass(OutCallInfoDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one object per key within the session, so loading the
        // same row twice returns the same instance; the other overload lets the caller choose a
        // different scope type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passing SCHEMA_VERSION makes Android compare it with the stored version on open and
            // call onCreate or onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is safe because onCreate runs only on a database with no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every row in every table is lost on upgrade: moving from version 1 to 2, for
            // example, leaves chat_message empty.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // The tables are recreated within the same upgrade call, so the database is usable as
            // soon as the open finishes.
            onCreate(db);
        }
    }

}
