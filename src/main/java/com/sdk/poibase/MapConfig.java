/*
 * Holds process-wide static map settings: a debug flag fixed at false in the static block, an
 * enabled switch read and written through isEnabled and setEnabled, version strings, a default map
 * type and error code constants.
 */
package com.sdk.poibase;

/**
 * 地图配置类，存储地图版本、开关等基础配置
 */
public class MapConfig {
    // 调试模式开关
    public static final boolean DEBUG_MODE;
    private static boolean enabled = false;

    static {
        DEBUG_MODE = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        MapConfig.enabled = enabled;
    }

    // 最新版本号
    public static final String VERSION_LATEST = "1.0.2";
    //前版本号
    public static final String VERSION_PREVIOUS = "1.0.1";

    //默认底图
    public final static String DEFAULT_MAP_TYPE = "map_default";

    public class ErrorCode {
        public static final int CODE_310 = 310;
        public static final int CODE_362 = 362;
        public static final int CODE_666 = 666;
    }
}
