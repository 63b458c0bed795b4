package com.didi.sdk.business.api;

import android.content.SharedPreferences;

/** Where the stores keep their keys: one preferences file per namespace. */
public interface Storage {
    SharedPreferences getSharedPreferences(String namespace, boolean multiProcess);
}
