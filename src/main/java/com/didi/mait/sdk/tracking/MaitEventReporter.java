/*
 * Builds install, download and load statistics for an app's bundles and posts them as JSON to a
 * stats endpoint. Each public report method fills an attrs map with the app id, the native version
 * and config or module details. toJson turns that map into a JSON string, which is nested inside
 * the top-level payload from buildParams and handed to send. send resolves the target URL,
 * honoring the STAT_HOST_SETTING system property, and posts on a new background thread, so callers
 * never block and failures are discarded. Only constants are shared between calls.
 */
package com.didi.mait.sdk.tracking;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class MaitEventReporter {
  private static final String SDK_NAME = "tech_mait_sdk";
  /**
   * These are used by reportRemoteDownload, reportLoad and reportModuleDownload, which work out
   * the status themselves. The other methods either pass the caller's status through or send no
   * status at all.
   */
  private static final int FAILURE_STATUS = -1;
  private static final int SUCCESS_STATUS = 0;
  private static final String INIT_EVENT = SDK_NAME + "_init";
  private static final String LOAD_EVENT = SDK_NAME + "_load";
  private static final String LOCAL_INSTALL_EVENT = SDK_NAME + "_local_install";
  private static final String MODULE_CANCEL_INSTALL_EVENT
      = SDK_NAME + "_module_cancel_install";
  private static final String CUR_CONFIG_EVENT = SDK_NAME + "_cur_config";
  private static final String MODULE_INSTALL_EVENT = SDK_NAME + "_module_install";
  private static final String MODULE_DOWNLOAD_EVENT = SDK_NAME + "_module_download";
  private static final String REMOTE_DOWNLOAD_EVENT = SDK_NAME + "_remote_download";
  private static final String REMOTE_INSTALL_EVENT = SDK_NAME + "_remote_install";

  /**
   * Top-level payload keys, set by buildParams and, for attrs and url, by the report methods.
   */
  private static final String PN_KEY = "pn";
  private static final String UA_KEY = "ua";
  private static final String OS_KEY = "ot";
  private static final String EVENT_KEY = "e";
  private static final String ATTRS_KEY = "attrs";
  private static final String URL_KEY = "url";

  /**
   * Keys inside the attrs map, which is turned into a JSON string before it is nested under the
   * attrs key, so the payload carries JSON text inside JSON.
   */
  private static final String APP_ID_KEY = "app_id";
  private static final String NATIVE_VERSION_KEY = "native_version";
  private static final String STATIC_VERSION_KEY = "static_version";
  private static final String STATUS_KEY = "status";
  private static final String MODULE_ID_KEY = "module_id";
  private static final String MODULE_VERSION_KEY = "module_version";
  private static final String MODULES_KEY = "modules";


  /**
   * A serialization failure is swallowed and gives the empty string, so the caller gets no
   * exception and the report still goes out.
   */
  private static String toJson(Object obj) {
    String json = "";
    try {
      json = new Gson().toJson(obj);
    } catch (Exception e) {
    }
    return json;
  }

  /**
   * The referer header carries baseUrl(type) as is, even when STAT_HOST_SETTING sends the request
   * to another host.
   */
  private static Map<String, String> buildHeaders(int type) {
    Map<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/json");
    headers.put("referer", baseUrl(type));
    return headers;
  }

  /**
   * The setting (a system property) that points the stats host at another base URL, such as
   * "http://127.0.0.1:8080" on this machine. Without it the payload goes to BASE_URL.
   */
  public static final String STAT_HOST_SETTING = "mait.stat.host";

  /**
   * Posts the payload as JSON to statUrl(type) with buildHeaders(type), on a background thread. A
   * send that fails is dropped quietly.
   */
  private static void send(int type, Map<String, Object> params) {
    // Only the BASE_URL part of statUrl is swapped, so the path after it is kept. With the
    // property unset, the replacement is BASE_URL itself and the URL is unchanged. The property is
    // read again on every send.
    final String url = statUrl(type).replace(BASE_URL, System.getProperty(STAT_HOST_SETTING, BASE_URL));
    // Headers and body are built on the caller's thread before the worker starts, so the worker
    // touches only these final values and never the params map.
    final Map<String, String> headers = buildHeaders(type);
    final byte[] body = toJson(params).getBytes(StandardCharsets.UTF_8);
    // Each report starts its own thread, so reports may reach the server in any order.
    new Thread(() -> {
      HttpURLConnection conn = null;
      try {
        conn = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second connect and read limits bound how long a stalled server can hold each worker
        // thread.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
          conn.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = conn.getOutputStream()) {
          out.write(body);
        }
        // Reading the response code makes the connection finish the exchange. The code itself is
        // not checked, so an error status is treated like success.
        conn.getResponseCode();
      } catch (Exception e) {
        // no stats server reachable: the payload is dropped
      } finally {
        // conn stays null when the URL or openConnection fails, and this check keeps finally from
        // throwing a NullPointerException in that case.
        if (conn != null) {
          conn.disconnect();
        }
      }
    }, "mait-stat").start();
  }

  /**
   * Every payload starts with the tracker name, the user agent read from Mait at call time, a
   * fixed os value and the event name. Callers add attrs and, for reportLoad, url.
   */
  private static Map<String, Object> buildParams(String event, int type) {
    Map<String, Object> params = new HashMap<>();
    params.put(PN_KEY, trackerName(type));
    params.put(UA_KEY, Mait.userAgent);
    params.put(OS_KEY, "android");
    params.put(EVENT_KEY, event);
    return params;
  }

  /**
   * Builds id:version pairs joined by commas. For example, modules (3, "1.0") and (7, "2.1") give
   * "3:1.0,7:2.1,", and the trailing comma is cut to leave "3:1.0,7:2.1". A null config, a null
   * module list or an empty list gives "".
   */
  public static String formatModules(BundleConfig bundleConfig) {
    String result = "";
    if (bundleConfig != null && bundleConfig.modules != null){
      for (BundleConfig.Module m : bundleConfig.modules) {
        result = result + m.id + ":" + m.version + ",";
      }
    }
    // The isEmpty check guards substring, which would throw on an empty result because length - 1
    // would be -1.
    if (!TextUtils.isEmpty(result)) {
      result = result.substring(0,result.length() - 1);
    }
    return result;
  }

  /**
   * Attrs hold the app id, the native version and the caller's status as given.
   */
  public static void reportInit(String appId, String nativeVersion, int status,int type) {
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    attrsMap.put(STATUS_KEY,status);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(INIT_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportLocalInstall(String appId,
                                        String nativeVersion,
                                        BundleConfig oldBundleConfig,
                                        BundleConfig curBundleConfig,
                                        int status,
                                        int errorCode,
                                        int type) {
    // statuses -100 and -101 are not reported
    if (status == -100 || status == -101) {
      return;
    }
    String staticVersion = "";
    // The current config takes precedence: static_version comes from curBundleConfig when present,
    // else from oldBundleConfig, else it stays empty. Reassigning the parameter affects only this
    // call.
    if (curBundleConfig != null) {
      oldBundleConfig = curBundleConfig;
    }
    if (oldBundleConfig != null) {
      staticVersion = oldBundleConfig.version;
    }
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    attrsMap.put(STATIC_VERSION_KEY,staticVersion);
    attrsMap.put(STATUS_KEY,status);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(LOCAL_INSTALL_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportRemoteDownload(String appId,String nativeVersion,
      BundleConfig bundleConfig,int net,int type){
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    // A null config marks the download as failed, with status -1, an empty static_version and an
    // empty modules string. Otherwise status is 0.
    attrsMap.put(STATIC_VERSION_KEY,bundleConfig != null ? bundleConfig.version:"");
    attrsMap.put(MODULES_KEY,formatModules(bundleConfig));

    int status = SUCCESS_STATUS;
    if (bundleConfig == null) {
      status = FAILURE_STATUS;
    }
    attrsMap.put(STATUS_KEY,status);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(REMOTE_DOWNLOAD_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportRemoteInstall(String appId,
                                         String nativeVersion,
                                         BundleConfig oldBundleConfig,
                                         BundleConfig curBundleConfig,
                                         int status,
                                         int installStrategy,
                                         int type) {
    // status -121 is not reported
    if (status == -121) {
      return;
    }
    String staticVersion = "";
    // The same precedence as reportLocalInstall applies, and modules is taken from the chosen
    // config, so it lists the current config's modules when one exists.
    if (curBundleConfig != null) {
      oldBundleConfig = curBundleConfig;
    }
    if (oldBundleConfig != null) {
      staticVersion = oldBundleConfig.version;
    }
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    attrsMap.put(STATIC_VERSION_KEY,staticVersion);
    attrsMap.put(MODULES_KEY,formatModules(oldBundleConfig));
    attrsMap.put(STATUS_KEY,status);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(REMOTE_INSTALL_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportCurConfig(String appId,String nativeVersion,
      BundleConfig bundleConfig,int status,int type) {
    // Sends no status attribute, only the app id, the native version and the config's version, or
    // "" when bundleConfig is null.
    String staticVersion = bundleConfig != null ? bundleConfig.version : "";
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    attrsMap.put(STATIC_VERSION_KEY,staticVersion);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(CUR_CONFIG_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportLoad(String appId,
                                String nativeVersion,
                                BundleConfig bundleConfig,
                                String url,
                                BundleConfig.Module module,
                                int status,
                                int type) {
    String staticVersion = bundleConfig != null ? bundleConfig.version : "";
    // A null module is reported with id 0, an empty version and status -1. Otherwise status is 0.
    long moduleId = module != null ? module.id : 0;
    String moduleVersion = module != null ? module.version : "";
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    attrsMap.put(STATIC_VERSION_KEY,staticVersion);
    attrsMap.put(MODULE_ID_KEY,moduleId);
    attrsMap.put(MODULE_VERSION_KEY,moduleVersion);
    int reportStatus = SUCCESS_STATUS;
    if (module == null) {
      reportStatus = FAILURE_STATUS;
    }
    attrsMap.put(STATUS_KEY,reportStatus);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(LOAD_EVENT,type);
    // url goes at the top level of the payload, beside pn and e, not inside attrs.
    params.put(URL_KEY,url);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportModuleInstall(String appId,
                                         String nativeVersion,
      BundleConfig bundleConfig,
                                         BundleConfig.Module module,
                                         int status,
                                         int loadMode,
                                         int type){
    // Module fields default as in reportLoad, but status is the caller's value, so a null module
    // does not force -1.
    String staticVersion = bundleConfig != null ? bundleConfig.version : "";
    long moduleId = module != null ? module.id : 0;
    String moduleVersion = module != null ? module.version : "";
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    attrsMap.put(STATIC_VERSION_KEY,staticVersion);
    attrsMap.put(MODULE_ID_KEY,moduleId);
    attrsMap.put(MODULE_VERSION_KEY,moduleVersion);
    attrsMap.put(STATUS_KEY,status);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(MODULE_INSTALL_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportModuleDownload(String appId,
                                          String nativeVersion,
                                          String assetVersion,
                                          BundleConfig.Module module,
                                          boolean isSucc,
                                          int net,
                                          int type) {
    long moduleId = module != null ? module.id : 0;
    String moduleVersion = module != null ? module.version : "";
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    // static_version here is the caller's assetVersion string rather than a config's version.
    // Status maps isSucc true to 0 and false to -1.
    attrsMap.put(STATIC_VERSION_KEY, assetVersion);
    attrsMap.put(MODULE_ID_KEY,moduleId);
    attrsMap.put(MODULE_VERSION_KEY,moduleVersion);
    attrsMap.put(STATUS_KEY,isSucc ? SUCCESS_STATUS : FAILURE_STATUS);
    String attrs = toJson(attrsMap);
    Map<String,Object> params = buildParams(MODULE_DOWNLOAD_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  public static void reportModuleCancelInstall(String appId,String nativeVersion,
      BundleConfig bundleConfig,BundleConfig.Module module,int errorCode,int type){
    // Sends only the module identity and versions, with no status attribute.
    String staticVersion = bundleConfig != null ? bundleConfig.version : "";
    long moduleId = module != null ? module.id : 0;
    String moduleVersion = module != null ? module.version : "";
    Map<String,Object> attrsMap = new HashMap<>();
    attrsMap.put(APP_ID_KEY,appId);
    attrsMap.put(NATIVE_VERSION_KEY,nativeVersion);
    attrsMap.put(STATIC_VERSION_KEY,staticVersion);
    attrsMap.put(MODULE_ID_KEY,moduleId);
    attrsMap.put(MODULE_VERSION_KEY,moduleVersion);
    String attrs = toJson(attrsMap);

    Map<String,Object> params = buildParams(MODULE_CANCEL_INSTALL_EVENT,type);
    params.put(ATTRS_KEY,attrs);
    send(type,params);
  }

  /**
   * statUrl, baseUrl and trackerName return these values whatever the type argument is. send then
   * rewrites the BASE_URL part of the stat URL.
   */
  private static final String STAT_ENDPOINT = "https://stats.example/golden/stat";
  public static final String BASE_URL = "https://stats.example";
  private static final String STAT_URL = "https://stats.example/golden/stat";
  public static final String BASE_URL_ALT = "https://stats.example";
  public static final String TRACKER_NAME = "mait_tracker";
  public static final String TRACKER_ID = "mait_tracker";

  private static String trackerName(int type) {
    return TRACKER_NAME;
  }

  private static String statUrl(int type) {
    return STAT_URL;
  }

  private static String baseUrl(int type) {
    return BASE_URL;
  }
}
