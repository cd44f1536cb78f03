/*
 * Wraps RemoteTipDao for callers: query returns the DAO's Flowable for one remote id unchanged,
 * and insert defers the blocking DAO insert into a Completable.
 */
package com.fenbenix.kolinsmart.roomdb.model;

import com.fenbenix.kolinsmart.roomdb.dao.RemoteTipDao;
import com.fenbenix.kolinsmart.roomdb.entitys.RemoteTipEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;

import java.util.List;

public class RemoteTipModel {
    private RemoteTipDao remoteTipDao;

    public RemoteTipModel(RemoteTipDao remoteTipDao) {
        this.remoteTipDao = remoteTipDao;
    }

    public Flowable<List<RemoteTipEntity>> query(int id) {
        return remoteTipDao.query(id);
    }

    public Completable insert(final RemoteTipEntity remoteTipEntity) {
        // fromAction runs the insert only when the Completable is subscribed, on whatever
        // scheduler the subscriber picks, and turns a thrown exception into onError.
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                remoteTipDao.insert(remoteTipEntity);
            }
        });
    }
}
