/*
 * Registers parameter providers with the static holders. The common-params provider is wrapped so
 * each params map starts with a "token" entry, and the caller's own entries are merged afterwards.
 * Headers are stored unchanged, and the single instance comes from InstanceCache.
 */
package com.kf.universal.base.params;

import android.content.Context;

import com.kf.universal.base.params.provider.CommonParamsProvider;
import com.kf.universal.base.params.provider.HeaderProvider;
import com.kf.universal.base.registry.CommonParamsHolder;
import com.kf.universal.base.registry.HeaderHolder;
import com.kf.universal.base.singleton.InstanceCache;

import java.util.HashMap;

/**
 * 参数管理器
 * <p>
 * 管理参数 Provider 的注册
 */
public class ParamsManager {
    private ParamsManager() {
    }

    public static ParamsManager getInstance() {
        return InstanceCache.getInstance(ParamsManager.class);
    }

    public void registerCommonParams(final CommonParamsProvider commonParams) {
        CommonParamsHolder.setCommonParams(new CommonParamsProvider() {
            //构造要注册的类
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> baseParams = new HashMap<>();
                baseParams.put("token", getToken(context));

                // With a null provider the result is just {"token": ""}; a provider returning
                // {"token":"x","a":1} overwrites the base token, giving {"token":"x","a":1}.
                HashMap<String, Object> params = commonParams == null ? null : commonParams.getParams(context);
                if (params != null) {
                    //把发来的参数添加进baseParams
                    baseParams.putAll(params);
                }

                return baseParams;
            }

            @Override
            public String getToken(Context context) {
                // Falls back to an empty token so getParams still has a value when no provider was
                // given.
                return commonParams == null ? "" : commonParams.getToken(context);
            }
        });
    }

    public void registerHeaders(HeaderProvider headers) {
        HeaderHolder.setHeaders(headers);
    }
}
