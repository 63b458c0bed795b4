package com.didi.map.sdk.assistant;

/** Stand-in for the voice-assistant UI SDK's visibility listener (no member is called). */
public interface AssistantVisibilityListener {
}
