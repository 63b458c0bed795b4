/*
 * Static broadcast of home-card refresh requests. Refresher keeps a static list of listeners, and
 * refresh(code) calls each one on the caller's thread with the same code. Listeners stay
 * registered until removed, since the static list holds them.
 */
package com.didi.sdk.business.core.home;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class HomeCardHelper {

    private HomeCardHelper() {
    }

    /** Asks the home cards to reload; each card listens here. */
    public static final class Refresher {

        public interface Listener {
            void onRefresh(int code);
        }

        /**
         * Copy-on-write lets a listener remove itself inside onRefresh. The change takes effect
         * from the next refresh.
         */
        private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

        private Refresher() {
        }

        public static void addListener(Listener listener) {
            LISTENERS.add(listener);
        }

        public static void removeListener(Listener listener) {
            LISTENERS.remove(listener);
        }

        public static void refresh(int code) {
            for (Listener listener : LISTENERS) {
                listener.onRefresh(code);
            }
        }
    }
}
