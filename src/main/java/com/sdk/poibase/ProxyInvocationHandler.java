/*
 * Serves as the handler of a java.lang.reflect.Proxy: each call made on the proxy is forwarded by
 * reflection to the single target object given at construction, with the same method and
 * arguments.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 为原对象提供一个代理以控制对这个对象的访问
 */
public class ProxyInvocationHandler implements InvocationHandler {
    private Object target;

    /**
     * The target must implement the proxied methods; with a null target, invoking an instance
     * method throws NullPointerException.
     */
    public ProxyInvocationHandler(Object target) {
        super();
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Whatever the target returns is discarded and the proxy always returns null. Exceptions
        // thrown by the target reach the caller unwrapped.
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        // Because null is returned, a proxied method with a primitive return type makes the proxy
        // throw NullPointerException, so only void or reference-returning methods suit this
        // handler.
        return null;
    }

    private void inspectArguments(Method method, Object[] args) {
        if (method != null) {
            String methodName = method.getName();
        }

        int count = args == null ? 0 : args.length;
        Gson gson = null;
        if (count > 0) {
            gson = new Gson();
        }

        for (int i = 0; i < count; i++) {
            if (args[i] == null) {
                //空对象
                continue;
            }
            boolean result = args[i] instanceof RpcService.Callback;
            if (result) {
                //过滤callBack接口
                continue;
            }
        }

    }
}
