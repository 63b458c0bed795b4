package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public interface TransferListener {


    /**
     * on transfer started
     */
    void onStart();

    /**
     * on transfer stopped
     */
    void onStop();

    /**
     * @param type from type
     */
    void onStateChange(int type);


    /**
     * The event type and the detail map arrive together for a single event.
     */
    void onEventDetail(int type, Map<String, String> eventDetailMap);
}
