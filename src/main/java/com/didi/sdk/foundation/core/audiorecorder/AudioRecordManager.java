/*
 * Holds, in one shared instance, what the recorder needs at run time: the settings from init, two
 * switches set from outside, credentials read from app resources and the sign-in service, and a
 * logger that forwards to the business logger. The one-argument init builds a config with a cache
 * folder and an HTTP uploader, then delegates to the two-argument form, which stores the context
 * and config. init must run before getAppSecret, getAppKey, getConfig or getAudioUploader give
 * anything usable, since context and config stay null until then.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import android.content.Context;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader;
import com.peltelin.driver.R;
import com.peltelin.driver.app.ConfigCenter;

import java.io.File;

/**
 * The trip recorder's state for the recorder SDK: settings, whether recording is on, whether a
 * trip is running, and the uploader. Set up at app start by {@link #init(Context)}.
 */
public final class AudioRecordManager {

    /**
     * Created eagerly when the class loads, so every caller shares the same fields.
     */
    public static final AudioRecordManager instance = new AudioRecordManager();

    /**
     * One hour, passed to the config as its maximum duration in seconds.
     */
    private static final int MAX_DURATION_SECONDS = 3600;
    private static final int SAMPLE_RATE = 16000;

    private final Logger logger = new Logger();
    /**
     * Volatile so a value written by init or a setter on one thread is seen by reads on other
     * threads, such as the upload thread's logger call.
     */
    private volatile Context context;
    private volatile AudioRecordServiceConfig config;
    private volatile boolean enabled;
    private volatile boolean tripScene;

    private AudioRecordManager() {
    }

    /** Settings from the app's resources; uploads go to the configured upload URL. */
    public void init(Context context) {
        init(context, new AudioRecordServiceConfig(new File(context.getCacheDir(), "audio_record"),
                MAX_DURATION_SECONDS, SAMPLE_RATE, new AudioRecordBizManagers(
                new HttpAudioUploader(context.getString(R.string.audio_record_upload_url)))));
    }

    public void init(Context context, AudioRecordServiceConfig config) {
        // Stores the Application context, so an Activity passed in is not kept alive by this
        // singleton.
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public boolean isEnabled() {
        // Stays false until a config exists, even after setEnabled(true).
        return enabled && config != null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isTripScene() {
        return tripScene;
    }

    public void setTripScene(boolean tripScene) {
        this.tripScene = tripScene;
    }

    public Context getContext() {
        return context;
    }

    public AudioRecordServiceConfig getConfig() {
        return config;
    }

    public String getBizKey() {
        return AudioRecorderConstants.BUSINESS_CODE;
    }

    public String getAppSecret() {
        // Reads through context, so it throws NullPointerException if init has not run.
        return context.getString(R.string.audio_record_app_secret);
    }

    public String getAppId() {
        return ConfigCenter.getAppId();
    }

    public String getAppKey() {
        return context.getString(R.string.audio_record_app_key);
    }

    /** The signed-in driver's id ("" when signed out). */
    public String getUserId() {
        return AccountService.getInstance().getDriverId();
    }

    public Logger getLogger() {
        return logger;
    }

    public BizAudioUploader getAudioUploader() {
        // Reads through config, so init must have run first.
        return config.getBizManagers().getUploader();
    }

    public static final class Logger {

        private static final String TAG = "AudioRecorder";

        public void log(String msg) {
            BusinessLogger.getInstance().info(TAG, msg);
        }

        public void log(String msg, Throwable t) {
            BusinessLogger.getInstance().error(TAG, msg, t);
        }
    }
}
