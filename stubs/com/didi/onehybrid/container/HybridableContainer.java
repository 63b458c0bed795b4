package com.didi.onehybrid.container;

import android.app.Activity;

import com.didi.onehybrid.BaseHybridModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hybrid web container: the screen that hosts the web page and its modules.
 * {@link #MODULES} keeps the module classes the app registers, by the name a page calls them under.
 */
public interface HybridableContainer {
    Map<String, Class<? extends BaseHybridModule>> MODULES = new HashMap<>();

    Activity getActivity();
}
