/*
 * Wraps one SharedPreferences file as a key-value store: reads come from the preferences directly,
 * and each putString opens its own editor, so every write is saved on its own in the way chosen at
 * construction.
 */
package com.didi.sdk.foundation.storage.core.impl;

import android.content.SharedPreferences;

import com.didi.sdk.business.api.StorageApi;

/** A namespace's store over its preferences file; async writes apply, others commit. */
class PreferencesStore implements StorageApi.StoreHandle {

    private final SharedPreferences preferences;
    private final boolean async;

    PreferencesStore(SharedPreferences preferences, boolean async) {
        this.preferences = preferences;
        this.async = async;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void putString(String key, String value) {
        save(preferences.edit().putString(key, value));
    }

    private void save(SharedPreferences.Editor editor) {
        if (async) {
            editor.apply();
        } else {
            // commit writes to disk before returning.
            editor.commit();
        }
    }
}
