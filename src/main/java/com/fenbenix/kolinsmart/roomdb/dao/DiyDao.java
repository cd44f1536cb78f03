/*
 * Declares a Room insert for DiyEntity rows, where a row with a conflicting key replaces the
 * stored one.
 */
package com.fenbenix.kolinsmart.roomdb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;

import com.fenbenix.kolinsmart.roomdb.entitys.DiyEntity;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface DiyDao {

    @Insert(onConflict = REPLACE)
    void insert(DiyEntity tips);

}
