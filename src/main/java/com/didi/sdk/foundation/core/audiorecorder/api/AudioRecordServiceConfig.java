/*
 * An immutable bundle of the recorder's settings plus the uploader holder, built once and handed
 * to AudioRecordManager.init. Two getters compute instead of storing: getTimestamp reads the clock
 * and getToken asks the sign-in service on each call, so their values can change between calls.
 * The nested types define the upload contract that HttpAudioUploader implements.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import com.didi.sdk.business.api.AccountService;

import java.io.File;
import java.util.Map;

/** The trip recorder's settings and the business parts it works with. */
public final class AudioRecordServiceConfig {

    private final File cacheDir;
    private final int maxDuration;
    private final int sampleRate;
    private final AudioRecordBizManagers bizManagers;

    /** maxDuration in seconds, sampleRate in Hz. */
    public AudioRecordServiceConfig(File cacheDir, int maxDuration, int sampleRate, AudioRecordBizManagers bizManagers) {
        this.cacheDir = cacheDir;
        this.maxDuration = maxDuration;
        this.sampleRate = sampleRate;
        this.bizManagers = bizManagers;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getCacheName() {
        // Returns the last path element only; a cacheDir of "cache/audio_record" gives
        // "audio_record".
        return cacheDir.getName();
    }

    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** The signed-in driver's token ("" when signed out). */
    public String getToken() {
        return AccountService.getInstance().getToken();
    }

    public AudioRecordBizManagers getBizManagers() {
        return bizManagers;
    }

    public static final class AudioRecordBizManagers {

        /**
         * One uploader per holder; AudioRecordManager.getAudioUploader reads it from here.
         */
        private final BizAudioUploader uploader;

        public AudioRecordBizManagers(BizAudioUploader uploader) {
            this.uploader = uploader;
        }

        public BizAudioUploader getUploader() {
            return uploader;
        }

        /** Uploads a recorded file for the business. */
        public interface BizAudioUploader {

            void upload(String filePath, Map<String, Object> params, Callback callback);

            interface Callback {
                /**
                 * HttpAudioUploader calls this for any reply that parses as JSON, so errno still
                 * has to be checked.
                 */
                void onSuccess(UploadResponse response);

                void onFailure();
            }

            interface UploadResponse {
                int getErrno();

                String getErrmsg();

                int getRetry();
            }
        }
    }
}
