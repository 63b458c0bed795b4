package com.didi.sdk.tools.utils

class TextUtil {
    companion object {
        /** Null-safe comparison: two nulls are equal. */
        fun equals(a: String?, b: String?): Boolean = a == b
    }
}
