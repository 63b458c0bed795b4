/*
 * Checks that TransferManager relays start, state changes and event details to its listeners and
 * dispatched events to its event callbacks, and that removed receivers hear nothing more.
 */
package com.weltetor.loc.transfer.adapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TransferManagerTest {

    @Test
    public void callsReachTheRegisteredServiceAndComeBack() {
        List<String> heard = new ArrayList<>();
        TransferListener listener = new TransferListener() {
            public void onStart() { heard.add("start"); }
            public void onStop() { heard.add("stop"); }
            public void onStateChange(int type) { heard.add("state " + type); }
            public void onEventDetail(int type, Map<String, String> detail) { heard.add("detail " + type + detail); }
        };
        EventCallback callback = (id, params) -> heard.add("event " + id + params);
        TransferManager manager = TransferManager.getInstance();
        manager.addListener(listener);
        manager.addEventCallback(callback);
        manager.start();
        // STATE_RUNNING reaches listeners as state 2.
        manager.changeState(TransferManager.STATE_RUNNING);
        // notifyEvent goes to listeners as onEventDetail, while dispatchEvent goes to event
        // callbacks; each reaches only its own kind.
        manager.notifyEvent(7, Collections.singletonMap("k", "v"));
        manager.dispatchEvent(8, Collections.singletonMap("a", "b"));
        // With both removed, stop and a dispatch with null params add nothing to the list.
        manager.removeListener(listener);
        manager.removeEventCallback(callback);
        manager.stop();
        manager.dispatchEvent(9, null);
        assertEquals("[start, state 2, detail 7{k=v}, event 8{a=b}]", heard.toString());
    }
}
