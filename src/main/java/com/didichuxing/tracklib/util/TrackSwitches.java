/*
 * Reads feature switches and sampling rates from Apollo remote toggles. Every call fetches the
 * toggle again, checks that it exists and is allowed, and then reads one parameter from its
 * experiment. Any missing piece falls back to a fixed default: false, 0.001 or 0.05. Four of the
 * methods share the tracks_config_limit_map toggle, each reading a different field from it.
 */
package com.didichuxing.tracklib.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.tracklib.common.Constants;

/**
 * 开关数据
 * 读取 apollo 中以下 Key 的配置：
 *
 * tracks_open_exempt_distraction
 * tracks_config_limit_map
 */
public class TrackSwitches {

    /**
     * Private constructor, because the class offers only static methods.
     */
    private TrackSwitches() {
    }

    /**
     * 免打扰豁免开关是否打开
     */
    public static boolean isDistractionExemptEnabled() {
        IToggle status = Apollo.getToggle(Constants.TrackConfigKeys.TRACKS_OPEN_EXEMPT_DISTRACTION_KEY);
        // Only the allow state of the toggle counts here; no experiment parameter is read.
        return (status != null && status.allow());
    }

    /**
     * 判断 网络缓存开关是否打开
     * 参数：tracks_config_limit_map 里的 enable_network_cache 字段
     */
    public static boolean isNetworkCacheEnabled() {
        boolean enableNetworkCache = false;
        IToggle status = Apollo.getToggle(Constants.TrackConfigKeys.TRACKS_CONFIG_LIMIT_MAP_KEY);
        // A missing or disallowed toggle, or a missing experiment, leaves the default false.
        if (status != null && status.allow()) {
            IExperiment jsonObject = status.getExperiment();
            if (jsonObject != null) {
                // A missing field reads as 0; only a value equal to MODE_1 (1) turns the cache on,
                // so 2 reads as off.
                int enable = jsonObject.getParam(Constants.TrackConfigKeys.ENABLE_NETWORK_CACHE_KEY, 0);
                if (enable == Constants.SwitchModes.MODE_1) {
                    enableNetworkCache = true;
                }
            }
        }
        return enableNetworkCache;
    }

    /**
     * 是否打开Log日志
     * 参数：tracks_config_limit_map 里的 enable_log 字段
     */
    public static boolean isLogEnabled() {
        boolean enableLog = false;
        IToggle status = Apollo.getToggle(Constants.TrackConfigKeys.TRACKS_CONFIG_LIMIT_MAP_KEY);
        if (status != null && status.allow()) {
            IExperiment jsonObject = status.getExperiment();
            if (jsonObject != null) {
                // Same rule as the network cache: only a field equal to 1 turns logging on.
                int enable = jsonObject.getParam(Constants.TrackConfigKeys.ENABLE_LOG_KEY, 0);
                if (enable == Constants.SwitchModes.MODE_1) {
                    enableLog = true;
                }
            }
        }
        return enableLog;
    }

    /**
     * 获取心跳的限制值，默认0.001
     * 参数：tracks_config_limit_map 里的 omega_limit_heart_beat 字段
     */
    public static float getHeartBeatLimit() {
        // The default 0.001 stays unless the toggle is allowed and has an experiment, and getParam
        // falls back to that same default when the field is absent.
        float sampling = 0.001f;
        IToggle status = Apollo.getToggle(Constants.TrackConfigKeys.TRACKS_CONFIG_LIMIT_MAP_KEY);
        if (status != null && status.allow()) {
            IExperiment jsonObject = status.getExperiment();
            if (jsonObject != null) {
                sampling = jsonObject.getParam(Constants.TrackConfigKeys.OMEGA_LIMIT_HEART_BEAT_KEY, sampling);
            }
        }
        return sampling;
    }


    /**
     * 获取普通日志的限制值，默认0.05
     * 参数：tracks_config_limit_map 里的 omega_limit_common 字段
     */
    public static float getCommonLimit() {
        // Same flow as getHeartBeatLimit, but reading the omega_limit_common field with a default
        // of 0.05.
        float sampling = 0.05f;
        IToggle status = Apollo.getToggle(Constants.TrackConfigKeys.TRACKS_CONFIG_LIMIT_MAP_KEY);
        if (status != null && status.allow()) {
            IExperiment jsonObject = status.getExperiment();
            if (jsonObject != null) {
                sampling = jsonObject.getParam(Constants.TrackConfigKeys.OMEGA_LIMIT_COMMON_KEY, sampling);
            }
        }
        return sampling;
    }

}
