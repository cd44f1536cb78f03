/*
 * Implements DiyDao by pairing one prepared INSERT OR REPLACE statement with a transaction: the
 * adapter binds each DiyEntity field to its column position, and insert runs the adapter inside a
 * transaction on the shared RoomDatabase.
 */
package com.fenbenix.kolinsmart.roomdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.fenbenix.kolinsmart.roomdb.entitys.DiyEntity;

/**
 * dao_impl，接口实现的类由Room持久化库自行生成
 */
public class DiyDao_Impl implements DiyDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter diyEntityInsertionAdapter;

    public DiyDao_Impl(RoomDatabase db) {
        this.db = db;
        this.diyEntityInsertionAdapter = new EntityInsertionAdapter<DiyEntity>(db) {
            public String createQuery() {
                // nullif makes an id of 0 go in as NULL instead of 0, and OR REPLACE deletes any
                // stored row whose key conflicts before the new row is inserted.
                return "INSERT OR REPLACE INTO `diy_key`(`id`,`timestamp`,`code`,`left_coordinate`,`right_coordinate`,`view_type`,`view_type_text`,`view_type_resid_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, DiyEntity value) {
                stmt.bindLong(1, (long) value.getId());
                stmt.bindLong(2, value.getTimestamp());
                // A null code is bound as SQL NULL, because bindString does not accept null.
                if (value.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode());
                }

                stmt.bindLong(4, (long) value.getLeftCoordinate());
                stmt.bindLong(5, (long) value.getRightCoordinate());
                stmt.bindLong(6, (long) value.getViewType());
                stmt.bindLong(7, (long) value.getViewTypeText());
                stmt.bindLong(8, (long) value.getViewTypeResidIndex());
            }
        };
    }

    public void insert(DiyEntity user) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        this.db.beginTransaction();

        try {
            this.diyEntityInsertionAdapter.insert(user);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }
}
