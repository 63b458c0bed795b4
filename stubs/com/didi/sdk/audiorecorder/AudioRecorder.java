package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.net.UploadClient;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Stand-in for the trip-recording SDK's recorder. It records no sound; it finds the host app's
 * {@link AudioRecorderService} by alias through the service loader and uploads a recorded file
 * with the settings that service gives, through the service's uploader.
 */
public final class AudioRecorder {

    private final AudioRecorderService service;

    private AudioRecorder(AudioRecorderService service) {
        this.service = service;
    }

    /** The recorder for the provider registered under the alias, or null if there is none. */
    public static AudioRecorder create(String alias) {
        for (AudioRecorderService s : ServiceLoader.load(AudioRecorderService.class, AudioRecorderService.class.getClassLoader())) {
            ServiceProvider sp = s.getClass().getAnnotation(ServiceProvider.class);
            if (sp != null && alias.equals(sp.alias())) {
                return new AudioRecorder(s);
            }
        }
        return null;
    }

    public void upload(File file, UploadClient.UploadCallback callback) {
        if (!service.isUploadEnabled()) {
            callback.onFailure();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", service.getToken());
        params.put("uid", service.getUserId());
        params.put("biz_key", service.getBizKey());
        params.put("app_id", service.getAppId());
        params.put("app_key", service.getAppKey());
        params.put("timestamp", service.getTimestamp());
        params.put("tz_offset", service.getTimeZoneOffset());
        params.put("scene", service.getSceneName());
        params.put("type", service.getType());
        params.put("sample_rate", service.getSampleRate());
        params.put("extra", service.getExtraJson());
        service.getLogger().logInfo("upload " + file.getName());
        service.getUploader().upload(file.getAbsolutePath(), params, callback);
    }
}
