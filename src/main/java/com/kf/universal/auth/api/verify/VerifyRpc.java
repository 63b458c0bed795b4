package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.net.rpc.http.hundredthirtytcwvcce.hundredthirtypvmoxijb;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredthirtycciyxch;
import com.didichuxing.foundation.rpc.annotation.hundredthirtyefqenw;
import com.didichuxing.foundation.rpc.annotation.hundredthirtyfbumlxt;
import com.didichuxing.foundation.rpc.annotation.hundredthirtyunsdpf;
import com.didichuxing.foundation.rpc.annotation.hundredthirtywrfxuyl;
import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

/**
 * VerifyApiImpl builds two proxies of this interface against different base URLs. code2UnionId is
 * called only on the common one, and the other four only on the pay one. Every method takes a
 * parameter map and a callback tagged ThreadType.MAIN, and returns Object.
 */
@hundredthirtycciyxch(hundredthirtytcwvcce = 30000L)
public interface VerifyRpc extends RpcService {

    /**
     * The only method whose hundredthirtywrfxuyl class comes from the gson package, and whose map
     * also carries hundredthirtyunsdpf. The other four use the net.rpc.http class. Copy the right
     * block when adding a method.
     */
    @hundredthirtypvmoxijb
    @com.didichuxing.foundation.rpc.annotation.hundredthirtycpzkjku_2(hundredthirtytcwvcce = com.didichuxing.foundation.gson.hundredthirtytcwvcce_2.class)
    @hundredthirtywrfxuyl(hundredthirtytcwvcce = com.didichuxing.foundation.gson.hundredthirtyryonzwi.class)
    @hundredthirtyfbumlxt(hundredthirtytcwvcce = "/v2/channel/list")
    Object listChannels(@com.didichuxing.foundation.rpc.annotation.hundredthirtytcwvcce_2(hundredthirtytcwvcce = "") @hundredthirtyunsdpf(hundredthirtytcwvcce = "") Map<String, Object> params, @hundredthirtyefqenw(hundredthirtytcwvcce = ThreadType.MAIN) RpcService.Callback<VerifyBean> callback);

    /**
     * Unlike the list and channel-verify routes, this path has no /v2 prefix.
     */
    @hundredthirtypvmoxijb
    @com.didichuxing.foundation.rpc.annotation.hundredthirtycpzkjku_2(hundredthirtytcwvcce = com.didichuxing.foundation.gson.hundredthirtytcwvcce_2.class)
    @hundredthirtywrfxuyl(hundredthirtytcwvcce = com.didichuxing.foundation.net.rpc.http.hundredthirtyryonzwi.class)
    @hundredthirtyfbumlxt(hundredthirtytcwvcce = "/channel/bind")
    Object bindChannel(@com.didichuxing.foundation.rpc.annotation.hundredthirtytcwvcce_2(hundredthirtytcwvcce = "") Map<String, Object> params, @hundredthirtyefqenw(hundredthirtytcwvcce = ThreadType.MAIN) RpcService.Callback<BindUrlBean> callback);

    @hundredthirtypvmoxijb
    @com.didichuxing.foundation.rpc.annotation.hundredthirtycpzkjku_2(hundredthirtytcwvcce = com.didichuxing.foundation.gson.hundredthirtytcwvcce_2.class)
    @hundredthirtywrfxuyl(hundredthirtytcwvcce = com.didichuxing.foundation.net.rpc.http.hundredthirtyryonzwi.class)
    @hundredthirtyfbumlxt(hundredthirtytcwvcce = "/channel/identity/verify")
    Object verifyIdentity(@com.didichuxing.foundation.rpc.annotation.hundredthirtytcwvcce_2(hundredthirtytcwvcce = "") Map<String, Object> params, @hundredthirtyefqenw(hundredthirtytcwvcce = ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    /**
     * Same parameter shape as verifyIdentity, but a /v2 route. The token comes from the stored
     * public params.
     */
    @hundredthirtypvmoxijb
    @com.didichuxing.foundation.rpc.annotation.hundredthirtycpzkjku_2(hundredthirtytcwvcce = com.didichuxing.foundation.gson.hundredthirtytcwvcce_2.class)
    @hundredthirtywrfxuyl(hundredthirtytcwvcce = com.didichuxing.foundation.net.rpc.http.hundredthirtyryonzwi.class)
    @hundredthirtyfbumlxt(hundredthirtytcwvcce = "/v2/channel/identity/verify")
    Object verifyChannelIdentity(@com.didichuxing.foundation.rpc.annotation.hundredthirtytcwvcce_2(hundredthirtytcwvcce = "") Map<String, Object> params, @hundredthirtyefqenw(hundredthirtytcwvcce = ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    /**
     * The path is under /webapp rather than /channel, so it belongs to the common host.
     */
    @hundredthirtypvmoxijb
    @com.didichuxing.foundation.rpc.annotation.hundredthirtycpzkjku_2(hundredthirtytcwvcce = com.didichuxing.foundation.gson.hundredthirtytcwvcce_2.class)
    @hundredthirtywrfxuyl(hundredthirtytcwvcce = com.didichuxing.foundation.net.rpc.http.hundredthirtyryonzwi.class)
    @hundredthirtyfbumlxt(hundredthirtytcwvcce = "/webapp/platform/oauth2/code2UnionId")
    Object code2UnionId(@com.didichuxing.foundation.rpc.annotation.hundredthirtytcwvcce_2(hundredthirtytcwvcce = "") Map<String, Object> params, @hundredthirtyefqenw(hundredthirtytcwvcce = ThreadType.MAIN) RpcService.Callback<UnionIdBean> callback);
}
