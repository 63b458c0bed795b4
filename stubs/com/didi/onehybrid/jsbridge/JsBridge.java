package com.didi.onehybrid.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the hybrid container's JS bridge, added to a page's WebView as a JavaScript
 * interface: the page calls {@code invoke(module, method, jsonArgs)}; on the main thread the module
 * registered under that name in {@link HybridableContainer#MODULES} (created once per page, with
 * the page as its container) gets the call of its method whose {@link JsMethod} name
 * is that method name, with the parsed JSONObject and no callback. An unknown module or method does
 * nothing.
 */
public class JsBridge {

    private final HybridableContainer container;
    private final Map<String, BaseHybridModule> modules = new HashMap<>();

    public JsBridge(HybridableContainer container) {
        this.container = container;
    }

    @JavascriptInterface
    public void invoke(String module, String method, String args) {
        new Handler(Looper.getMainLooper()).post(() -> call(module, method, args));
    }

    private void call(String moduleName, String methodName, String args) {
        Class<? extends BaseHybridModule> type = HybridableContainer.MODULES.get(moduleName);
        if (type == null) {
            return;
        }
        for (Method method : type.getMethods()) {
            JsMethod name = method.getAnnotation(JsMethod.class);
            if (name == null || !name.name().equals(methodName)) {
                continue;
            }
            try {
                BaseHybridModule module = modules.get(moduleName);
                if (module == null) {
                    module = type.getConstructor(HybridableContainer.class).newInstance(container);
                    modules.put(moduleName, module);
                }
                method.invoke(module, new JSONObject(args), null);
            } catch (ReflectiveOperationException | JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
