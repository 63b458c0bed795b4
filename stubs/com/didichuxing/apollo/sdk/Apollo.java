/*
 * Serves toggles from a static in-memory map filled by setToggle; getToggle gives an unknown or
 * null name a new toggle that reads the given default (off unless asked) and has no parameters,
 * and start and each later setToggle call the listener. getParam converts a stored number to the
 * default's numeric type, gives text for a String default, and returns the default when the value
 * is missing or of another type.
 */
package com.didichuxing.apollo.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the remote toggle SDK. Toggles come from a local settings source that a run or a
 * test fills with {@link #setToggle}; nothing is fetched. An unknown toggle reads off (or the given
 * default) and its experiment gives every parameter's default; a toggle is never null.
 */
public final class Apollo {

    /** Told when the toggles change. */
    public interface OnToggleStateChangeListener {
        void onStateChanged();
    }

    /** Receives the SDK's log lines. */
    public interface Logger {
        void log(String msg);
    }

    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static volatile Context context;
    private static volatile Logger logger;
    private static volatile OnToggleStateChangeListener listener;
    private static volatile Map<String, String> globalAttributes = Collections.emptyMap();
    private static volatile int cacheStrategy;
    private static volatile Object cacheParam;
    private static volatile boolean started;

    private Apollo() {
    }

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void setLogger(Logger log) {
        logger = log;
    }

    public static void setGlobalAttributes(Map<String, String> attributes) {
        globalAttributes = attributes == null ? Collections.<String, String>emptyMap() : attributes;
    }

    public static void setCacheStrategy(int strategy, Object param) {
        cacheStrategy = strategy;
        cacheParam = param;
    }

    public static void setListener(OnToggleStateChangeListener l) {
        listener = l;
    }

    /** Starts serving the toggles: the listener hears that they are ready. */
    public static void start() {
        started = true;
        log("start with " + TOGGLES.size() + " toggles");
        notifyListener();
    }

    public static void stop() {
        started = false;
    }

    public static boolean isStarted() {
        return started;
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static IToggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(defaultAllow, Collections.<String, Object>emptyMap());
    }

    /** The local settings source: sets a toggle and its experiment parameters. */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        TOGGLES.put(name, new Toggle(allow, params == null ? Collections.<String, Object>emptyMap() : new HashMap<>(params)));
        if (started) {
            notifyListener();
        }
    }

    public static void clearToggles() {
        TOGGLES.clear();
    }

    private static void notifyListener() {
        OnToggleStateChangeListener l = listener;
        if (l != null) {
            l.onStateChanged();
        }
    }

    private static void log(String msg) {
        Logger l = logger;
        if (l != null) {
            l.log(msg);
        }
    }

    private static final class Toggle implements IToggle, IExperiment {
        private final boolean allow;
        private final Map<String, ?> params;

        Toggle(boolean allow, Map<String, ?> params) {
            this.allow = allow;
            this.params = params;
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T getParam(String key, T defaultValue) {
            Object value = params.get(key);
            if (value == null) {
                return defaultValue;
            }
            if (defaultValue instanceof Number && value instanceof Number) {
                Number number = (Number) value;
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(number.intValue());
                }
                if (defaultValue instanceof Float) {
                    return (T) Float.valueOf(number.floatValue());
                }
                if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(number.doubleValue());
                }
                if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(number.longValue());
                }
            }
            if (defaultValue instanceof String) {
                return (T) value.toString();
            }
            return defaultValue == null || defaultValue.getClass().isInstance(value) ? (T) value : defaultValue;
        }
    }
}
