package com.didi.sdk.business.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Plays voice data; the implementation is found through the service loader. */
public interface TTServiceProvider {

    /** Returns the id of the new play task. */
    int playTts(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    void cancelTask(int taskId);

    /** The priority of a voice. */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    @interface Priority {
    }

    /** Handed in with each voice to play. */
    interface Listener {
    }
}
