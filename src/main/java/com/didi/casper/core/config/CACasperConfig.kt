package com.didi.casper.core.config

import java.util.Locale

/** Settings of a casper page: the card language. */
class CACasperConfig {

    fun getLanguage(): String = Locale.getDefault().language
}
