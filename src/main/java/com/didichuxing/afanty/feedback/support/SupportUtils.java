/*
 * Small helpers for SDK level, number and byte-size formatting, toasts, and URL checks.
 * isValidWebUrl reads a WebView's original URL, logs it and delegates to isInWhitelist.
 * isInWhitelist accepts a host that equals a listed domain or ends with "." plus that domain.
 */
package com.didichuxing.afanty.feedback.support;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class SupportUtils {
  public static int sdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  public static String formatDouble(double input) {
    // Concatenating with "" goes through Double.toString, so 1.005 parses as exactly 1.005 and
    // rounds half-up to "1.01". A NaN or infinite input throws NumberFormatException.
    return new BigDecimal(input + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
  }

  /**
   * Units step by 1024. For example, 500 gives "500B", 1536 gives kb 1.5 and "1.50KB", and 3145728
   * gives "3.00MB". Any negative size falls into the bytes branch.
   */
  public static String formatSize(long sizeByteLong) {

    double kbCount = sizeByteLong * 1.0 / 1024;
    if (kbCount < 1) {
      return sizeByteLong + "B";
    }
    double mbCount = sizeByteLong * 1.0 / (1024 * 1024);
    if (mbCount < 1) {
      return formatDouble(kbCount) + "KB";
    }
    double gbCount = sizeByteLong * 1.0 / (1024 * 1024 * 1024);
    if (gbCount < 1) {
      return formatDouble(mbCount) + "MB";
    }
    return formatDouble(gbCount) + "GB";
  }

  public static void showToast(String msg) {
    // Toast.makeText needs a thread with a Looper, which is normally the main thread.
    Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
  }

  public static boolean isValidWebUrl(WebView source) {
    if (source != null) {
      // getOriginalUrl can return null. isInWhitelist then fails inside new URI(null), catches the
      // exception and yields false.
      String url = source.getOriginalUrl();
      //加入日志，输出当前WebView的URL路径
      OmegaLog.i("validateUrl:" + url);
      if (isInWhitelist(url)) {
        OmegaLog.i("validateUrl:true");
        return true;
      }
    }
    OmegaLog.i("validateUrl:" + false);
    return false;
  }
  private static List<String> domainWhitelist;
  // Rebuilds the whitelist on every call
  private static List<String> getWhitelistDomains() {
    domainWhitelist = new ArrayList<>();
    domainWhitelist.add("chelun.com");

    domainWhitelist.add("cmbchina.com");
    domainWhitelist.add("common.ofo.so");
    domainWhitelist.add("shortlink.example");

    domainWhitelist.add("food-rides.example");
    domainWhitelist.add("rides.example");
    domainWhitelist.add("lift-rides.example");

    domainWhitelist.add("mobility-corp.example");
    domainWhitelist.add("mobility-global.example");
    domainWhitelist.add("open-api.example");
    domainWhitelist.add("pay-rides.example");
    domainWhitelist.add("auto-rides.example");
    domainWhitelist.add("business-rides.example");
    domainWhitelist.add("static-rides.example");
    domainWhitelist.add("taxi-rides.example");
    domainWhitelist.add("pubstatic.carhail.example");
    domainWhitelist.add("etc-service.example");

    domainWhitelist.add("graph.qq.com");
    domainWhitelist.add("ihap-sc.corp-tech.example");

    domainWhitelist.add("fast-taxi.example");
    domainWhitelist.add("bike-partner.example");
    domainWhitelist.add("bike-partner.example");
    domainWhitelist.add("qa-common.ofo.so");

    domainWhitelist.add("render-pre.alipay.com");
    domainWhitelist.add("render.alipay.com");
    domainWhitelist.add("research-lab.example");

    domainWhitelist.add("s.rides.example");
    domainWhitelist.add("tiyan.corp-tech.example");
    domainWhitelist.add("carhail.example");

    domainWhitelist.add("wallet-service.example");
    domainWhitelist.add("car-service.example");
    domainWhitelist.add("corp-tech.example");
    domainWhitelist.add("mini-service.example");

    domainWhitelist.add("shuttle-bus.example");
    domainWhitelist.add("insurance-partner.example");
    domainWhitelist.add("zmxy.com.cn");
    return domainWhitelist;
  }

  public static boolean isInWhitelist(String url) {
    // The URL is parsed again for every listed domain, and parsing depends on no shared state
    // except the local url.
    for (String whiteDomain : getWhitelistDomains()) {
      try {
        URI uri = new URI(url);
        if(uri.getScheme() == null) {
          url = "http://" + url;
          uri = new URI(url);
        }
        String host = uri.getHost();
        // An empty host ends the whole check with false instead of trying the remaining domains.
        if (TextUtils.isEmpty(host)) {
          return false;
        }
        whiteDomain = whiteDomain.toLowerCase();
        host = host.toLowerCase();

        // The leading dot limits the match to whole labels, so "a.rides.example" matches
        // "rides.example" but "xrides.example" does not.
        if (host.endsWith("." + whiteDomain) || host.equals(whiteDomain)) {
          return true;
        }
      } catch (Exception e) {
        // Any parse error rejects the URL at once, without checking the remaining domains.
        return false;
      }
    }
    return false;
  }

}
