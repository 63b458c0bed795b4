package com.didi.map.sdk.assistant.ui.loading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * Stand-in for the voice-assistant UI SDK's loading helper: show adds one progress indicator
 * (tagged {@link #TAG}) to the parent, hide removes it.
 */
public final class LoadingHelper {

    public static final String TAG = "assistant_loading";

    private LoadingHelper() {
    }

    public static void show(ViewGroup parent) {
        if (parent != null && parent.findViewWithTag(TAG) == null) {
            ProgressBar bar = new ProgressBar(parent.getContext());
            bar.setTag(TAG);
            parent.addView(bar);
        }
    }

    public static void hide(ViewGroup parent) {
        View bar = parent == null ? null : parent.findViewWithTag(TAG);
        if (bar != null) {
            parent.removeView(bar);
        }
    }
}
