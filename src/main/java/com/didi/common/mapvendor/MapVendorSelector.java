/*
 * Chooses the map vendor for the host app from three inputs: the app's own package name, remote
 * toggles read through Apollo, and a vendor the caller proposes. selectVendor compares the package
 * name against fixed constants in order. It returns a fixed vendor, a toggle-driven one, or the
 * caller's didiMap when nothing matches. The other methods each read a single toggle, for map
 * type, a navigation feature parameter or a tile option, and keep no state between calls.
 */
package com.didi.common.mapvendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapVendorSelector {

    /**
     * Package names compared with the application package name; each is matched by an exact equals
     * check in selectVendor.
     */
    private static final String FRODO_PSG_PACKAGE = "com.huaxiaozhu.rider";
    private static final String DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DIDIGLOBAL_DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    private static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";

    private static final String PSG_SOFA_PACKAGE = "com.didichuxing.provider";

    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private final static String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";

    /**
     * Names of remote toggles looked up through Apollo.getToggle; renaming one here changes which
     * remote switch is read.
     */
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String PASSENGER_MAPTYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PSGER_NEW_MAPTYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";

    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String HWI_NAVI_FEATURE_TOGGLE = "didimap_android_hwi_navi_feature_toggle";
    private static final String HWI_NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String DIDI_NAME = "didi";
    private static final String TENCENT_NAME = "tencent";
    private static final String DIDIGLOBAL_NAME = "didiglobal";

    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    public static MapVendor selectVendor(MapVendor didiMap, Context context) {
        // A null context or null application context gives an empty name, which matches no branch
        // below, so didiMap is returned unchanged.
        String packgeName = context != null && context.getApplicationContext() != null ? context.getApplicationContext().getPackageName() : "";

        // For this package the caller's GOOGLE is kept, and any other value, DMAP_ONLY included,
        // becomes DIDI.
        if (packgeName.equals(FRODO_PSG_PACKAGE)) {
            if (didiMap == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (didiMap == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            } else {
                return MapVendor.DIDI;
            }

        } else if (packgeName.equals(DRIVER_PACKAGE)) {
            // Toggle on selects TENCENT and off selects DIDI; the caller's didiMap is ignored
            // here.
            IToggle mapTypeToggle = Apollo.getToggle(NEW_MAP_TYPE_TOGGLE);
            boolean isTencentOpen = mapTypeToggle.allow();

            if (isTencentOpen) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }

            //sofa
        } else if (PSG_SOFA_PACKAGE.equals(packgeName)) {

            // Toggle on forces DIDI; off keeps the caller's didiMap.
            IToggle mapTypeToggle = Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE);
            boolean isSofaDidiMapOpen = mapTypeToggle.allow();

            if (isSofaDidiMapOpen) {
                return MapVendor.DIDI;
            } else {
                return didiMap;
            }

        } else if (APP99_PAX_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (APP99_DRIVER_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;

        } else if (GSUI_TW_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packgeName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packgeName)) {
            return MapVendor.DIDI;

        } else if (MAPROUTER_DEMO_PACKAGE.equals(packgeName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_TW_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_JP_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_HK_PACKAGE.equals(packgeName)) {
            return MapVendor.DIDI;

        } else if (DIDIGLOBAL_DRIVER_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (DIDIGLOBAL_DRIVER_AU_PACKAGE.equals(packgeName)) {
            return MapVendor.GOOGLE;
        } else if (packgeName.indexOf(DIDIGLOBAL_NAME) > 0) {
            return MapVendor.GOOGLE;

        } else if (SHARETRACK_PACKAGE.equals(packgeName)) {
            return MapVendor.DIDI;
        } else {
            return didiMap;
        }
    }

    /**
     * Reads the map type toggle on each call; no result is cached.
     */
    public static boolean isMapTypeToggleOn() {
        IToggle mapTypeToggle = Apollo.getToggle(MAP_TYPE_TOGGLE);
        return mapTypeToggle.allow();
    }

    public static String getNaviFeature() {
        IToggle featureToggle = Apollo.getToggle(HWI_NAVI_FEATURE_TOGGLE);

        if (featureToggle.allow()) {
            // The parameter defaults to an empty string, so a toggle that is on but lacks the
            // NAVI_FEATURE parameter gives the same result as one that is off.
            return featureToggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";

    }

    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        // A null context returns false before any toggle lookup.
        if (context == null) {
            return false;
        }

        String packgeName = context != null && context.getApplicationContext() != null ? context.getApplicationContext().getPackageName() : "";

        if (packgeName.equals(FRODO_PSG_PACKAGE)) {
            // Only this package consults the tile toggle; every other package gets false.
            IToggle toggle = Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true);

            return toggle.allow();
        }

        return false;
    }

    /**
     * Returns true unconditionally and reads no toggle.
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }
}
