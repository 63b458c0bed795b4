package com.didi.sdk.voice;

import com.didi.sdk.business.api.TTServiceProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the device's voice player behind TTService: plays no sound; it keeps each voice it
 * is asked to play under a new task id until that task is cancelled, so a run can read them back.
 */
public class VoicePlayerService implements TTServiceProvider {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, String> PLAYING = new ConcurrentHashMap<>();

    @Override
    public int playTts(byte[] voiceData, int priority, Listener listener, String msgId, String extInfo) {
        int taskId = NEXT_ID.getAndIncrement();
        PLAYING.put(taskId, msgId);
        return taskId;
    }

    @Override
    public void cancelTask(int taskId) {
        PLAYING.remove(taskId);
    }

    /** The message id of each task still playing, by task id. */
    public static Map<Integer, String> getPlaying() {
        return PLAYING;
    }
}
