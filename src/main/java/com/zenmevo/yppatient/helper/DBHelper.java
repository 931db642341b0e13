/*
 * Opens the app's greenDAO database named patient_db through one static helper and hands out new
 * DAO sessions from it. init must run once before getDBHelper returns non-null; until then callers
 * get null. On a schema upgrade it adds a single column to doctor_info when that column is
 * missing. This replaces DevOpenHelper's default of dropping and recreating every table, so stored
 * rows are kept.
 */
package com.zenmevo.yppatient.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmevo.yppatient.entity.DaoMaster;
import com.zenmevo.yppatient.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 类描述  数据库帮助类
 */
public class DBHelper extends DaoMaster.DevOpenHelper {
    /**
     * Set only by init; a helper made directly through the constructor keeps it null, so its
     * getSession returns null.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private static DBHelper mDBHelper;

    public DBHelper(Context context, String name) {
        super(context, name);
    }

    public static DBHelper getDBHelper() {
        return mDBHelper;
    }

    public static void init(Context context) {
        mDBHelper = new DBHelper(context, "patient_db");
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        mDBHelper.daoMaster = new DaoMaster(db);
    }

    /**
     * 获取Dao服务，用于对数据库进行相应操作
     */
    public DaoSession getSession() {
        if (null == daoMaster) {
            return null;
        }
        // Each call creates a new session, so entities loaded through different calls do not share
        // one session cache.
        return daoMaster.newSession();
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Every upgrade adds the txtconsult column to doctor_info when it is not there yet,
        // whatever the gap between the two versions.
        if (oldVersion < newVersion && !hasTxtconsultColumn(db)) {
            db.execSQL("ALTER TABLE doctor_info ADD 'txtconsult' TEXT;");
        }
    }

    private static boolean hasTxtconsultColumn(Database db) {
        Cursor cursor = db.rawQuery("PRAGMA table_info(doctor_info)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if ("txtconsult".equalsIgnoreCase(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        } finally {
            // Runs on every exit, including the early true return, so the cursor is closed either
            // way.
            cursor.close();
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }
}
