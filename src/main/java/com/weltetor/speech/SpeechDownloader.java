/*
 * Thin wrapper that records a download request and hands it to the shared Downloader, saving the
 * file under the given directory and name.
 */
package com.weltetor.speech;

import android.content.Context;

import com.weltetor.speech.download.DownloadCallback;
import com.weltetor.speech.download.Downloader;

import java.io.File;

public class SpeechDownloader {

    private final String logTag = "SpeechDownload--->";

    private Context appContext;

    private String url;

    private String directory;

    private String resourceKey;

    private String fileName;

    private DownloadCallback callback;

    public SpeechDownloader(Context context) {

        // Keeping the application context instead of the caller's avoids holding onto a
        // shorter-lived Activity.
        appContext = context.getApplicationContext();

    }

    public void download(String url, String name, String dir, String key, DownloadCallback callback) {
        this.callback = callback;
        this.url = url;
        this.directory = dir;
        this.resourceKey = key;
        this.fileName = name;
        // Any Throwable from getting or running the Downloader is printed and swallowed, so this
        // method does not report that failure to the callback.
        try {
            Downloader downloader = Downloader.getInstance(appContext);
            downloader.download(url, new File(dir), name, callback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
