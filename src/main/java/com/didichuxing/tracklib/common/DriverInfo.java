/*
 * Captures the driver's identity and location context from a tracker context, and keeps country
 * and coordinate in shared preferences so that a later run can tell whether they changed. init
 * copies the values once. save writes encoded copies under keys hashed from the driver ID, and the
 * isXUnchanged methods read those entries back and compare them with the in-memory values. init
 * has to run before save or the checks, because the storage keys are built from driverId.
 */
package com.didichuxing.tracklib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerParams;
import com.didichuxing.tracklib.util.CipherUtils;
import com.didichuxing.tracklib.util.PrefsHelper;
import com.kuaidadi.dss.codec.StringCodec;

public class DriverInfo {
    private String token = null;
    private String driverId = null;
    /**
     * Stays -1 until init reads a biz type from a non-null context.
     */
    private int bizType = -1;
    private String country;
    private int dataSourceType;
    private String coordinate;
    /**
     * Stays empty unless init sees the hitchhiking case; getDriverKey prepends it to the driver
     * ID.
     */
    private String prefix = "";
    private String extra;

    public void init(ITrackerContext context) {
        init(context, null);
    }

    /**
     * A null context leaves earlier values in place, and country and coordinate also keep their
     * earlier values when the context returns null for them; params supplies only extra.
     */
    public void init(ITrackerContext context, TrackerParams params) {
        if (context != null) {
            token = context.getToken();
            driverId = context.getDriverId();
            bizType = context.getBizType();
            dataSourceType = context.getDataSourceType();
            Country country = context.getCountry();
            if (country != null) {
                this.country = country.getValue();
            }
            GPSCoordinate coordinate = context.getGPSCoordinate();
            if (coordinate != null) {
                this.coordinate = coordinate.getValue();
            }
            // Both conditions are required; with the hitchhiking source and biz type 259 the
            // prefix becomes "C", so driver 123 gets the key C123.
            if (context.getAppSource() == AppSource.DIDI_HITCHHIKING
                    && bizType == Constants.BizTypes.BIZ_TYPE_HITCHHIKING) {
                prefix = "C";
            }
        }
        if (params != null) {
            extra = params.getExtra();
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * With no prefix, returns driverId as is, which may be null; otherwise returns prefix plus ID.
     */
    public String getDriverKey() {
        if (TextUtils.isEmpty(prefix)) {
            return driverId;
        }
        return prefix + driverId;
    }

    public String getExtra() {
        return extra;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * Empty values are skipped, so a value stored earlier stays. Each key is the md5 of driverId
     * plus a constant, which gives every driver separate entries. apply writes asynchronously.
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = PrefsHelper.getEditor(context);
        if (!TextUtils.isEmpty(country)) {
            editor.putString(CipherUtils.md5(driverId + Constants.PREF_DRIVER_COUNTRY), StringCodec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            editor.putString(CipherUtils.md5(driverId + Constants.PREF_DRIVER_COORDINATE), StringCodec.encode(coordinate));
        }
        editor.apply();
    }

    private String loadCountry(Context context) {
        SharedPreferences preferences = PrefsHelper.getPrefs(context);
        // A missing entry gives null, which is then passed to decode.
        String result = preferences.getString(CipherUtils.md5(driverId + Constants.PREF_DRIVER_COUNTRY), null);
        return StringCodec.decode(result);
    }

    private String loadCoordinate(Context context) {
        SharedPreferences preferences = PrefsHelper.getPrefs(context);
        String result = preferences.getString(CipherUtils.md5(driverId + Constants.PREF_DRIVER_COORDINATE), null);
        return StringCodec.decode(result);
    }

    /**
     * TextUtils.equals counts two nulls as equal, so having no country in memory and none stored
     * reads as unchanged.
     */
    public boolean isCountryUnchanged(Context context) {
        return TextUtils.equals(country, loadCountry(context));
    }

    public boolean isCoordinateUnchanged(Context context) {
        return TextUtils.equals(coordinate, loadCoordinate(context));
    }
}
