package com.didi.map.sdk.assistant.ui;

/** Stand-in for the voice-assistant UI SDK's view controller; only its listener type is used. */
public class AssistantViewController {

    /** Told of the assistant view's state. */
    public interface ViewListener {
        void onShow(AssistantView view);

        void onHeightChanged(AssistantView view, int height);

        void onLoadingStart(AssistantView view);

        void onLoadingEnd(AssistantView view);
    }
}
