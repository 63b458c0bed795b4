package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the RPC client's factory. {@link #newRpcService} gives a Proxy of the service
 * interface: each call posts its parameter map as JSON to base URL + the method's path
 * ({@link Path}, else "/" + the method name), parses the JSON reply with Gson into
 * the callback's type (a String callback gets the body as is) and calls back on the thread asked
 * for ({@link TargetThread}, main by default).
 * <p>
 * The hosts the code names do not exist: the system property {@code rpc.host.<host>} (for example
 * {@code rpc.host.pay.service.example=127.0.0.1:8080}) points a host at this machine. A call to a
 * host without that setting, or whose setting is not this machine, fails with an IOException handed
 * to the callback.
 */
public class RpcServiceFactory {

    public static final String HOST_SETTING = "rpc.host.";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "rpc");
        t.setDaemon(true);
        return t;
    });

    private static final Gson GSON = new Gson();

    private final Context context;

    public RpcServiceFactory(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(Class<T> type, String baseUrl) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            default: return type.getName() + " proxy";
                        }
                    }
                    call(type, baseUrl, method, args == null ? new Object[0] : args);
                    return null;
                });
    }

    private void call(Class<?> type, String baseUrl, Method method, Object[] args) {
        Object body = null;
        RpcService.Callback<Object> callback = null;
        int callbackIndex = -1;
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                callback = castCallback(args[i]);
                callbackIndex = i;
            } else if (args[i] instanceof Map && body == null) {
                body = args[i];
            }
        }
        Path path = method.getAnnotation(Path.class);
        String url = baseUrl + (path != null ? path.value() : "/" + method.getName());
        Timeout timeout = type.getAnnotation(Timeout.class);
        int timeoutMs = timeout == null ? 30000 : (int) timeout.value();
        Type resultType = resultType(callbackIndex < 0 ? null
                : method.getGenericParameterTypes()[callbackIndex]);
        boolean onMain = callbackIndex < 0 || threadOf(method.getParameterAnnotations()[callbackIndex]) == ThreadType.MAIN;
        String json = GSON.toJson(body == null ? new java.util.HashMap<>() : body);
        final RpcService.Callback<Object> cb = callback;
        EXECUTOR.execute(() -> {
            Object result;
            IOException failure = null;
            try {
                String reply = post(url, json, timeoutMs);
                result = resultType == String.class ? reply : GSON.fromJson(reply, resultType);
            } catch (IOException e) {
                result = null;
                failure = e;
            } catch (RuntimeException e) {
                result = null;
                failure = new IOException("reply of " + url + " does not parse", e);
            }
            if (cb == null) {
                return;
            }
            final Object value = result;
            final IOException error = failure;
            Runnable deliver = () -> {
                if (error != null) {
                    cb.onFailure(error);
                } else {
                    cb.onSuccess(value);
                }
            };
            if (onMain) {
                new Handler(Looper.getMainLooper()).post(deliver);
            } else {
                deliver.run();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static RpcService.Callback<Object> castCallback(Object callback) {
        return (RpcService.Callback<Object>) callback;
    }

    private static ThreadType threadOf(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof TargetThread) {
                return ((TargetThread) a).value();
            }
        }
        return ThreadType.MAIN;
    }

    /** The type argument of the method's declared callback parameter. */
    private static Type resultType(Type declared) {
        Type arg = callbackArgument(declared);
        return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
    }

    private static Type callbackArgument(Type t) {
        if (t instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) t;
            if (p.getRawType() instanceof Class
                    && RpcService.Callback.class.isAssignableFrom((Class<?>) p.getRawType())) {
                return p.getActualTypeArguments()[0];
            }
        }
        return null;
    }

    /** The address of this machine that the setting gives for the URL's host. */
    static String mappedUrl(String url) throws IOException {
        URI uri = URI.create(url);
        String target = System.getProperty(HOST_SETTING + uri.getHost());
        if (target == null || target.isEmpty()) {
            throw new IOException("host not reachable: " + uri.getHost() + " (no " + HOST_SETTING
                    + uri.getHost() + " setting)");
        }
        String host = target.contains(":") ? target.substring(0, target.lastIndexOf(':')) : target;
        if (!host.equals("127.0.0.1") && !host.equals("localhost")) {
            throw new IOException(HOST_SETTING + uri.getHost() + " must point at this machine");
        }
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        return "http://" + target + rest + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    private static String post(String url, String json, int timeoutMs) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(mappedUrl(url)).openConnection();
        try {
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
