/*
 * Shares one SQLiteDatabase from ASDBHelper through a reference-counted singleton. Every
 * getInstance call increments an open counter, and the database is opened only when that counter
 * goes from 0 to 1. close decrements the counter and closes the database when it reaches 0, so
 * each getInstance needs one matching close. The insert, update and delete helpers run inside a
 * transaction that is committed when no exception escapes. The data methods log and return 0 or
 * null when the database is not open, and destroy drains the counter and drops the singleton.
 */
package com.fenbenix.kolinsmart.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class SAdb {
    private String TAG = "SAdb";

    /**
     * Counts outstanding getInstance calls; the database stays open while it is above 0.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();
    private ASDBHelper helper = null;
    private SQLiteDatabase sqlDB = null;
    private static SAdb db = null;

    private SAdb(Context con) {
        helper = new ASDBHelper(con);
    }

    /**
     * Example: getInstance twice gives a count of 2; one close leaves the database open, and a
     * second close shuts it.
     */
    public synchronized static SAdb getInstance(Context con) {
        if (db == null)
            db = new SAdb(con);

        db.openDateBase();
        return db;
    }

    // 任务执行的方法，可以增加任意参数,增加任意SQL语句
    public Long insertDataBySql(String sql, String[] args) {
        Long result = 0L;

        // When the database is closed or null, this only logs and returns 0L.
        if (sqlDB != null && sqlDB.isOpen()) {
            // 开启事务
            sqlDB.beginTransaction();
            SQLiteStatement statement = null;
            try {
                // 执行任务
                statement = sqlDB.compileStatement(sql);
                if (args != null) {
                    // SQLite bind indices start at 1, so args[0] fills the first '?'.
                    int b = 1;
                    for (String arg : args) {
                        statement.bindString(b, arg);
                        b++;
                    }
                    // executeInsert runs only inside the args != null branch; with null args,
                    // result stays 0L.
                    result = statement.executeInsert();
                }
                // Marking success before endTransaction commits; if compile or insert throws,
                // endTransaction in finally rolls the work back and the exception propagates.
                sqlDB.setTransactionSuccessful();
            } finally {
                if (statement != null)
                    statement.close();
                sqlDB.endTransaction();
            }
        } else
            Log.i(TAG, "数据库没有打开");

        return result;
    }

    public Long insertData(String tabName, ContentValues contentValues) {
        Long result = 0L;
        if (sqlDB != null && sqlDB.isOpen()) {
            // 开启事务
            sqlDB.beginTransaction();
            try {
                // 执行任务
                result = sqlDB.insert(tabName, null, contentValues);
                sqlDB.setTransactionSuccessful();
            } finally {
                sqlDB.endTransaction();
            }
        } else
            Log.i(TAG, "数据库没有打开");

        return result;
    }

    // 任务执行的方法，可以增加任意参数,增加任意SQL语句
    public void updateDataBySql(String sql, String[] args) {
        if (sqlDB != null && sqlDB.isOpen()) {
            // 开启事务
            sqlDB.beginTransaction();
            SQLiteStatement statement = null;
            try {
                // 执行任务
                statement = sqlDB.compileStatement(sql);
                if (args != null) {
                    int b = 1;
                    for (String arg : args) {
                        statement.bindString(b, arg);
                        b++;
                    }
                    // As in insertDataBySql, the statement runs only when args is non-null.
                    statement.execute();
                }
                sqlDB.setTransactionSuccessful();
            } finally {
                if (statement != null)
                    statement.close();
                sqlDB.endTransaction();
            }
        } else
            Log.i(TAG, "数据库没有打开");
    }

    public int updateData(String tabName, ContentValues values, String whereClause, String[] whereArgs) {
        int result = 0;
        if (sqlDB != null && sqlDB.isOpen()) {
            // 开启事务
            sqlDB.beginTransaction();
            try {
                // 执行任务
                result = sqlDB.update(tabName, values, whereClause, whereArgs);
                sqlDB.setTransactionSuccessful();
            } finally {
                sqlDB.endTransaction();
            }
        } else
            Log.i(TAG, "数据库没有打开");

        return result;
    }

    // 任务执行的方法，可以增加任意参数,增加任意SQL语句
    public void deleteDataBySql(String sql, String[] args) {
        if (sqlDB != null && sqlDB.isOpen()) {
            // 开启事务
            sqlDB.beginTransaction();
            SQLiteStatement statement = null;
            try {
                // 执行任务
                statement = sqlDB.compileStatement(sql);
                if (args != null) {
                    int b = 1;
                    for (String arg : args) {
                        statement.bindString(b, arg);
                        b++;
                    }
                    statement.execute();
                }
                sqlDB.setTransactionSuccessful();
            } finally {
                if (statement != null)
                    statement.close();
                sqlDB.endTransaction();
            }
        } else
            Log.i(TAG, "数据库没有打开");
    }

    public int deleteData(String tabName, String whereClause, String[] whereArgs) {
        int result = 0;
        if (sqlDB != null && sqlDB.isOpen()) {
            // 开启事务
            sqlDB.beginTransaction();
            try {
                // 执行任务
                result = sqlDB.delete(tabName, whereClause, whereArgs);
                sqlDB.setTransactionSuccessful();
            } finally {
                sqlDB.endTransaction();
            }
        } else
            Log.i(TAG, "数据库没有打开");

        return result;
    }

    /**
     * The first argument is passed to rawQuery as the full SQL text, not as a table name; the
     * caller owns and must close the returned cursor.
     */
    public Cursor queryData2Cursor(String tabName, String[] selectionArgs) {
        Cursor cursor = null;
        if (sqlDB != null && sqlDB.isOpen()) {
            // 执行任务
            cursor = sqlDB.rawQuery(tabName, selectionArgs);
            if (cursor != null)
                return cursor;
        } else
            Log.i(TAG, "数据库没有打开");
        return null;
    }

    public void exe(String tabName) {
        if (sqlDB != null && sqlDB.isOpen()) {
            // The string runs as a single SQL statement, outside any transaction and with no bound
            // arguments.
            sqlDB.execSQL(tabName);
        } else
            Log.i(TAG, "数据库没有打开");
    }

    private void openDateBase() {
        // Only the call that moves the counter from 0 to 1 opens the database; later calls reuse
        // sqlDB.
        if (mOpenCounter.incrementAndGet() == 1) {
            // 创建，只在第一次打开时创建
            synchronized (this) {
                sqlDB = helper.getReadableDatabase();
            }
        }
    }

    public void close() {
        synchronized (SAdb.class) {
            // The early return keeps extra close calls from driving the counter below 0.
            if (mOpenCounter.get() == 0)
                return;
            if (mOpenCounter.decrementAndGet() == 0) {
                // 关闭，只销毁一次，防止其他地方已经关闭
                sqlDB.close();
                sqlDB = null;
            }
        }
    }

    public void destroy() {
        if (mOpenCounter.get() > 0) {
            // Calls close once per outstanding open, so the last call closes the database.
            for (int i = mOpenCounter.get(); i > 0; i--) {
                close();
            }
        }
        sqlDB = null;
        // Clearing the static instance makes the next getInstance build a new helper and reopen
        // the database.
        db = null;
        helper = null;
    }
}
