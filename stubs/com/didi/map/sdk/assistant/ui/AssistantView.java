package com.didi.map.sdk.assistant.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for the voice-assistant UI SDK's view: a frame holding the voice area. */
public class AssistantView extends FrameLayout {

    private final FrameLayout voiceViewParent;

    public AssistantView(Context context) {
        super(context);
        voiceViewParent = new FrameLayout(context);
        addView(voiceViewParent);
    }

    public ViewGroup getVoiceViewParent() {
        return voiceViewParent;
    }
}
