/*
 * Holds one process-wide handle to the database file remote_v_code.db in the app's internal files
 * directory, and copies a bundled asset of the same name there. The constructor records the
 * context and directory path, then calls createDatabase, which passes the full file path to the
 * base class. copyDatabase streams the asset in 1 KB chunks only when the target file is absent,
 * so a copy already on disk is left as it is.
 */
package com.fenbenix.kolinsmart.outsideremotelib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenbenix.kolinsmart.app.AppContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RemoteVCodeDB extends RemoteVCodeBaseDB {
    public static final String m_db_name = "remote_v_code.db";
    private Context mContext = null;
    private String m_db_path = null;

    private static RemoteVCodeDB instance = null;

    public static final String TABLE_BRANDS = "brands";
    public static final String TABLE_MODEL = "model";
    public static final String TABLE_DEVICE = "device";
    public static final String TABLE_FORMATS = "formats";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    private RemoteVCodeDB(Context context) {
        super(context, m_db_name);
        // The singleton field is set before createDatabase runs, so a getInstance call on the same
        // thread during construction gets this object back rather than building a second one.
        instance = this;

        mContext = context;
        // The path ends in "/", so joining it with the name gives e.g.
        // "<filesDir>/remote_v_code.db".
        m_db_path = mContext.getFilesDir().getPath() + "/";

        createDatabase();
    }

    /**
     * The first call builds the instance from AppContext.getContext(), and later calls return that
     * same object; the method is synchronized, so the inner lock and check only repeat the outer
     * guard.
     */
    public static synchronized RemoteVCodeDB getInstance(){
        if (instance == null) {
            synchronized (RemoteVCodeDB.class) {
                if (instance == null) {
                    instance = new RemoteVCodeDB(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    public boolean createDatabase() {
        super.createDatabase(m_db_path + m_db_name);
        return true;
    }


    @Override
    public boolean copyDatabase() {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = mContext.getAssets().open(m_db_name);//导入数据库
            String outFileName = m_db_path + m_db_name;
            Log.d("copyDatabase", "=======" + outFileName);
            File file = new File(m_db_path);
            if (!file.isDirectory())
                file.mkdirs();
            file = new File(outFileName);
            // When the file already exists nothing is read or written and the method still returns
            // true, so later changes to the asset never replace an existing copy.
            if (!file.exists()) {
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();
            }
            return true;
        } catch (Exception e) {
            Log.d("DataDB", "failed to copy db : " + e);
            return false;
        } finally {
            // These closes run on every path, including an exception partway through the copy;
            // streams already closed or never opened are handled by closeQuietly.
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * A null argument is skipped and an IOException from close is swallowed, so cleanup never
     * throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void initialize() {
    }
}
