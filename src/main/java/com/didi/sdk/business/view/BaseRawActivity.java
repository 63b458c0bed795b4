package com.didi.sdk.business.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.PermissionManager;

/** The plain base of the app's screens: while resumed it is the screen that asks for permissions. */
public class BaseRawActivity extends Activity {

    /** Views of the screen's own layout: its callers look up ids that the layout holds. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionManager.getInstance().setActivity(this);
    }

    @Override
    protected void onPause() {
        if (PermissionManager.getInstance().getActivity() == this) {
            PermissionManager.getInstance().setActivity(null);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
