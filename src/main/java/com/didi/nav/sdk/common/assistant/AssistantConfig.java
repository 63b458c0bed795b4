/*
 * Contract for reading and changing assistant settings. It covers status, mode, language, voice
 * and session keys, and feature checks. It also covers int flags and settings, which are read or
 * written with an Android Context.
 */
package com.didi.nav.sdk.common.assistant;

import android.content.Context;

public interface AssistantConfig {
    void reset();

    int getStatus();

    int getMode();

    void setMode(int mode);

    boolean isModeEnabled(int mode);

    String getLanguage();

    boolean isVoiceEnabled();

    String getVoiceKey();

    String getSessionKey();

    boolean isFeatureEnabled(int feature);

    int getIntFlag(Context context, boolean debugEnabled);

    int setIntFlag(Context context, boolean debugEnabled);

    int getIntSetting(Context context, String status);

    int setIntSetting(Context context, String status);
}
