/*
 * Turns an RpcService reply into a typed result for a PayServiceCallback. A BaseResponse with
 * errno 0 has its data parsed by Gson into targetClass and passed to onSuccess, and every other
 * outcome ends in onFail. Network failures and unparseable replies are reported with code -1 and
 * the localized network-failure text from the context. Server errors keep the server's errno and
 * errmsg.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didi.nav.sdk.common.assistant.GsonUtils;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class JsonResponseCallback<T> implements RpcService.Callback {
    private static final String logTag = "HttpCallback";

    private final Class<T> targetClass;
    private final PayServiceCallback<T> callback;
    private final Context context;
    private String logPrefix = "";

    public JsonResponseCallback(Context context, Class<T> clazz, PayServiceCallback<T> callback) {
        this.targetClass = clazz;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object message) {
        handleResponse((BaseResponse) message);
    }

    /**
     * Any exception in the try falls through to the generic -1 failure below. This covers a null
     * reply, a Gson parse error or an exception thrown by the callback's own onSuccess, so in the
     * last case onFail runs after onSuccess.
     */
    public void handleResponse(BaseResponse res) {
        try {
            if (res.errno == 0) {
                // Missing data is parsed as an empty JSON object rather than treated as a failure.
                String json = "{}";
                if (res.data != null) {
                    json = res.data.toString();
                }
                LogUtil.d(logTag, "success [" + logPrefix + "] : " + json);
                if (callback != null) {
                    T obj = GsonUtils.fromJson(json, targetClass);
                    if (obj != null) {
                        callback.onSuccess(obj);
                    } else {
                        callback.onFail(new com.kf.universal.base.http.model.Error(-1,
                                context.getString(R.string.universal_net_failed)));
                    }
                }
                return;
            } else {
                LogUtil.d(logTag, "fail [" + logPrefix + "] : " + res.errno + " - " + res.errmsg);
                if (callback != null) {
                    callback.onFail(new com.kf.universal.base.http.model.Error(res.errno, res.errmsg));
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            callback.onFail(new com.kf.universal.base.http.model.Error(-1,
                    context.getString(R.string.universal_net_failed)));
        }
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(logTag, "fail [" + logPrefix + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new com.kf.universal.base.http.model.Error(-1,
                    context.getString(R.string.universal_net_failed)));
        }
    }
}
