package com.didi.casper.core.business.model

import android.view.View

/** A created card: its view from the engine, and its data once it rendered. */
class CACasperCardModel(
    val cardId: String?,
    val engineName: String?,
    val view: View?,
    val cardData: Any?
) {
    fun getTrackParams(): Map<String, Any?>? = mapOf("card_id" to cardId, "engine_name" to engineName)
}
