/*
 * Implements RemoteTipDao against the remote_tip table, reading its id and remote_id columns.
 * Inserts go through one prepared INSERT OR REPLACE adapter inside a transaction on the shared
 * RoomDatabase. Each query acquires a pooled RoomSQLiteQuery, wraps a cursor-to-list mapping in a
 * Callable and hands it to RxRoom.createFlowable, which runs the Callable when subscribed and
 * again each time remote_tip is changed through this database. The statement goes back to the pool
 * when the Callable is finalized.
 */
package com.fenbenix.kolinsmart.roomdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.fenbenix.kolinsmart.roomdb.entitys.RemoteTipEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * RemoteTipDao_Impl  接口实现的类由Room持久化库自行生成
 *
 */
public class RemoteTipDao_Impl implements RemoteTipDao{

    private final RoomDatabase db;
    private final EntityInsertionAdapter remoteTipEntityInsertionAdapter;

    public RemoteTipDao_Impl(RoomDatabase db) {
        this.db = db;
        this.remoteTipEntityInsertionAdapter = new EntityInsertionAdapter<RemoteTipEntity>(db) {
            public String createQuery() {
                // An id of 0 is inserted as NULL rather than 0, and a row whose key conflicts is
                // deleted and replaced.
                return "INSERT OR REPLACE INTO `remote_tip`(`id`,`remote_id`) VALUES (nullif(?, 0),?)";
            }

            public void bind(SupportSQLiteStatement stmt, RemoteTipEntity value) {
                stmt.bindLong(1, (long) value.getId());
                stmt.bindLong(2, (long) value.getRemoteId());
            }
        };
    }

    @Override
    public void insert(RemoteTipEntity tip) {
        // setTransactionSuccessful is reached only when the adapter returns normally; otherwise
        // endTransaction rolls the insert back.
        this.db.beginTransaction();

        try {
            this.remoteTipEntityInsertionAdapter.insert(tip);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    @Override
    public Flowable<List<RemoteTipEntity>> query(final int remoteId) {
        final String _sql = "select * from remote_tip where remote_id=?";
        // The second argument is the number of ? placeholders; the statement comes from a shared
        // pool and must be released, which finalize below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind indexes start at 1, matching the single ? in the SQL.
        _statement.bindLong(_argIndex, remoteId);
        // The table name array tells Room which table's invalidation re-runs the Callable and
        // emits a fresh list.
        return RxRoom.createFlowable(db, new String[]{"remote_tip"}, new Callable<List<RemoteTipEntity>>() {
            @Override
            public List<RemoteTipEntity> call() throws Exception {
                Cursor _cursor = db.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks
                    // the column, instead of handing back -1.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
                    // Sized to the row count, so an empty table yields an empty list, not null.
                    final List<RemoteTipEntity> _result = new ArrayList<RemoteTipEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RemoteTipEntity _item;
                        _item = new RemoteTipEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpRemoteId;
                        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
                        _item.setRemoteId(_tmpRemoteId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<RemoteTipEntity>> queryAll() {
        final String _sql = "select * from remote_tip";
        // There are no placeholders, so the argument count is 0 and nothing is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(db, new String[]{"remote_tip"}, new Callable<List<RemoteTipEntity>>() {
            @Override
            public List<RemoteTipEntity> call() throws Exception {
                Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
                    final List<RemoteTipEntity> _result = new ArrayList<RemoteTipEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RemoteTipEntity _item;
                        _item = new RemoteTipEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpRemoteId;
                        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
                        _item.setRemoteId(_tmpRemoteId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
