/*
 * Checks the audio recorder's upload path against a local HTTP server and the recorder's bit
 * flags. The server binds port 0 to get a free port and records each decoded query string. It
 * answers with a fixed JSON body that the test expects back as the UploadResponse.
 * AudioRecordManager is initialized with an HttpAudioUploader aimed at that server, so
 * recorder.upload has to go through the app's uploader and read the app's trip-scene setting. The
 * server is stopped in finally even if an assertion fails.
 */
package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.audiorecorder.AudioRecorder;
import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.audiorecorder.net.UploadClient;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderImpl;
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecorderFlags;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Test
    public void sdkReadsTheAppSettingsAndUploadsThroughTheAppUploader() throws Exception {
        // The handler runs on the server's thread, so the list must be safe for cross-thread
        // appends.
        List<String> queries = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", ex -> {
            // Decoding lets the assertions match the raw JSON in the extra parameter instead of
            // its percent-encoded form.
            queries.add(URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8"));
            // errno, errmsg and retry must come back unchanged in the parsed UploadResponse.
            byte[] body = "{\"errno\":0,\"errmsg\":\"ok\",\"retry\":2}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            AudioRecordManager.instance.init(context, new AudioRecordServiceConfig(context.getCacheDir(), 60, 16000,
                    new AudioRecordServiceConfig.AudioRecordBizManagers(new HttpAudioUploader(
                            "http://127.0.0.1:" + server.getAddress().getPort() + "/upload"))));
            File clip = File.createTempFile("clip", ".pcm");
            Files.write(clip.toPath(), new byte[]{1, 2, 3});
            AudioRecorder recorder = AudioRecorder.create(AudioRecorderImpl.MIXING_KEY);

            AudioRecordManager.instance.setTripScene(true);
            UploadResponse response = upload(recorder, clip);
            assertEquals(0, response.errno);
            assertEquals("ok", response.errmsg);
            assertEquals(2, response.retry);
            // In a trip scene the request carries scene_flag 0; the query is also the failure
            // message.
            assertTrue(queries.get(0), queries.get(0).contains("extra={\"scene_flag\":0}"));

            AudioRecordManager.instance.setTripScene(false);
            upload(recorder, clip);
            // Outside a trip scene the flag becomes 1; each upload adds one query, so index 1
            // belongs to the second call.
            assertTrue(queries.get(1), queries.get(1).contains("extra={\"scene_flag\":1}"));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Waits up to 10 s for the callback, which may come from another thread, by passing the
     * outcome through a queue. A failure puts a String, so the cast throws. A timeout returns
     * null, which fails at the caller's first field read.
     */
    private static UploadResponse upload(AudioRecorder recorder, File clip) throws InterruptedException {
        LinkedBlockingQueue<Object> result = new LinkedBlockingQueue<>();
        recorder.upload(clip, new UploadClient.UploadCallback() {
            @Override
            public void onSuccess(UploadResponse response) {
                result.add(response);
            }

            @Override
            public void onFailure() {
                result.add("failure");
            }
        });
        return (UploadResponse) result.poll(10, TimeUnit.SECONDS);
    }

    /**
     * Setting and clearing one flag leaves the others alone: after set 4, set 8, clear 4 and set
     * 2, only 8 and 2 remain, and 128 was never set.
     */
    @Test
    public void flagsSetClearAndTestEachBit() {
        RecorderFlags flags = new RecorderFlags();
        flags.setFlag4();
        flags.setFlag8();
        flags.clearFlag4();
        flags.setFlag2();
        assertFalse(flags.isFlag4());
        assertTrue(flags.isFlag8());
        assertTrue(flags.isFlag2());
        assertFalse(flags.isFlag128());
    }
}
