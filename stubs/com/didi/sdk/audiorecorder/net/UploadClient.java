package com.didi.sdk.audiorecorder.net;

import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.Map;

/** Stand-in for the trip-recording SDK: the uploader the host app supplies. */
public interface UploadClient {

    void upload(String filePath, Map<String, Object> params, UploadCallback callback);

    interface UploadCallback {
        void onSuccess(UploadResponse response);

        void onFailure();
    }
}
