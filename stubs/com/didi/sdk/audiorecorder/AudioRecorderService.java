package com.didi.sdk.audiorecorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.net.UploadClient;

/**
 * Stand-in for the trip-recording SDK: the settings provider the SDK asks its host app for. The
 * app registers its implementation with the service loader.
 */
public interface AudioRecorderService {

    boolean isEnabled();

    Context getContext();

    String getCachePath();

    int getMaxDuration();

    int getSampleRate();

    long getTimestamp();

    String getToken();

    int getTimeZoneOffset();

    String getBizKey();

    String getAppSecret();

    String getAppId();

    String getAppKey();

    String getUserId();

    String getExtraJson();

    Logger getLogger();

    String getCacheName();

    UploadClient getUploader();

    String getSceneName();

    boolean isUploadEnabled();

    int getType();

    String getCustomTag();

    boolean isTestMode();

    interface Logger {
        void logInfo(String msg);

        void logError(String msg, Throwable t);
    }
}
