package com.fenbenix.kolinsmart.outsideremotelib.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Wraps a prebuilt database file that subclasses copy in; m_db is a handle separate from the
 * helper's own.
 */
public abstract class RemoteVCodeBaseDB extends SQLiteOpenHelper {
    private SQLiteDatabase m_db = null;

	public RemoteVCodeBaseDB(Context context, String databaseName)
	{
		super(context, databaseName, null, 1);
	}

	@Override
	public synchronized void close()
	{
		if(m_db != null)
			m_db.close();
		
		super.close();
	}
	
	/**
	 * Make sure database file is copied into data directory,
	 * then you can open query it
	 * 确保数据库已存在于程序的数据目录下
	 * @param databaseFile path of the database file
	 * @return true if the database was opened
	 */
	public boolean createDatabase(String databaseFile) {
		File file = new File(databaseFile);
		// Copy and initialize run only when the file is absent, and the copy must come before the
		// open.
		if (!file.exists()) {			
			copyDatabase();				
			m_db = openDatabase(databaseFile);
			initialize();
		}
		else {
			m_db = openDatabase(databaseFile);
		}		
			
		return (m_db != null);
	}
	
	
	public SQLiteDatabase openDatabase(String path) {
		SQLiteDatabase db = null;

		try {
			// Without a create flag, a missing file yields null rather than a new empty database.
			db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		} catch(Exception e) {
			// a database that cannot be opened is reported as null
		}

		return db;
	}

	public Cursor rawQuery(String sql) {
		// m_db stays null until createDatabase succeeds.
		return m_db.rawQuery(sql, null);
	}
	
	public abstract boolean copyDatabase();
	
	public abstract void initialize();

}
