package com.didi.casper.render;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the card render engine (the dynamic-card SDK): instead of running the card's
 * template it shows each field of the card JSON as a line of text. Only the "hummer" engine is
 * known; any other engine name renders nothing (null). The card talks to its page through the
 * bridge it was given, and receives the page's events.
 */
public final class CardRenderEngine {

    public interface Callback {
        void onResult(Map<String, Object> result);
    }

    public interface Bridge {
        void call(String name, Map<String, Object> params, Callback callback);
    }

    private CardRenderEngine() {
    }

    public static CardView render(Context context, JSONObject card, Bridge bridge) {
        if (!"hummer".equalsIgnoreCase(card.optString("engine_name"))) {
            return null;
        }
        return new CardView(context, card, bridge);
    }

    /** A rendered card. */
    public static final class CardView extends LinearLayout {

        private final Bridge bridge;
        private final List<String> events = new ArrayList<>();

        CardView(Context context, JSONObject card, Bridge bridge) {
            super(context);
            this.bridge = bridge;
            setOrientation(VERTICAL);
            for (Iterator<String> keys = card.keys(); keys.hasNext(); ) {
                String key = keys.next();
                TextView line = new TextView(context);
                line.setText(key + ": " + card.opt(key));
                addView(line);
            }
        }

        /** The card calls a native bridge of its page. */
        public void callBridge(String name, Map<String, Object> params, Callback callback) {
            bridge.call(name, params, callback);
        }

        /** The page sends the card an event. */
        public void onEvent(String name, Map<String, Object> params) {
            events.add(name);
        }

        /** The events the card received, oldest first. */
        public List<String> getEvents() {
            return new ArrayList<>(events);
        }
    }
}
