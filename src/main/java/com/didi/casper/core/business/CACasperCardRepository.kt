/*
 * Fetches several cards in one GET on the IO dispatcher. Query values that are strings, numbers or
 * booleans join the card ids as URL-encoded parameters, and all other values are dropped. The
 * reply's JSON object is split by card id. Any failure, from a bad URL to a non-200 status or an
 * unparseable body, comes back as a failed Result rather than being thrown.
 */
package com.didi.casper.core.business

import com.didi.casper.core.config.CACasperNetConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Fetches cards from the card server: GET host + card path, answered by a JSON object keyed by card id. */
object CACasperCardRepository {

    /** The card server's addresses; point casperHost elsewhere to use another server. */
    var netConfig = CACasperNetConfig()

    suspend fun fetchCardInfo(cardIds: List<String>, query: Map<String, Any?>): Result<Map<String, JSONObject?>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // card_id is added last, so it overrides any card_id in query; ids ["a", "b"]
                // become card_id=a%2Cb once encoded.
                val params = (query + ("card_id" to cardIds.joinToString(",")))
                    .filterValues { it is String || it is Number || it is Boolean }
                    .map { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v.toString(), "UTF-8") }
                val url = URL(netConfig.casperHost + netConfig.agentCardPath + "?" + params.joinToString("&"))
                val connection = url.openConnection() as HttpURLConnection
                try {
                    // Connecting and reading may each take up to 10 seconds before a timeout
                    // exception ends the call.
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000
                    // Reading responseCode sends the request; a non-200 status becomes an
                    // IOException that runCatching turns into a failure.
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                        throw java.io.IOException("card server answered ${connection.responseCode}")
                    }
                    val body = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                    // An id missing from the body, or not mapped to an object, maps to null, so
                    // the result has one entry per distinct requested id.
                    cardIds.associateWith { body.optJSONObject(it) }
                } finally {
                    connection.disconnect()
                }
            }
        }
}
