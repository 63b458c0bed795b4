/*
 * Reads the common request parameters from the provider held by CommonParamsHolder; each call asks
 * the provider again, so getPublicParam rebuilds the whole map and returns null for an absent key.
 */
package com.kf.universal.base.utils;

import android.content.Context;

import com.kf.universal.base.registry.CommonParamsHolder;

import java.util.HashMap;

/** The public request parameters that the host registered (ParamsManager). */
public class ParamUtils {

    public static HashMap<String, Object> getPublicParams(Context context) {
        return CommonParamsHolder.getCommonParams().getParams(context);
    }

    public static Object getPublicParam(Context context, String key) {
        return getPublicParams(context).get(key);
    }
}
