/*
 * Formats a seconds count as the minutes and seconds within the current hour, using a localized
 * string resource.
 */
package com.didi.sdk.foundation.map.util

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeUtil {

    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long):String{
        // negative input counts as zero, whole hours are cut off
        val secondInHour = (if (timeUnitSecond >= 0L) timeUnitSecond else 0L) % 3600
        // Example: 3725 seconds leaves 125, which gives 2 minutes and 5 seconds.
        val minuteScale = TimeUnit.SECONDS.toMinutes(secondInHour)
        val secondScale = secondInHour - TimeUnit.MINUTES.toSeconds(minuteScale)
        return String.format(ContextProviderService.getInstance().getContext().getString(R.string.common_txt_minute_second), minuteScale, secondScale)
    }
}
