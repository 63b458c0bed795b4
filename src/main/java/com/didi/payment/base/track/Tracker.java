package com.didi.payment.base.track;

import java.util.Map;

/**
 * createEvent returns a builder so attributes can be added before sending.
 */
public interface Tracker {

    /**
     * @param eventKey 事件id
     * @param info     事件所带属性或值
     */
    void track(String eventKey, Map<String, Object> info);

    /**
     * @param eventKey 事件id
     * @return EventBuilder
     */
    EventBuilder createEvent(String eventKey);

    /**
     * @param eventKey 事件id
     * @return PendingEvent
     */
   PendingEvent createEvent(String eventKey, String pmn, String se);
}
