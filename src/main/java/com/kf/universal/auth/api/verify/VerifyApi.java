/*
 * Declares the asynchronous verification operations: listing channels, binding a channel, checking
 * identity through a channel or an entry, and exchanging a code for a union id. No method returns
 * a value; each delivers its bean through the RpcService callback, which the VerifyRpc proxy calls
 * on the main thread.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyApi {
    void verify(RpcService.Callback<VerifyBean> callback);

    void verifyWithOptions(String appSource, String productCode, int unifiedProductId, boolean needBusinessInfo, int bizEnterId, RpcService.Callback<VerifyBean> callback);

    void bindChannel(int channelId, String businessParams, RpcService.Callback<BindUrlBean> callback);

    void verifyIdentity(int channelId, String openId, int unifiedProductId, int opType, String opKey, RpcService.Callback<IdentityBean> callback);

    void verifyChannelIdentity(int bizEnterId, int unifiedProductId, RpcService.Callback<IdentityBean> callback);

    void fetchUnionId(String appId,String code,RpcService.Callback<UnionIdBean> callback );
}
