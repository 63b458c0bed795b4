/*
 * Holds the screen's context and flash choice for Preview, which reads and writes the flash mode
 * through getFlashPref and setFlashPref; the choice survives recreation when the bundle filled by
 * saveInstanceState comes back to the constructor.
 */
package com.didi.sdk.foundation.qrscan.camera3;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;

import com.didi.sdk.foundation.qrscan.camera3.preview.ApplicationInterface;

/** The scanner screen's side of the preview: its context and the flash mode kept across restarts. */
public class MyApplicationInterface implements ApplicationInterface {

    private static final String KEY_FLASH = "qrscan_flash_mode";

    private Activity activity;
    private String flashPref = Camera.Parameters.FLASH_MODE_OFF;

    public MyApplicationInterface(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        if (savedInstanceState != null) {
            // A bundle without the key keeps the off default.
            flashPref = savedInstanceState.getString(KEY_FLASH, flashPref);
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public String getFlashPref() {
        return flashPref;
    }

    @Override
    public void setFlashPref(String flashMode) {
        flashPref = flashMode;
    }

    public void saveInstanceState(Bundle state) {
        state.putString(KEY_FLASH, flashPref);
    }

    public void onDestroy() {
        // After this, getContext returns null, and Preview then takes the display rotation as 0.
        activity = null;
    }
}
