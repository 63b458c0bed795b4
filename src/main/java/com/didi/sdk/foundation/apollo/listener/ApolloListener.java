package com.didi.sdk.foundation.apollo.listener;

import com.didichuxing.apollo.sdk.Apollo;

/** Hands the toggle SDK's change notices on to the caller's listener, if any. */
public class ApolloListener implements Apollo.OnToggleStateChangeListener {

    private final Apollo.OnToggleStateChangeListener listener;

    public ApolloListener(Apollo.OnToggleStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStateChanged() {
        if (listener != null) {
            listener.onStateChanged();
        }
    }
}
