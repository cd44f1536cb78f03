/*
 * Holds the table names, column names and CREATE statements that ASDBHelper runs for the device
 * and control tables.
 */
package com.fenbenix.kolinsmart.app.db;

/**
 * Defines the data tables in the database
 *
 */
public class Tabs {
	
	/**
	 * Device rows keyed by an autoincrement id, storing the device id and name as text and the
	 * online flag as an integer.
	 */
	public static class DeviceTab {
		/** Table name */
		public static final String TAB_NAME = "device_tab";
		
		/** Column name */
		public static final String ID = "id";
		
        public static final String DEVICE_ID = "devId";

        public static final String ONLINE = "online";

        public static final String DEVICE_NAME = "name";
		
		/** Create command */
		public static final String CREATE_COMMAND = "CREATE TABLE IF NOT EXISTS " + TAB_NAME 
		    + " (" 
		    + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + DEVICE_ID + " TEXT,"
            + DEVICE_NAME + " TEXT,"
            + ONLINE + " INTEGER"
		    + ");";
	}

    /**
     * Control rows carry a devId text column with the same name as the device table's, and no
     * foreign key links the two tables.
     */
    public static class CtrlTab {
        /** Table name */
        public static final String TAB_NAME = "ctrl_tab";

        /** Column name */
        public static final String ID = "id";

        public static final String CTRL_VER = "ctrlVer";

        public static final String CTRL_NAME = "name";

        public static final String DEVICE_ID = "devId";

        /** Create command */
        public static final String CREATE_COMMAND = "CREATE TABLE IF NOT EXISTS " + TAB_NAME
                + " ("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CTRL_VER + " TEXT,"
                + CTRL_NAME + " TEXT,"
                + DEVICE_ID + " TEXT"
                + ");";
    }
}
