package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.hundredthirtymbhjiifiv;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

/**
 * Each call reports through a callback typed by the bean it delivers; no method returns a result.
 */
public interface VerifyApi {
    void verify(hundredthirtymbhjiifiv.hundredthirtytcwvcce_2<VerifyBean> callback);

    /**
     * In VerifyApiImpl only appSource, productCode and unifiedProductId reach the request;
     * verify() passes null, null, 0, false, 0.
     */
    void verifyWithOptions(String appSource, String productCode, int unifiedProductId, boolean needBusinessInfo, int bizEnterId, hundredthirtymbhjiifiv.hundredthirtytcwvcce_2<VerifyBean> callback);

    void bindChannel(int channelId, String businessParams, hundredthirtymbhjiifiv.hundredthirtytcwvcce_2<BindUrlBean> callback);

    /**
     * opType picks the request key that carries opKey; see the opType constants in VerifyApiImpl.
     */
    void verifyIdentity(int channelId, String openId, int unifiedProductId, int opType, String opKey, hundredthirtymbhjiifiv.hundredthirtytcwvcce_2<IdentityBean> callback);

    void verifyChannelIdentity(int bizEnterId, int unifiedProductId, hundredthirtymbhjiifiv.hundredthirtytcwvcce_2<IdentityBean> callback);

    void fetchUnionId(String appId,String code,hundredthirtymbhjiifiv.hundredthirtytcwvcce_2<UnionIdBean> callback );
}
