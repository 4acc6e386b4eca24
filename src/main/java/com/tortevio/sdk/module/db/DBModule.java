/*
 * Holds one process-wide greenDAO session. getInstance lazily creates the single holder under a
 * class lock, and initDB opens the writable database and builds the session from it. getDaoSession
 * hands the session out and returns null until initDB or setDaoSession has run.
 */
package com.tortevio.sdk.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tortevio.sdk.database.DaoMaster;
import com.tortevio.sdk.database.DaoSession;

/**
 * 数据库管理工具类。
 */
public class DBModule {

    private static DBModule instance;
    private DaoSession daoSession;

    private static SQLiteDatabase db;

    private String dbName; //数据库名字

    private DBModule() {
    }

    /**
     * 线程安全的懒加载
     */
    public static DBModule getInstance() {
        synchronized (DBModule.class) {
            if (instance == null) {
                instance = new DBModule();
            }
            return instance;
        }
    }

    /**
     * 初始化数据库信息
     *
     * @param context 上下文对象
     */
    public void initDB(Context context) {
        dbName = "tortevio-db";
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName,
                null);
        // The static db field is overwritten on every initDB call, and the session built from it
        // replaces any session set earlier through setDaoSession.
        db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public synchronized DaoSession getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
