/*
 * Declares the HTTP endpoints as an RpcService proxy interface: each method posts its map,
 * serialized with Gson, to its Path under the base URL that VerifyApiImpl gives RpcServiceFactory,
 * and the class-level Timeout of 30000 applies to all five methods. Responses are decoded into the
 * callback's bean type and delivered on the main thread, so callbacks can touch the UI but should
 * not block.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.net.rpc.http.HttpResponseDeserializer;
import com.didichuxing.foundation.net.rpc.http.annotation.Post;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Parameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

import java.util.Map;

@Timeout(30000L)
public interface VerifyRpc extends RpcService {

    /**
     * The only method whose Deserialization class comes from the gson package, and whose map
     * also carries BodyParameter. The other four use the net.rpc.http class. Copy the right
     * block when adding a method.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Deserialization(GsonDeserializer.class)
    @Path("/v2/channel/list")
    Object listChannels(@Parameter("") @BodyParameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) RpcService.Callback<VerifyBean> callback);

    /**
     * bindChannel and verifyIdentity post to unversioned paths while listChannels and
     * verifyChannelIdentity use the /v2 prefix; the two identity methods differ only in that
     * prefix and in the map VerifyApiImpl builds for each.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Deserialization(HttpResponseDeserializer.class)
    @Path("/channel/bind")
    Object bindChannel(@Parameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) RpcService.Callback<BindUrlBean> callback);

    @Post
    @Serialization(GsonSerializer.class)
    @Deserialization(HttpResponseDeserializer.class)
    @Path("/channel/identity/verify")
    Object verifyIdentity(@Parameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    @Post
    @Serialization(GsonSerializer.class)
    @Deserialization(HttpResponseDeserializer.class)
    @Path("/v2/channel/identity/verify")
    Object verifyChannelIdentity(@Parameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) RpcService.Callback<IdentityBean> callback);

    /**
     * VerifyApiImpl sends this one through commonRpc, so the path resolves against the common host
     * rather than the pay host; calling it on verifyRpc would reach a different URL.
     */
    @Post
    @Serialization(GsonSerializer.class)
    @Deserialization(HttpResponseDeserializer.class)
    @Path("/webapp/platform/oauth2/code2UnionId")
    Object code2UnionId(@Parameter("") Map<String, Object> params, @TargetThread(ThreadType.MAIN) RpcService.Callback<UnionIdBean> callback);
}
