/*
 * Chooses which broad-order fragment fills the content area. A grab-type order gets the grab
 * screen; anything else, null included, gets the assign screen. The activity observes the order
 * LiveData of the activity-scoped BroadOrderViewModel and, on a fresh start, shows the cached
 * order at once.
 */
package com.didi.sdk.business.core.broadorder.view.show;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.didi.sdk.business.core.broadorder.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel;

/**
 * Hosts the broad-order screen: the grab screen for a grab order, else the assign screen; a new
 * order of the other type swaps the screen.
 */
public class BroadOrderActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observing first lets later orders swap the fragment. LiveData also delivers any current
        // value to the new observer once the activity starts.
        new ViewModelProvider(this).get(BroadOrderViewModel.class).getOrderLiveData().observe(this, this::show);
        // After recreation, the fragment manager restores the shown fragment and the observer
        // delivers the kept order, so the cache is not read again.
        if (savedInstanceState != null) {
            return;
        }
        show(BroadOrderCache.getInstance().getCacheState().getOrder());
    }

    private void show(BroadOrder order) {
        boolean grab = order != null && order.getOrderType() == BroadOrder.TYPE_GRAB;
        Fragment shown = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // If the same kind of screen is already shown, it is kept along with its state. Example: a
        // grab screen receiving a new grab order returns here, while an assign screen receiving a
        // grab order is replaced.
        if (shown != null && (shown instanceof BroadGrabOrderShowFragment) == grab) {
            return;
        }
        // commitNow applies the change at once, so the next show call finds the new fragment by
        // id.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, grab ? new BroadGrabOrderShowFragment() : new BroadAssignOrderShowFragment())
                .commitNow();
    }
}
