/*
 * Keeps one process-wide cache of sub-device states, keyed by sid, and reconciles it with two
 * sources. HTTP list responses pass through httpG1SubStateUpdate or
 * getSubDevListHttpG1SubStateUpdate, and WebSocket pushes pass through updateWebSocketSubState.
 * Each step runs on the RxJava io scheduler and edits the given object in place before emitting it
 * again. Every read and write of the map happens inside a lock on stateMap. A push stored shortly
 * before an HTTP result therefore overrides the older status in that result.
 */
package com.fenbenix.kolinsmart.utils.serverdataconvert.devicestate;

import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWPageWapper;
import com.fenbenix.kolinsmart.awbean.AWPushDevStatus;
import com.fenbenix.kolinsmart.awbean.AWSubDevListWapper;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * http获取值的全局缓存
 */

public class DeviceStateCache {

    /**
     * This map is shared by the HTTP and WebSocket paths. A ConcurrentHashMap alone does not make
     * the get, compare and put steps atomic, so each of those steps also runs inside a
     * synchronized block on this map.
     */
    Map<String, DeviceStateCacheBean> stateMap = new ConcurrentHashMap<>();

    private static volatile DeviceStateCache instance;


    /**
     * Double-checked locking on a volatile field creates the instance only once, even when several
     * threads call this at the same time.
     */
    public static DeviceStateCache getInstance() {
        if (instance == null) {
            synchronized (DeviceStateCache.class) {
                if (instance == null) {
                    instance = new DeviceStateCache();
                }
            }
        }
        return instance;
    }


    /**
     * 更新全局的http设备状态
     */
    public Observable<WrapperRspEntity<AWArea>> httpG1SubStateUpdate(WrapperRspEntity<AWArea> data) {
        // Because of subscribeOn, both the emission and the state merge run on an io thread, not
        // on the subscriber's thread.
        return Observable.just(data)
                .subscribeOn(Schedulers.io())
                .flatMap(wrapperRspEntity -> flatState(wrapperRspEntity));
    }

    public Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>>> getSubDevListHttpG1SubStateUpdate(WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>> data) {
        return Observable.just(data)
                .subscribeOn(Schedulers.io())
                .flatMap(wrapperRspEntity -> flatState2(wrapperRspEntity));
    }

    /**
     * 更新http的子设备状态
     */
    private Observable<WrapperRspEntity<AWArea>> flatState(WrapperRspEntity<AWArea> list) {
        synchronized (stateMap) {
            // For each sid, a device not yet cached seeds the cache with its HTTP status and time.
            // If the HTTP lastTime is more than 5000 ms after the cached timestamp, the cache
            // takes the HTTP values. Otherwise the device's status is overwritten with the cached
            // state. For example, with a cached timestamp of 10000, an HTTP lastTime of 14000
            // gives a difference of 4000, so the cached state is shown. A lastTime of 16000 gives
            // 6000, so the cache is updated.
            for (AWSubDevListWapper<AWSubDevices> subDevices : list.getData().subResult) {
                for (AWSubDevices t : subDevices.subList) {
                    DeviceStateCacheBean ds = stateMap.get(t.sid);
                    if (ds == null) {
                        ds = new DeviceStateCacheBean(t.sid, t.subDevStatus, t.lastTime.getTime());
                        stateMap.put(t.sid, ds);
                        continue;
                    }
                    //更新
                    if (t.lastTime.getTime() - ds.timestamp > 5000) {
                        ds.state = t.subDevStatus;
                        ds.timestamp = t.lastTime.getTime();
                        continue;
                    }
                    //赋值

                    t.subDevStatus = ds.state;
                }
            }
        }
        return Observable.just(list);
    }

    /**
     * 更新http的子设备状态
     */
    private Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>>> flatState2(WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>> list) {
        synchronized (stateMap) {
            // This applies the same seeding, more-than-5000-ms refresh and overwrite rules as
            // flatState, to the devices of a paged list response.
            for (AWSubDevListWapper<AWSubDevices> subDevices : list.data.list) {
                for (AWSubDevices t : subDevices.subList) {
                    DeviceStateCacheBean ds = stateMap.get(t.sid);
                    if (ds == null) {
                        ds = new DeviceStateCacheBean(t.sid, t.subDevStatus, t.lastTime.getTime());
                        stateMap.put(t.sid, ds);
                        continue;
                    }
                    //更新
                    if (t.lastTime.getTime() - ds.timestamp > 5000) {
                        ds.state = t.subDevStatus;
                        ds.timestamp = t.lastTime.getTime();
                        continue;
                    }
                    //赋值

                    t.subDevStatus = ds.state;
                }
            }
        }
        return Observable.just(list);
    }

    public Observable<AWPushDevStatus> updateWebSocketSubState(AWPushDevStatus pushDevStatus) {
        // The push is cached on an io thread and then emitted again unchanged.
        return Observable.just(pushDevStatus)
                .subscribeOn(Schedulers.io())
                .flatMap(wrapperRspEntity -> flatSaveState(wrapperRspEntity));

    }

    /**
     * 缓存 webSocket 传过来的值
     *
     * @param pushDevStatus
     * @return
     */
    private Observable<AWPushDevStatus> flatSaveState(AWPushDevStatus pushDevStatus) {
        synchronized (stateMap) {
            // No timestamp comparison is made here, unlike the HTTP path.
            for (AWPushDevStatus.DataBean.ChildBean childBean : pushDevStatus.data.Child) {
                // The pushed flag and time replace what is cached for the sid.
                DeviceStateCacheBean ds = new DeviceStateCacheBean(childBean.sid, childBean.flag, childBean.time);
                stateMap.put(childBean.sid, ds);
            }
        }
        return Observable.just(pushDevStatus);
    }
}
