package com.didi.sdk.business.core.broadorder.view.show;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.broadorder.BroadOrderCache;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/** Hosts the broad-order screen: the grab screen for a grab order, else the assign screen. */
public class BroadOrderActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        BroadOrder order = BroadOrderCache.getInstance().getCacheState().getOrder();
        Fragment fragment = order != null && order.getOrderType() == BroadOrder.TYPE_GRAB
                ? new BroadGrabOrderShowFragment() : new BroadAssignOrderShowFragment();
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commitNow();
    }
}
