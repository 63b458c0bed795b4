package com.didichuxing.pkg.download.log;

/** The log the host hands to the offline-package downloader. */
public interface Logger {
}
