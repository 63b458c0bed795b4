/*
 * Times map-rendering stages and hands each interval to one StageCallback, at most once per stage
 * until reset. stageInit measures from the caller-supplied initStartTime and records the current
 * time as the base for every later stage. The other stages measure from that base and are dropped
 * until stageInit has fired. State lives in a lazily created singleton.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import java.util.BitSet;

/**
 * @Description: 统计地图渲染各阶段耗时，每个阶段只回调一次
 */
public class MapStageTimer {

    /**
     * Created lazily without locking.
     */
    private static MapStageTimer instance;


    /**
     * The stageInit interval is System.currentTimeMillis() minus this value, so it is only
     * meaningful when the value comes from the same clock.
     */
    private long initStartTime = -1;
    /**
     * Holds -1 until stageInit is reported; that sentinel makes the other four stages return
     * early.
     */
    private long stageBaseTime = -1;
    public static final int stageInit = 1;
    public static final int stageFirstTileRending = 2; //首次渲染
    public static final int stageMyLocationShow = 3; //我的位置展示
    public static final int stageStartFill = 4; //起点展示
    public static final int stagePinShow = 5; //上车点展示
    public static final String keyMapInit = "key_map_init";
    public static final String keyMapFirstTileRending = "key_map_first_tile_rending";
    public static final String keyMapMylocationShow = "key_map_mylocation_show";
    public static final String keyMapStartFill = "key_map_start_fill";
    public static final String keyMapPinShow = "key_map_pin_show";

    private StageCallback callback;
    /**
     * One bit per stage number. A negative stage makes BitSet.get throw IndexOutOfBoundsException.
     */
    private BitSet reportedStages = new BitSet(8);

    private MapStageTimer(){

    }

    public static MapStageTimer getInstance() {
        if (instance == null) {
            instance = new MapStageTimer();
        }
        return instance;
    }

    /**
     * Clears only the marks. stageBaseTime and initStartTime are kept, so after a reset the later
     * stages can fire before stageInit, measured from the old base.
     */
    public void reset() {
        reportedStages.clear();
    }


    public void setInitStartTime(long startTime) {
        initStartTime = startTime;
    }

    public void reportStage(int stage) {
        // Without a callback the stage is not marked, so a stage reported before setCallback can
        // still fire once a callback is set.
        if (reportedStages.get(stage) || callback == null) return;

        long baseTime = -1;
        String key = "";
        switch (stage) {
            case stageInit:
                // Example: initStartTime 1000 and stageInit at 1300 give an interval of 300 and a
                // base of 1300; stageFirstTileRending at 1800 then gives 500.
                stageBaseTime = System.currentTimeMillis();
                baseTime = initStartTime;
                key = keyMapInit;
                break;
            case stageFirstTileRending:
                baseTime = stageBaseTime;
                if (baseTime == -1) return;
                key = keyMapFirstTileRending;
                break;
            case stageMyLocationShow:
                baseTime = stageBaseTime;
                if (baseTime == -1) return;
                key = keyMapMylocationShow;
                break;
            case stageStartFill:
                baseTime = stageBaseTime;
                if (baseTime == -1) return;
                key = keyMapStartFill;
                break;
            case stagePinShow:
                baseTime = stageBaseTime;
                if (baseTime == -1) return;
                key = keyMapPinShow;
                break;

        }
        // Marked after the base check above, so a later stage reported before stageInit can
        // still fire once stageInit is in. Unknown stage numbers keep the empty key, so they are
        // marked but get no callback.
        reportedStages.set(stage);
        if (!TextUtils.isEmpty(key)) {
            callback.onStage(stage, key, System.currentTimeMillis() - baseTime);
        }
    }

    public void setCallback(StageCallback callback) {
        this.callback = callback;
    }


    /**
     * map渲染各阶段耗时回调
     */
    public interface StageCallback {
        void onStage(int stage, String key, long interval);
    }
}
