package com.didi.casper.core.config

import java.util.Locale

/** Settings of a casper page: the card server's addresses and the card language. */
class CACasperConfig(val netConfig: CACasperNetConfig = CACasperNetConfig()) {

    fun getLanguage(): String = Locale.getDefault().language
}
