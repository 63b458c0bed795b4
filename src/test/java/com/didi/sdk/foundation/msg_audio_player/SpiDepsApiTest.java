/*
 * Checks that SpiDepsApi plays TTS through VoicePlayerService and cancels it again by task id. The
 * returned id maps to the message id "m1" until cancelled. The driver URL it hands out is the same
 * resolved driver API URL that HomeParams holds.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.sdk.voice.VoicePlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpiDepsApiTest {

    @Test
    public void playsCancelsAndGivesTheDriverUrl() {
        int id = SpiDepsApi.playTtsFromTrip(new byte[]{1}, 0, new TTServiceProvider.Listener() { }, "m1", null);
        assertEquals("m1", VoicePlayerService.getPlaying().get(id));
        SpiDepsApi.cancelTtsTask(id);
        assertFalse(VoicePlayerService.getPlaying().containsKey(id));
        assertEquals("https://api.platform.example/biz-api/v1/driver/", SpiDepsApi.getApiV1DriverUrl());
    }
}
