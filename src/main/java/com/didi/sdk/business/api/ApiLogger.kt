package com.didi.sdk.business.api

/** The business API's logger under the name the scanner calls: the same logger as [BusinessLogger]. */
typealias ApiLogger = BusinessLogger
