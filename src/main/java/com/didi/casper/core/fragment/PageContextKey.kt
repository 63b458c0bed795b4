/*
 * Shared string key whose value is the same as its name, CAPageContextKey.
 */
package com.didi.casper.core.fragment

const val CAPageContextKey = "CAPageContextKey"
