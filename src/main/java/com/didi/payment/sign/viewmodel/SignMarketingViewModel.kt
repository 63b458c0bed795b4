/*
 * Fetches sign-flow marketing content over one lazily built RPC service and returns parsed replies
 * through caller callbacks. Each request method writes an event and a location into the caller's
 * map, then sends that map through the same requestMarketing call. The string reply is parsed with
 * a shared Gson instance. The first method reports every failure as null, while the second calls
 * back only with a valid reply. A null map sends nothing, and no callback follows.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import com.kf.universal.base.log.LogUtil
import java.io.IOException

class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The service is built on first use, so no RPC setup happens until a request is made.
     */
    private val service by lazy {
        RpcServiceFactory(getApplication<Application>())
            .newRpcService(SignMarketingService::class.java, "https://api.example")
    }

    private val gson by lazy { Gson() }

    fun requestSignMarketingInfo(
        requestParams: HashMap<String, Any?>?,
        location: String,
        callback: ((SignMarketingResponse?) -> Unit)
    ) {
        // The caller's map is changed in place, so these keys overwrite any event or location the
        // caller put there.
        requestParams?.let { hashMap ->
            hashMap["event"] = "show_content"
            hashMap["location"] = location

            service.requestMarketing(hashMap, object : RpcService.Callback<String> {
                    override fun onSuccess(success: String?) {
                        try {
                            val model = gson.fromJson(success, SignMarketingResponse::class.java)
                            // A reply is valid only if it parses to a non-null model with errNo 0.
                            // For example, errNo 3 gives callback(null), and a null body parses to
                            // null and does the same.
                            if (model == null || model.errNo != 0) {
                                callback.invoke(null)
                            } else {
                                callback.invoke(model)
                            }
                        } catch (e: Exception) {
                            // Parse errors are caught, so the caller still gets one null callback.
                            e.printStackTrace()
                            callback.invoke(null)
                        }
                    }

                    // Network failures look the same to the caller as bad replies: both deliver
                    // null.
                    override fun onFailure(failure: IOException?) {
                        callback.invoke(null)
                    }
                })
        }
    }

    // The callback is only invoked for a successful response; errors are ignored.
    fun requestSignSuccessDialog(
        requestParams: HashMap<String, Any?>?,
        callback: ((SignSucDialogResponse?) -> Unit)
    ) {
        requestParams?.let { hashMap ->
            hashMap["event"] = "sign_result"
            // The location is fixed here, unlike the first method, where the caller passes it in.
            hashMap["location"] = "payment"

            service.requestMarketing(hashMap, object : RpcService.Callback<String> {
                    override fun onSuccess(success: String?) {
                        LogUtil.d("SignListActivity", "requestSignSuccessDialog suc")
                        try {
                            val model = gson.fromJson(success, SignSucDialogResponse::class.java)
                            if (model != null && model.errNo == 0) {
                                callback.invoke(model)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(failure: IOException?) {

                    }
                })
        }
    }
}
