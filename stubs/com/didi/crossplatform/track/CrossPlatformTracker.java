package com.didi.crossplatform.track;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the cross-platform tracking SDK: records each indicator with the TrackInfo it was
 * tracked for, in order, and sends nothing. {@link #getTracked()} reads them back.
 */
public class CrossPlatformTracker {

    /** One tracked indicator. */
    public static final class Record {

        public final TrackInfo info;

        public final EngineItem item;

        Record(TrackInfo info, EngineItem item) {
            this.info = info;
            this.item = item;
        }
    }

    private static final List<Record> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private final TrackInfo info;

    public CrossPlatformTracker(TrackInfo info) {
        this.info = info;
    }

    public void trackIndicator(String indicator, boolean success, String errorType, long timeCost) {
        EngineItem item = new EngineItem();
        item.indicator = indicator;
        item.success = success;
        item.errorType = errorType;
        item.timeCost = timeCost;
        trackItem(item);
    }

    public void trackItem(EngineItem item) {
        TRACKED.add(new Record(info, item));
    }

    /** What was tracked so far, oldest first. */
    public static List<Record> getTracked() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }

    public static void clearTracked() {
        TRACKED.clear();
    }
}
