package com.didi.casper.core

import android.content.Context
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.util.CARenderErrorView
import com.didi.casper.render.CardRenderEngine
import org.json.JSONObject

/** One page's casper core: renders its cards through the engine and answers their bridge calls. */
class CACasperManager(private val context: Context, val config: CACasperConfig) {

    private val bridges = mutableMapOf<String, (Map<String, Any?>?, CAResponseCallback?) -> Unit>()

    fun addBridge(name: String, handler: (Map<String, Any?>?, CAResponseCallback?) -> Unit) {
        bridges[name] = handler
    }

    /** The card's view, or a [CARenderErrorView] without card data when the engine cannot render it. */
    fun createCardModel(cardJSON: JSONObject): CACasperCardModel? {
        val view = CardRenderEngine.render(context, cardJSON) { name, params, callback ->
            bridges[name]?.invoke(params, callback?.let { CAResponseCallback { result -> it.onResult(result) } })
        }
        return CACasperCardModel(
            cardJSON.optString("id"), cardJSON.optString("engine_name"),
            view ?: CARenderErrorView(context), if (view != null) cardJSON else null
        )
    }

    fun fireEvent(cardModel: CACasperCardModel?, eventName: String, params: Map<String, Any?>?) {
        (cardModel?.view as? CardRenderEngine.CardView)?.onEvent(eventName, params)
    }

    fun destroy() {
        bridges.clear()
    }
}
