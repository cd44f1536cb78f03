/*
 * Declares the Room operations on the remote_tip table: an insert that replaces a row on key
 * conflict, and two queries returning Flowables of all rows or of the rows with one remote_id.
 */
package com.fenbenix.kolinsmart.roomdb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.fenbenix.kolinsmart.roomdb.entitys.RemoteTipEntity;

import io.reactivex.Flowable;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface RemoteTipDao {

    @Insert(onConflict = REPLACE)
    void insert(RemoteTipEntity tips);

    @Query("select * from remote_tip")
    Flowable<List<RemoteTipEntity>> queryAll();

    @Query("select * from remote_tip where remote_id=:remoteId")
    Flowable<List<RemoteTipEntity>> query(int remoteId);

}
