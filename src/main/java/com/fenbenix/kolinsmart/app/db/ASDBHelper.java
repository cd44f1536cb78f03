/*
 * Opens the database named and versioned by DBConfig, creates the device and control tables on
 * first creation, and leaves onUpgrade empty, so a version change alters nothing.
 */
package com.fenbenix.kolinsmart.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Define the AS Database Helper class
 *
 */
public class ASDBHelper extends SQLiteOpenHelper {

	public ASDBHelper(Context context) {
		super(context, DBConfig.DB_NAME, null, DBConfig.DB_VERSION);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建所需的tables
		db.execSQL(Tabs.DeviceTab.CREATE_COMMAND);
        db.execSQL(Tabs.CtrlTab.CREATE_COMMAND);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
