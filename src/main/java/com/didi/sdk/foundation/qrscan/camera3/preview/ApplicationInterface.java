package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;

/** What the camera preview asks of the screen that holds it. */
public interface ApplicationInterface {
    Context getContext();

    /** The flash mode kept for the screen ("off" when none was chosen). */
    String getFlashPref();

    void setFlashPref(String flashMode);
}
