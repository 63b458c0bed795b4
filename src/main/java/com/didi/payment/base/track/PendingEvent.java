package com.didi.payment.base.track;

/** An event builder preset with the pay method name (pmn) and the scene (se). */
public class PendingEvent extends EventBuilder {

    PendingEvent(String eventId, String pmn, String se) {
        super(eventId);
        withPmn(pmn);
        withSe(se);
    }
}
