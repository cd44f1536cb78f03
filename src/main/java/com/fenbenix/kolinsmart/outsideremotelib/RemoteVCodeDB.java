/*
 * Keeps a single SQLite helper for remote_v_code.db, a database bundled as an app asset and copied
 * into the app's files directory. getInstance builds the instance from the application context;
 * the constructor fixes the target path and passes the full file path to the base class through
 * createDatabase. copyDatabase writes the asset out only when no file exists yet, so an existing
 * database is never overwritten. The table-name constants are what RemoteLocalDataSource uses to
 * build its queries.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteVCodeBaseDB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class RemoteVCodeDB extends RemoteVCodeBaseDB {

    public static final String m_db_name = "remote_v_code.db";
    public static final String TABLE_DEVICE = "device";
    public static final String TABLE_MODEL = "model";
    public static final String TABLE_BRANDS = "brands";
    public static final String TABLE_FORMATS = "formats";
    private String m_db_path = null;
    private Context mContext;

    private static RemoteVCodeDB instance = null;

    /**
     * Because the method itself is synchronized, concurrent first calls create only one instance.
     */
    public static synchronized RemoteVCodeDB getInstance() {
        if (instance == null) {
            synchronized (RemoteVCodeDB.class) {
                if (instance == null) {
                    instance = new RemoteVCodeDB(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    private RemoteVCodeDB(Context context) {
        super(context, m_db_name);
        instance = this;
        mContext = context;
        // The trailing slash lets m_db_path + m_db_name form the full file path.
        m_db_path = context.getFilesDir().getPath() + "/";
        createDatabase();
    }

    public boolean createDatabase() {
        super.createDatabase(m_db_path + m_db_name);
        return true;
    }

    @Override
    public boolean copyDatabase() {
        // 打开本地的数据库成输入流
        try (InputStream is = this.mContext.getAssets().open(m_db_name)) {
            String databaseFilename = m_db_path + m_db_name;
            Log.d("copyDatabase", "=======" + databaseFilename);
            File dir = new File(m_db_path);
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }

            // If the file is already present, nothing is copied and the method still reports
            // success.
            if (!(new File(databaseFilename)).exists()) {
                // 输出的文件流
                try (FileOutputStream os = new FileOutputStream(databaseFilename)) {

                    // 文件内容拷贝过程
                    byte[] buffer = new byte[1024];
                    int length;

                    // Copies the asset in 1024-byte chunks until read returns -1.
                    while ((length = is.read(buffer)) != -1) {
                        os.write(buffer, 0, length);
                    }

                    os.flush();
                }

                return true;
            } else {
                return true;
            }

        } catch (Exception e) {
            // A missing asset or any I/O error is logged, and the method returns false.
            Log.d("DataDB", "failed to copy db : " + e);
        }

        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

    @Override
    public void initialize() {

    }
}
