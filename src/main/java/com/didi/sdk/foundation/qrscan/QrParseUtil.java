package com.didi.sdk.foundation.qrscan;

import android.net.Uri;

import com.didi.sdk.foundation.qrscan.camera3.preview.Preview;

/**
 * Classifies a scanned text. A web link (http or https with a host), the form of the charging
 * pile codes the scanner is opened for, is recognised: the scan ends. Any other text is not: the
 * scanner goes on after a pause, so the same code is not read again at once.
 */
public class QrParseUtil {

    static final int RESULT_FAILED = 1;
    static final int RESULT_RECOGNISED = 2;
    static final long RESCAN_DELAY_MS = 1500L;

    private final Preview preview;

    public QrParseUtil(Preview preview) {
        this.preview = preview;
    }

    /** {@code source} is where the text came from (0: the camera or a picked image). */
    public void parse(CaptureExtendActivity activity, String text, int source) {
        if (isLink(text)) {
            preview.stop();
            activity.handleParseResult(RESULT_RECOGNISED);
        } else {
            activity.handleParseResult(RESULT_FAILED);
            activity.restartPreviewAfterDelay(RESCAN_DELAY_MS);
        }
    }

    private static boolean isLink(String text) {
        Uri uri = Uri.parse(text.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }
}
