package com.didi.onehybrid.container;

import android.app.Activity;

/** Stand-in for the hybrid web container: the screen that hosts the web page and its modules. */
public interface HybridableContainer {
    Activity getActivity();
}
