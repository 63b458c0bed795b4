package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Intent;

/** Opens in-app routes: a VIEW intent for this app, its route in the data URI. */
public final class Navigator {

    private static final Navigator INSTANCE = new Navigator();

    private Navigator() {
    }

    public static Navigator getInstance() {
        return INSTANCE;
    }

    public Intent newIntent(Activity activity) {
        return new Intent(Intent.ACTION_VIEW).setPackage(AppInfoService.getInstance().getPackageName());
    }

    public void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
