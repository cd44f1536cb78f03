/*
 * Declares the Room database for the diy_key and remote_tip entity tables at schema version 2 and
 * exposes a DAO for each. It hands out one process-wide instance, built on first use with the
 * 1-to-2 migration attached.
 */
package com.fenbenix.kolinsmart.roomdb;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.roomdb.dao.DiyDao;
import com.fenbenix.kolinsmart.roomdb.dao.RemoteTipDao;
import com.fenbenix.kolinsmart.roomdb.entitys.DiyEntity;
import com.fenbenix.kolinsmart.roomdb.entitys.RemoteTipEntity;

@Database(entities = {DiyEntity.class, RemoteTipEntity.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "room.db";

    /**
     * 采用的是静态内部类单例模式，保证单例
     */
    private static class Builder {
        /**
         * Built when getInstance first touches Builder. JVM class initialization runs once, so
         * every caller gets the same database on the file room.db.
         */
        static AppDatabase mInstance = Room.databaseBuilder(AppContext.getContext(), AppDatabase.class, DB_NAME)
                .addMigrations(MIGRATION_1_2).build();
    }

    public static AppDatabase getInstance() {
        return Builder.mInstance;
    }

    public abstract DiyDao diyDao();

    public abstract RemoteTipDao remoteTipDao();


    // Upgrading a version 1 file only adds remote_tip. diy_key is left as it is and must already
    // match its expected schema, or the check after migration throws.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // must match the remote_tip schema checked in validateMigration
            database.execSQL("CREATE TABLE IF NOT EXISTS `remote_tip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`remote_id` INTEGER NOT NULL)");
        }
    };
}
