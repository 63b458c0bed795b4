/*
 * Tracker that builds EventBuilder events; track copies a map into a new builder and sends at
 * once.
 */
package com.didi.payment.base.track;

import android.text.TextUtils;

import java.util.Map;

class OmegaTracker implements Tracker {

    private static final String TAG = "PayOmegaTracker";

    @Override
    public void track(String eventId, Map<String, Object> params) {
        // Empty ids and null maps send nothing, but an empty map still sends.
        if (TextUtils.isEmpty(eventId)) return;
        if (params == null) return;
        createEvent(eventId).putAll(params).send();
    }

    @Override
    public PendingEvent createEvent(String eventId, String pmn, String se) {
        return new PendingEvent(eventId, pmn, se);
    }

    @Override
    public EventBuilder createEvent(String eventId) {
        return new EventBuilder(eventId);
    }
}
