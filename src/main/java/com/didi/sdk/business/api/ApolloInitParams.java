package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;

import java.util.Collections;
import java.util.Map;

/**
 * What the toggle service starts with: the app's context; no logger, no global attributes, the
 * default cache strategy and no listener.
 */
public class ApolloInitParams {

    private final Context context;

    public ApolloInitParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Apollo.Logger getLogger() {
        return null;
    }

    public Map<String, String> getGlobalAttributes() {
        return Collections.emptyMap();
    }

    public int getCacheStrategy() {
        return 0;
    }

    public Object getCacheParam() {
        return null;
    }

    public Apollo.OnToggleStateChangeListener getListener() {
        return null;
    }
}
