/*
 * Forwards play and cancel to one provider loaded when the single instance is built; the task id
 * playTts returns is what cancelTask takes.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/** Voice playback through the registered {@link TTServiceProvider}. */
public final class TTService {

    private static final TTService INSTANCE = new TTService();

    /**
     * Loaded once and kept, so a provider registered later is not picked up.
     */
    private final TTServiceProvider provider = ServiceLoader.load(TTServiceProvider.class).get();

    private TTService() {
    }

    public static TTService getInstance() {
        return INSTANCE;
    }

    public int playTts(byte[] voiceData, @TTServiceProvider.Priority int priority,
                       TTServiceProvider.Listener listener, String msgId, String extInfo) {
        return provider.playTts(voiceData, priority, listener, msgId, extInfo);
    }

    public void cancelTask(int taskId) {
        provider.cancelTask(taskId);
    }
}
