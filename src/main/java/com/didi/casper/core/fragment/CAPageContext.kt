package com.didi.casper.core.fragment

/** What a page hands back to the page that opened it. */
class CAPageContext {
    var resultCallback: ((Map<String, Any?>?) -> Unit)? = null
}
