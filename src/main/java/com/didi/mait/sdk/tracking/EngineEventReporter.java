/*
 * Reports engine lifecycle measurements for an app to a cross-platform tracker. Every public
 * method builds a fresh TrackInfo through newTrackModel, which sets a fixed engine name plus the
 * caller's app id and version. It then wraps that TrackInfo in a new CrossPlatformTracker and
 * sends one record, so nothing is kept between calls.
 */
package com.didi.mait.sdk.tracking;

import com.didi.crossplatform.track.CrossPlatformTracker;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;

public class EngineEventReporter {

    private static TrackInfo newTrackModel(String appId, String appVersion) {
        TrackInfo trackModel = new TrackInfo();
        trackModel.engineName = "Hummer";
        trackModel.appId = appId;
        trackModel.appVersion = appVersion;
        return trackModel;
    }

    /**
     * The three indicator methods differ only in the CommonIndicator constant they pass. The type
     * argument is sent as its decimal text, so type 2 arrives as "2", and timeCost passes through
     * unchanged.
     */
    public static void reportUpdateConfig(String appId, String appVersion, boolean success, int type, long timeCost) {
        new CrossPlatformTracker(newTrackModel(appId, appVersion)).trackIndicator(
                EngineItem.CommonIndicator.UPDATE_CONFIG, success, String.valueOf(type), timeCost);
    }

    public static void reportDownloadBundle(String appId, String appVersion, boolean success, int type, long timeCost) {
        new CrossPlatformTracker(newTrackModel(appId, appVersion)).trackIndicator(
                EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, String.valueOf(type), timeCost);
    }

    public static void reportUnzipBundle(String appId, String appVersion, boolean success, int type, long timeCost) {
        new CrossPlatformTracker(newTrackModel(appId, appVersion)).trackIndicator(
                EngineItem.CommonIndicator.UNZIP_BUNDLE, success, String.valueOf(type), timeCost);
    }

    /**
     * Unlike the indicator methods, this builds the EngineItem by hand, so the caller picks the
     * indicator and event names. errorType is turned into text the same way, so 0 becomes "0".
     */
    public static void reportEvent(String appId,
                                   String appVersion,
                                   String indicator,
                                   String event,
                                   boolean success,
                                   int errorType,
                                   long timeCost) {
        EngineItem engineItem = new EngineItem();
        engineItem.indicator = indicator;
        engineItem.event = event;
        engineItem.success = success;
        engineItem.timeCost = timeCost;
        engineItem.errorType = String.valueOf(errorType);
        new CrossPlatformTracker(newTrackModel(appId, appVersion)).trackItem(engineItem);
    }
}
