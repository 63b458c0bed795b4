/*
 * Implements the upload contract by sending the recorded file as the raw body of an HTTP POST,
 * with each param appended to the URL as an encoded query pair. upload starts a thread that calls
 * post, parses the reply as JSON and reports to the callback. A failure in sending, reading or
 * parsing is logged through AudioRecordManager's logger and becomes onFailure.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Posts the file to the upload URL on a background thread, the params in the query; the server
 * answers {"errno", "errmsg", "retry"}. Any I/O or parse error is a failure.
 */
public final class HttpAudioUploader implements BizAudioUploader {

    private final String url;

    public HttpAudioUploader(String url) {
        this.url = url;
    }

    @Override
    public void upload(final String filePath, final Map<String, Object> params, final Callback callback) {
        // Starts one new thread per call; both callbacks run on that thread, not on the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject json;
                try {
                    json = new JSONObject(post(filePath, params));
                } catch (Exception e) {
                    AudioRecordManager.instance.getLogger().log("audio upload failed", e);
                    callback.onFailure();
                    return;
                }
                // Called outside the try, so an exception thrown by the callback itself does not
                // turn into onFailure.
                callback.onSuccess(new UploadResponse() {
                    @Override
                    public int getErrno() {
                        // A missing errno reads as -1; a missing errmsg reads as an empty string
                        // and a missing retry as 0, by org.json's opt defaults.
                        return json.optInt("errno", -1);
                    }

                    @Override
                    public String getErrmsg() {
                        return json.optString("errmsg");
                    }

                    @Override
                    public int getRetry() {
                        return json.optInt("retry");
                    }
                });
            }
        }, "audio-upload").start();
    }

    private String post(String filePath, Map<String, Object> params) throws Exception {
        StringBuilder target = new StringBuilder(url);
        // Uses & when the URL already has a query. Example: url "/u?a=1" and params {k: "v w"}
        // give "/u?a=1&k=v+w", since URLEncoder turns a space into +.
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, Object> e : params.entrySet()) {
            target.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            sep = '&';
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target.toString()).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                // The whole file is read into memory before it is written to the connection.
                out.write(Files.readAllBytes(Paths.get(filePath)));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // For an HTTP status of 400 or more getInputStream throws, which upload reports as
            // onFailure.
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
