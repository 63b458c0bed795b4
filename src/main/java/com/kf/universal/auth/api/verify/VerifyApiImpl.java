/*
 * Turns each verification call into a request map and sends it through one of two RPC proxies made
 * in the constructor: commonRpc for fetchUnionId, verifyRpc for the rest. Four of the five request
 * builders attach the public parameters from ParamUtils, verifyWithOptions as the top-level map
 * and the other three nested under publicParam; fetchUnionId attaches none. Numeric values go out
 * as decimal strings, and each result reaches the caller's callback.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.ParamUtils;

import java.util.HashMap;

public class VerifyApiImpl implements VerifyApi {

    public final static String businessChannelListKey = "businessChannelList";

    public final static String unifiedProductIdKey = "unifiedProductId";

    public final static String appSourceKey = "appSource";

    public final static String tokenKey = "token";

    public final static String openIdKey = "open_id";
    public final static String authCodeKey = "auth_code";
    public final static String opTypeKey = "op_type";
    public final static String openKeyName = "open_key";
    public final static String channelIdKey = "channel_id";
    public final static String publicParamKey = "publicParam";

    public final static String appIdKey = "app_id";
    public final static String paramsKey = "params";
    public final static String priceKey = "price";
    public final static String sourceKey = "source";
    public final static String callerKey = "caller";
    public final static String codeKey = "code";

    /**
     * Accepted opType values for verifyIdentity; each picks the request key that carries opKey,
     * and opType itself then goes out under op_type.
     */
    public final static int opTypeOpenId = 1;
    public final static int opTypeAuthCode = 2;
    public final static int opTypeOpenKey = 3;

    private VerifyRpc verifyRpc;
    private Context context;
    private VerifyRpc commonRpc;

    public VerifyApiImpl(Context context) {
        this.context = context;
        verifyRpc =  new RpcServiceFactory(context)
                .newRpcService(VerifyRpc.class,"https://pay.service.example/web_wallet/passenger/pay");
        commonRpc =  new RpcServiceFactory(context)
                .newRpcService(VerifyRpc.class,"https://common.service.example");
    }


    @Override
    public void verify(RpcService.Callback<VerifyBean> callback) {
        // With these defaults the request holds null under token and appSource and the string "0"
        // under unifiedProductId.
        verifyWithOptions(null, null, 0, false, 0, callback);
    }

    @Override
    public void verifyWithOptions(String appSource, String productCode, int unifiedProductId, boolean needBusinessInfo, int bizEnterId, RpcService.Callback<VerifyBean> callback) {
        // Here the call fields are added to the public-parameter map itself rather than nesting it
        // under publicParam, so a token, unifiedProductId or appSource key already in that map is
        // replaced.
        HashMap<String, Object> params = buildPublicParam();
        // The token key carries productCode here, businessParams in bindChannel and openId in
        // verifyIdentity.
        params.put(tokenKey, productCode);
        params.put(unifiedProductIdKey, String.valueOf(unifiedProductId));
        params.put(appSourceKey, appSource);
        verifyRpc.listChannels(params, callback);
    }

    @Override
    public void bindChannel(int channelId, String businessParams, RpcService.Callback<BindUrlBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, businessParams);
        params.put(channelIdKey, String.valueOf(channelId));
        params.put(publicParamKey, buildPublicParam());
        verifyRpc.bindChannel(params, callback);
    }

    @Override
    public void verifyIdentity(int channelId, String openId, int unifiedProductId, int opType, String opKey, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(tokenKey, openId);

        params.put(channelIdKey, String.valueOf(channelId));
        params.put(unifiedProductIdKey, String.valueOf(unifiedProductId));

        // the op type selects which key carries opKey; unknown types send neither
        String key = "";
        switch (opType){
            case opTypeOpenId:
                key = openIdKey;
                break;
            case opTypeAuthCode:
                key = authCodeKey;
                break;
            case opTypeOpenKey:
                key = openKeyName;
                break;
            default:
        }
        // Example: opType 2 with opKey "c1" adds op_type "2" and auth_code "c1"; opType 5 adds
        // neither, because key stays empty.
        if (!TextUtils.isEmpty(key)) {
            params.put(opTypeKey, String.valueOf(opType));
            params.put(key, opKey);
        }
        params.put(publicParamKey, buildPublicParam());

        verifyRpc.verifyIdentity(params, callback);
    }

    @Override
    public void verifyChannelIdentity(int bizEnterId,int unifiedProductId, RpcService.Callback<IdentityBean> callback) {
        HashMap<String, Object> params = new HashMap<>();

        // Unlike the other calls, the token is read from the public parameters by name instead of
        // being passed in, and bizEnterId is sent under channel_id.
        params.put(tokenKey, ParamUtils.getPublicParam(context, tokenKey));
        params.put(channelIdKey, String.valueOf(bizEnterId));
        params.put(unifiedProductIdKey, String.valueOf(unifiedProductId));

        params.put(publicParamKey, buildPublicParam());

        verifyRpc.verifyChannelIdentity(params, callback);
    }

    @Override
    public void fetchUnionId(String appId, String code,RpcService.Callback<UnionIdBean> callback) {
        HashMap<String, Object> params = new HashMap<>();

        params.put(codeKey, code);
        // Source and caller are fixed values, and no public parameters are attached to this
        // request.
        params.put(sourceKey, "weixin_mini");
        params.put(callerKey, "pay_verify");
        params.put(appIdKey, appId);

        commonRpc.code2UnionId(params, callback);
    }


    /**
     * Nothing is kept between requests; each request asks ParamUtils for the public parameters
     * again.
     */
    private HashMap<String, Object> buildPublicParam() {
        return ParamUtils.getPublicParams(context);
    }
}
