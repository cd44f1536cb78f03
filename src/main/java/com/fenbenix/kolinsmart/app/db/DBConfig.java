package com.fenbenix.kolinsmart.app.db;

/**
 * Defines the DB configuration information
 *
 */
public class DBConfig {
	/** DB Name */
	public static String DB_NAME = "as_db";
	/** DB Version NO. */
	public static int DB_VERSION = 1;

}
