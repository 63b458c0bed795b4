package com.didichuxing.pkg.download.http;

/** An HTTP client the host may hand to the offline-package downloader. */
public interface IHttpAdapter {
}
