package com.kf.universal.base.analytics

import com.kf.universal.open.param.UniversalPayParams

/** The pay params of the current payment, added to each tracked event while set. */
object PayParamsHolder {
    var payParams: UniversalPayParams? = null
}
