/*
 * Process-wide fan-out of broad-order results. The singleton keeps a list of ResultListener
 * objects. Each onStriveResult or onRefuseResult call logs the order id, then calls every listener
 * on the calling thread, in the order they were added. The copy-on-write list lets a listener add
 * or remove listeners, itself included, during a dispatch; such changes take effect from the next
 * call.
 */
package com.didi.sdk.business.core.broadorder.view.helper;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the screens' grab and refuse results to the registered result listeners. */
public final class BroadOrderEventManager {

    /** Told of each result a broad-order screen ends with. */
    public interface ResultListener {
        void onStriveResult(String id, BroadOrderStriveResult result);

        void onRefuseResult(String id, BroadOrderRefuseResponse response);
    }

    private static final BroadOrderEventManager INSTANCE = new BroadOrderEventManager();

    /**
     * Duplicates are allowed. A listener added twice is called twice, and one removeListener call
     * drops only its first copy.
     */
    private final List<ResultListener> listeners = new CopyOnWriteArrayList<>();

    private BroadOrderEventManager() {
    }

    public static BroadOrderEventManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ResultListener listener) {
        listeners.remove(listener);
    }

    public void onStriveResult(String id, BroadOrderStriveResult result) {
        BusinessLogger.getInstance().info("BroadOrderEventManager", "strive result of " + id);
        // Iterates a snapshot of the list. A listener that throws keeps the later ones from being
        // called.
        for (ResultListener listener : listeners) {
            listener.onStriveResult(id, result);
        }
    }

    public void onRefuseResult(String id, BroadOrderRefuseResponse response) {
        BusinessLogger.getInstance().info("BroadOrderEventManager", "refuse result of " + id);
        for (ResultListener listener : listeners) {
            listener.onRefuseResult(id, response);
        }
    }
}
