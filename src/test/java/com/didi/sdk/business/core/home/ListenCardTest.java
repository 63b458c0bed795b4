/*
 * Checks how the listen-assistant home card reacts to network callbacks and the online state. It
 * also checks the floating-window permission callback. Each refresh request goes through
 * HomeCardHelper.Refresher to a listener that records its code. The listener is registered before
 * each test, and removed after it together with a reset to offline, so neither leaks into later
 * tests.
 */
package com.didi.sdk.business.core.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.home.component.widgets.listen.HomeV2ListenAssistantCardView;
import com.didi.sdk.business.core.home.component.widgets.listen.SuspendedWindowPermissionCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenCardTest {

    private final List<Integer> refreshes = new ArrayList<>();
    /**
     * The method reference adds each refresh code to refreshes; it is kept in a field so the same
     * instance can be removed in reset.
     */
    private final HomeCardHelper.Refresher.Listener listener = refreshes::add;

    @Before
    public void listen() {
        HomeCardHelper.Refresher.addListener(listener);
    }

    @After
    public void reset() {
        HomeCardHelper.Refresher.removeListener(listener);
        OnlineStateBusinessService.getInstance().setOnline(false);
    }

    @Test
    public void networkChangesWhileOnline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeV2ListenAssistantCardView card = new HomeV2ListenAssistantCardView(activity);
        activity.setContentView(card);
        // Idling lets the card finish attaching, which is when the network callback checked below
        // becomes registered.
        shadowOf(Looper.getMainLooper()).idle();
        View top = card.findViewById(R.id.listen_assistant_top_view);
        View normal = card.findViewById(R.id.listen_card_normal);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Takes the callback the card registered with ConnectivityManager, so the test can fire
        // network events by hand.
        ConnectivityManager.NetworkCallback network = shadowOf(cm).getNetworkCallbacks().iterator().next();

        // A null network is passed; while offline, a network coming back changes no view and asks
        // for no refresh.
        network.onAvailable(null); // offline: nothing
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, top.getVisibility());
        assertTrue(refreshes.isEmpty());

        OnlineStateBusinessService.getInstance().setOnline(true);
        card.setListenShowing(true);
        // Losing the network while online clears the listen state and hides the top view at once,
        // with no idling.
        network.onLost(null);
        assertFalse(card.isListenShowing());
        assertEquals(View.GONE, top.getVisibility());

        // Both views are shown again, so the hidden states asserted below come from onAvailable
        // alone.
        top.setVisibility(View.VISIBLE);
        normal.setVisibility(View.VISIBLE);
        // Network back while online hides both views and asks for exactly one refresh with code
        // 32. This happens only after the looper runs, so the work is posted.
        network.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, normal.getVisibility());
        assertEquals(List.of(32), refreshes);
    }

    @Test
    public void floatingWindowPermission() {
        // A denial only shows a toast and requests no refresh. A grant shows a toast and asks for
        // one refresh with code 32.
        SuspendedWindowPermissionCallback callback = new SuspendedWindowPermissionCallback();
        callback.onDenied(null);
        assertEquals("Auto grab needs the floating window permission", ShadowToast.getTextOfLatestToast());
        assertTrue(refreshes.isEmpty());
        callback.onGranted(null);
        assertEquals("Floating window allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(32), refreshes);
    }
}
