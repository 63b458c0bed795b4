/*
 * Supplies the audio recording library with its settings and helpers by reading them from the
 * shared AudioRecordManager.instance; the class is registered as an AudioRecorderService under the
 * MIXING_KEY alias. Most getters forward to the manager or its config on each call, so changes
 * there show up at once, while a few return fixed values. The time-zone offset, logger and upload
 * client are built once and kept in static fields that every instance shares.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.AudioRecorderService;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.audiorecorder.net.UploadClient;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordManager;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader;
import com.didi.sdk.tools.utils.SystemUtils;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

@ServiceProvider(
        alias = AudioRecorderImpl.MIXING_KEY,
        value = AudioRecorderService.class
)
public class AudioRecorderImpl implements AudioRecorderService {

    public static final String MIXING_KEY = "kf_hh_mixing";
    private static final int TYPE = 1;
    private static final int DEFAULT_VALUE = 0;
    /**
     * -1 means not yet computed; getTimeZoneOffset fills it on first use.
     */
    private static int cachedTimeZoneOffset = -1;
    /**
     * Static, so one logger and one upload client serve every instance; each is created lazily
     * under the class lock.
     */
    private static AudioRecorderService.Logger logger;
    private static UploadClient uploadClient;

    @Override
    public boolean isEnabled() {
        return AudioRecordManager.instance.isEnabled();
    }

    @Override
    public Context getContext() {
        return AudioRecordManager
                .instance
                .getContext();
    }

    @Override
    public String getCachePath() {
        return AudioRecordManager
                .instance
                .getConfig()
                .getCacheDir()
                .getAbsolutePath();
    }

    @Override
    public int getMaxDuration() {
        return AudioRecordManager
                .instance
                .getConfig()
                .getMaxDuration();
    }

    @Override
    public int getSampleRate() {
        return AudioRecordManager
                .instance
                .getConfig()
                .getSampleRate();
    }

    @Override
    public long getTimestamp() {
        return AudioRecordManager
                .instance
                .getConfig()
                .getTimestamp();
    }

    @Override
    public String getToken() {
        return AudioRecordManager
                .instance
                .getConfig()
                .getToken();
    }

    @Override
    public int getTimeZoneOffset() {
        // Checked once without the lock and again inside it, so concurrent first callers compute
        // the value once and later calls return without taking the lock.
        if (cachedTimeZoneOffset == -1) {
            synchronized (AudioRecorderImpl.class) {
                if (cachedTimeZoneOffset == -1) {
                    try {
                        // Integer.parseInt throws NumberFormatException for null, empty or
                        // non-numeric text, so each of these falls back to the calendar. For
                        // example, a zone eight hours ahead of UTC has a ZONE_OFFSET of 28,800,000
                        // ms, which gives 480; ZONE_OFFSET leaves out daylight saving.
                        cachedTimeZoneOffset = Integer.parseInt(SystemUtils.getTimeZoneOffset());
                    } catch (NumberFormatException e) {
                        // fall back to the calendar's zone offset, in minutes
                        cachedTimeZoneOffset = Calendar.getInstance().get(Calendar.ZONE_OFFSET) / (60 * 1000);
                    }
                }
            }
        }

        return cachedTimeZoneOffset;
    }

    @Override
    public String getBizKey() {
        return AudioRecordManager
                .instance
                .getBizKey();
    }

    @Override
    public String getAppSecret() {
        return AudioRecordManager
                .instance
                .getAppSecret();
    }

    @Override
    public String getAppId() {
        return AudioRecordManager
                .instance
                .getAppId();
    }

    @Override
    public String getAppKey() {
        return AudioRecordManager
                .instance
                .getAppKey();
    }

    @Override
    public String getUserId() {
        return AudioRecordManager
                .instance
                .getUserId();
    }

    @Override
    public String getExtraJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // scene_flag is 0 for a trip scene and 1 otherwise, so the result reads
            // {"scene_flag":0} or {"scene_flag":1}; if put throws, the exception is dropped and
            // the empty object {} is returned.
            jsonObject.put("scene_flag", AudioRecordManager.instance.isTripScene() ? 0 : 1);
        } catch (Exception ignore) {
        }
        return jsonObject.toString();
    }

    @Override
    public AudioRecorderService.Logger getLogger() {
        // Same double-checked creation as the time-zone offset; the AudioLogger it builds looks up
        // the manager's logger on each call rather than holding it.
        if (logger == null) {
            synchronized (AudioRecorderImpl.class) {
                if (logger == null) {
                    logger = new AudioLogger();
                }
            }
        }
        return logger;
    }

    @Override
    public String getCacheName() {
        return AudioRecordManager
                .instance
                .getConfig()
                .getCacheName();
    }

    @Override
    public UploadClient getUploader() {
        if (uploadClient == null) {
            synchronized (AudioRecorderImpl.class) {
                if (uploadClient == null) {
                    uploadClient = new AudioUploader();
                }
            }
        }
        return uploadClient;
    }

    @Override
    public String getSceneName() {
        // Fixed values: this scene name, uploads always enabled, type 1, no custom tag and test
        // mode off.
        return "record_in_trip";
    }

    @Override
    public boolean isUploadEnabled() {
        return true;
    }

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public String getCustomTag() {
        return null;
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    /**
     * Adapts the library's UploadClient to the manager's BizAudioUploader, looking the uploader up
     * on each upload, so a replaced uploader is used from the next call on.
     */
    private static class AudioUploader implements UploadClient {

        @Override
        public void upload(String filePath, Map<String, Object> params, final UploadCallback callback) {
            AudioRecordManager
                    .instance
                    .getAudioUploader()
                    .upload(filePath, params, new BizAudioUploader.Callback() {
                        @Override
                        public void onSuccess(BizAudioUploader.UploadResponse response) {
                            // errno, errmsg and retry are copied one by one into the library's
                            // UploadResponse before the caller's callback receives it.
                            UploadResponse uploadResponse = new UploadResponse();
                            uploadResponse.errno = response.getErrno();
                            uploadResponse.errmsg = response.getErrmsg();
                            uploadResponse.retry = response.getRetry();
                            callback.onSuccess(uploadResponse);
                        }

                        @Override
                        public void onFailure() {
                            callback.onFailure();
                        }
                    });
        }
    }

    /**
     * Sends info and error logging to the manager's logger; logError passes the throwable along
     * with the message.
     */
    private static class AudioLogger implements AudioRecorderService.Logger {

        @Override
        public void logInfo(String s) {
            AudioRecordManager
                    .instance
                    .getLogger()
                    .log(s);
        }

        @Override
        public void logError(String s, Throwable throwable) {
            AudioRecordManager
                    .instance
                    .getLogger()
                    .log(s, throwable);
        }
    }
}
