/*
 * Top-level constants shared across the hybrid web layer: string error codes, numeric modes and
 * states, content source labels, event and monitor names, a JavaScript metrics template and cache
 * settings.
 */
package com.didi.onehybrid.business

const val DEFAULT_STATE = 0
/**
 * Error codes are strings, not numbers, and span 400 to 403: invalid arguments 400, no module 401,
 * callback 402, no interface 403.
 */
const val ERROR_CODE_CALLBACK = "402"
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
const val ERROR_CODE_NO_INTERFACE = "403"
const val ERROR_CODE_NO_MODULE = "401"
const val ONE_STRING = "1"
const val ZERO_STRING = "0"
const val MODE_ONE = 1
const val MODE_TWO = 2
const val MODE_THREE = 3
const val MODE_FOUR = 4
const val MODE_FIVE = 5
const val COUNT_ONE = 1
const val STATE_ONE = 1
const val STATE_TWO = 2
const val ZERO_RATIO = 0.0f
const val SAMPLE_RATE = 0.1f
const val FUSION_SOURCE_KEY = "fusion_source"
const val NET_SOURCE = "net"
const val CACHE_SOURCE = "cache"
const val OFFLINE_SOURCE = "offline"
const val PARAM_KEY_NAME = "param_key"
const val PARAM_VALUE_KEY = "param_value"
/**
 * javascript: URL template with seven %s slots filled in order: load time, url, behavior_id,
 * launch_state, net_state, brand, async_load; only the first slot is unquoted, so its value must
 * already be a valid JavaScript literal.
 */
const val WEB_PERFORMANCE_SCRIPT = """javascript:(function () { 
                             window.FKMetrics={}; 
                              window.FKMetrics.webviewLoadTime = %s;
                               window.FKMetrics.url='%s'; 
                               window.FKMetrics.behavior_id='%s'; 
                               window.FKMetrics.launch_state='%s'; 
                               window.FKMetrics.net_state='%s'; 
                               window.FKMetrics.brand='%s'; 
                               window.FKMetrics.async_load='%s'; 
                              })();"""
const val WEB_ASSEMBLER_NAME = "webAssembler"
const val WEB_DELEGATE_NAME = "webDelegate"
const val WHITE_CHECKER_NAME = "whiteChecker"
const val ACCESS_CONTROL_ALLOW_ORIGIN = "Access-Control-Allow-Origin"
const val USER_AGENT = "FusionKit/2.0.0"
const val FROM_KEY = "from"
const val PATH_KEY = "path"
const val OFFLINE_EVENT_TYPE_KEY = "fusion_offline_event_type"
const val OFFLINE_EVENT_NAME = "fusion_offline_event"
const val PERFORMANCE_EVENT_NAME = "tech_fusion_web_performace"
const val DEBUG_MONITOR_ENABLE_KEY = "webview_debug_monitor_enable"
const val URL_SENSITIVE_PARAM_NAME = "fusion_url_sensitive_param"
const val SENSITIVE_PARAM_MAX_LENGTH = 11
const val SENSITIVE_PARAM_KEY = "param"
const val SENSITIVE_PARAM_MONITOR_NAME = "tech_sensitive_param_monitor"
const val FUSION_CACHE_DIR = "fusioncache"
/**
 * The Int product 50*1024*1024 = 52,428,800 is widened to Long by 3L, giving 157,286,400 (150 ×
 * 1024 × 1024).
 */
const val MAX_CACHE_SIZE = 50 * 1024 * 1024 * 3L
const val MONITOR_CODE = 10023
const val VERSION_CODE = 202206
