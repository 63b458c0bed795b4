/*
 * Supplies the pay module's common parameters: on each call, a fresh map of appid from
 * ConfigCenter and appversion from the installed package, and the token read from AccountService.
 */
package com.peltelin.driver.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.didi.sdk.business.api.AccountService;
import com.kf.universal.base.params.provider.CommonParamsProvider;

import java.util.HashMap;

/**
 * The public request parameters the app hands to the pay module (ParamsManager): the signed-in
 * token, the app's id and its version.
 */
public class PayCommonParams implements CommonParamsProvider {

    @Override
    public HashMap<String, Object> getParams(Context context) {
        // A new map on every call, so a caller that edits it leaves later calls unaffected.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", ConfigCenter.getAppId());
        params.put("appversion", versionName(context));
        return params;
    }

    @Override
    public String getToken(Context context) {
        return AccountService.getInstance().getToken();
    }

    private static String versionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // A package may carry no versionName; both that null and a failed lookup become the
            // empty string, so appversion is never null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
