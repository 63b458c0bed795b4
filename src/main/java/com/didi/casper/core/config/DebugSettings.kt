/*
 * Reads and writes the debug flag for showing view tags in CasperPreferences; it is false when
 * never set.
 */
package com.didi.casper.core.config

import com.didi.casper.core.util.CasperPreferences

var showViewTag: Boolean
    get() {
        return CasperPreferences.get().getBoolean("ca_debug_show_view_tag", false)
    }
    set(value) {
        CasperPreferences.get().putBoolean("ca_debug_show_view_tag", value)
    }
