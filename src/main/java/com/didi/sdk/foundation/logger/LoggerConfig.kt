/*
 * Defines the internal default tag and log file name for logging.
 */
package com.didi.sdk.foundation.logger

/**
 * 日志默认参数和常亮
 */

internal const val DEFAULT_LOG_TAG = "default"

internal const val DEFAULT_LOG_FILE = "default_main"
