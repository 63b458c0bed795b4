/*
 * Gathers shared constants: an SDK version tag, preference file and key names, device-ID storage
 * names, keys of remote configuration toggles, and groups of integer codes in nested interfaces.
 * The nested interface fields are implicitly public, static and final. Code elsewhere compares
 * against them by name rather than repeating literals.
 */
package com.didichuxing.tracklib.common;

public class Constants {



    /**
     * SDK版本号
     */
    public static final String SDK_VERSION = "CJ-1.0.0";

    /**
     * SP文件名
     */
    public static final String PREF_DRIVER_INFO = "SP_DRIVER_INFO";
    /**
     * Preference file or key names; DriverInfo appends PREF_DRIVER_COUNTRY or
     * PREF_DRIVER_COORDINATE to the driver ID and hashes the result with md5 to form a stored key.
     */
    public static final String PREF_EVENT_BACKGROUND = "SP_EVENT_BACKGROUND";
    public static final String PREF_EVENT_PHONE = "SP_EVENT_PHONE";
    public static final String PREF_CALL_RECORD = "SP_CALL_RECORD";
    public static final String PREF_DRIVER_NAME = "SP_DRIVER_NAME";
    public static final String PREF_DRIVER_COORDINATE = "SP_KEY_DRIVER_COORDINATE";
    public static final String PREF_DRIVER_COUNTRY = "SP_KEY_DRIVER_COUNTRY";
    public static final String PREF_LAST_WARN_CITY = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String PREF_WARN_DATA_VERSION = "SP_KEY_WARN_DATA_VERSION";
    public static final String PREF_WARN_DATA = "SP_KEY_WARN_DATA";

    /**
     * 设备ID Key
     */
    public static final String DEVICE_ID_KEY = "device_id";

    /**
     * Content Provider 提供的ID字段名
     */
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";

    /**
     * Each name here only restates its own value, so the meaning of a code comes from where it is
     * compared, not from the name.
     */
    public interface ResultCodes {
        int CODE_MINUS_200 = -200;
        int CODE_MINUS_100 = -100;
        int CODE_ZERO = 0;
        int VALUE_200 = 200;
        int SCORE_MAX = 100;
    }

    /**
     * TrackSwitches treats a configuration field as on only when it equals MODE_1; any other
     * value, including the default 0, reads as off.
     */
    public interface SwitchModes {
        int MODE_1 = 1;
        int MODE_2 = 2;
    }

    public interface States {
        int STATE_MINUS_2 = -2;
        int STATE_MINUS_1 = -1;
        int STATE_0 = 0;
        int STATE_1 = 1;
        int STATE_2 = 2;
        int STATE_3 = 3;
        int STATE_4 = 4;
    }

    public interface ChannelCodes {
        int CHANNEL_1 = 1;
        int CHANNEL_2 = 2;
        int CHANNEL_3 = 3;
    }

    public interface ModeFlags {
        int MODE_1 = 1;
        int MODE_2 = 2;
    }

    public interface Levels {
        int LEVEL_0 = 0;
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
        int LEVEL_9 = 9;
    }

    public interface ErrorCodes {
        int ERROR_MINUS_1 = -1;
        int ERROR_1 = 1;
        int ERROR_2 = 2;
        int ERROR_3 = 3;
        int ERROR_4 = 4;
    }

    public interface Priorities {
        int PRIORITY_0 = 0;
        int PRIORITY_1 = 1;
        int PRIORITY_2 = 2;
        int PRIORITY_3 = 3;
        int PRIORITY_4 = 4;
        int PRIORITY_5 = 5;
    }

    public interface TrackConfigKeys {
        /**
         * 埋点配置相关KEY
         */
        String TRACKS_CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        /**
         * Field names inside the experiment of the tracks_config_limit_map toggle, read by
         * TrackSwitches; the two omega keys hold float sampling rates that default to 0.001 and
         * 0.05 there.
         */
        String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
        String ENABLE_LOG_KEY = "enable_log";
        String OMEGA_LIMIT_COMMON_KEY = "omega_limit_common";
        String OMEGA_LIMIT_HEART_BEAT_KEY = "omega_limit_heart_beat";


        /**
         * 埋点开关相关Key
         */
        String TRACKS_OPEN_CONFIG_ANDROID_KEY = "tracks_open_config_map_android";

        /**
         * 免打扰豁免开关
         */
        String TRACKS_OPEN_EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";

        /**
         * 开关标记位
         */
        int FLAG_ONE_A = 1;
        int FLAG_ONE_B = 1;
        int FLAG_ONE_C = 1;
        int FLAG_ONE_D = 1;
        /**
         * Single-bit masks from 1 << 1 = 2 up to 1 << 10 = 1024, which combine with | and are
         * tested with &; for example FLAG_4 | FLAG_16 is 20, and 20 & FLAG_8 is 0.
         */
        int FLAG_TWO = 1 << 1;
        int FLAG_4 = 1 << 2;
        int FLAG_8 = 1 << 3;
        int FLAG_16 = 1 << 4;
        int FLAG_32 = 1 << 5;
        int FLAG_32_B = 1 << 5;
        int FLAG_64 = 1 << 6;
        int FLAG_128 = 1 << 7;
        int FLAG_256 = 1 << 8;
        int FLAG_512 = 1 << 9;
        int FLAG_1024 = 1 << 10;




        /**
         * 传感器模型控制埋点
         */
        String TRACKS_SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";

        /**
         * 业务方配置
         */
        String BIZ_CONFIG_ANDROID_KEY = "tracks_biz_config_android";
    }

    /**
     * 业务类型
     */
    public interface BizTypes {
        /**
         * DriverInfo adds the "C" prefix to a driver key only when this biz type comes together
         * with the hitchhiking app source.
         */
        int BIZ_TYPE_HITCHHIKING = 259;
    }

    public interface LimitValues {
        int RETRY_COUNT = 10;

        int TIMEOUT_MS = 5000;

        int BATCH_SIZE = 3;
    }

    /**
     * 存储目录Key
     */
    public static final String DIR_SECURITY_TRACKER = "/security_tracker/";

    /**
     * 设备ID生成文件名
     */
    public static final String DEVICE_ID_FILE = "device_id.txt";

    /**
     * 设备ID容器地址Suffix
     */
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";

    /**
     * An ID marker kept as text so it can be compared directly with string IDs.
     */
    public static final String INVALID_ID = "-1";

    public interface DbNames {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_NAME = "security_tracker_requests";
    }

    public interface MmkvNames {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    /**
     * CipherUtils.md5(String) resolves this name through Charset.forName to encode text before
     * hashing.
     */
    public static final String CHARSET_UTF8 = "UTF-8";

}
