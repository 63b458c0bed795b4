package com.didi.sdk.business.api;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;

import java.util.Collections;
import java.util.Map;

/** What the toggle service starts with. */
public class ApolloInitParams {

    private final Context context;
    private Apollo.Logger logger;
    private Map<String, String> globalAttributes = Collections.emptyMap();
    private int cacheStrategy;
    private Object cacheParam;
    private Apollo.OnToggleStateChangeListener listener;

    public ApolloInitParams(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Apollo.Logger getLogger() {
        return logger;
    }

    public ApolloInitParams setLogger(Apollo.Logger logger) {
        this.logger = logger;
        return this;
    }

    public Map<String, String> getGlobalAttributes() {
        return globalAttributes;
    }

    public ApolloInitParams setGlobalAttributes(Map<String, String> globalAttributes) {
        this.globalAttributes = globalAttributes;
        return this;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public Object getCacheParam() {
        return cacheParam;
    }

    public ApolloInitParams setCacheStrategy(int cacheStrategy, Object cacheParam) {
        this.cacheStrategy = cacheStrategy;
        this.cacheParam = cacheParam;
        return this;
    }

    public Apollo.OnToggleStateChangeListener getListener() {
        return listener;
    }

    public ApolloInitParams setListener(Apollo.OnToggleStateChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
