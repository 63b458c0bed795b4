/*
 * Holds an in-memory web resource response built from a MIME type, an encoding and a data stream,
 * behind the IWebResourceResponse getters and setters. The constructor values seed the private
 * mutable fields. The public mimetype and inputData properties keep the constructor values even
 * after the setters change what the getters return.
 */
package com.didi.onehybrid.business.function.cache

import com.didi.onehybrid.api.wrapper.IWebResourceResponse
import java.io.InputStream

class DummyWebResponse(mimetype: String, encode: String, inputData: InputStream) : IWebResourceResponse {
    val mimetype: String = mimetype
    private val encode: String = encode
    val inputData: InputStream = inputData
    private var mimeType: String? = mimetype
    private var encoding: String? = encode
    private var inputStream: InputStream? = inputData
    /**
     * Stays 0, with a null reason phrase, until setStatusCodeAndReasonPhrase accepts a pair.
     */
    private var statusCode: Int = 0
    private var reasonPhrase: String? = null
    private var responseHeaders: Map<String, String>? = null

    override fun setMimeType(mimeType: String?) {
        this.mimeType = mimeType
    }

    override fun getMimeType(): String? {
        return mimeType
    }

    override fun setEncoding(encoding: String?) {
        this.encoding = encoding
    }

    override fun getEncoding(): String? {
        return encoding
    }

    /**
     * Checks run in order, and the first failure throws before any field changes. For example, 302
     * fails the redirect-range check, 200 with "  " fails the blank check because trim drops
     * characters up to space, and 200 with "OK" is stored.
     */
    override fun setStatusCodeAndReasonPhrase(statusCode: Int, reasonPhrase: String) {
        if (statusCode < 100) throw IllegalArgumentException("statusCode can't be less than 100.")
        if (statusCode > 599) throw IllegalArgumentException("statusCode can't be greater than 599.")
        if (statusCode in 300..399) throw IllegalArgumentException("statusCode can't be in the [300, 399] range.")
        if (reasonPhrase.trim { it <= ' ' }.isEmpty()) throw IllegalArgumentException("reasonPhrase can't be empty.")
        for (i in reasonPhrase.indices) {
            if (reasonPhrase[i] > '\u007f') {
                throw IllegalArgumentException("reasonPhrase can't contain non-ASCII characters.")
            }
        }
        this.statusCode = statusCode
        this.reasonPhrase = reasonPhrase
    }

    override fun setData(data: InputStream?) {
        this.inputStream = data
    }

    override fun getData(): InputStream? = inputStream

    override fun getStatusCode(): Int = statusCode

    override fun getReasonPhrase(): String? = reasonPhrase

    /**
     * No underlying platform response backs this object, so there is none to return.
     */
    override fun getOriginEntity(): Any? = null

    override fun setResponseHeaders(headers: Map<String, String>?) {
        this.responseHeaders = headers
    }

    override fun getResponseHeaders(): Map<String, String>? = responseHeaders
}
