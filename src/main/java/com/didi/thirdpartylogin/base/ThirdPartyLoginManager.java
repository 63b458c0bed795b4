/*
 * Static registry and entry point for third-party logins. Channels are added to a shared list and
 * filtered by isAvailable when looked up, and requests are passed to an installed LoginDispatcher,
 * which must be set before loginAsync or dispatchLoginByName do anything. A LogPrinter, once set,
 * receives log text from here and from ThirdPartyLogin; the one-tap login object is only stored
 * and returned. All state lives in static fields shared by every caller, while loginAsync hands
 * its work to another thread.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.OneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {

    private static LoginDispatcher loginDispatcher;

    /**
     * Created lazily on the first add, so it stays null until then and getThirdPartyLogins can
     * return null.
     */
    private static List<ThirdPartyLogin> thirdPartyLogins;

    private static LogPrinter logPrinter;

    private static OneKeyLogin oneKeyLogin;

    public static void log(String log) {
        // Empty text is dropped, and nothing is printed until setLogPrinter has run.
        if (logPrinter != null && !TextUtils.isEmpty(log)) {
            logPrinter.print(log);
        }
    }

    public static void setLoginDispatcher(LoginDispatcher dispatcher) {
        loginDispatcher = dispatcher;
    }

    @Deprecated
    public static void dispatchLoginByName(String extra, ThirdPartyLogin login) {
        // The extra value is passed as the dispatcher's name argument; calls with an empty value,
        // a null login or no dispatcher are ignored.
        if (loginDispatcher != null && login != null && !TextUtils.isEmpty(extra)) {
            loginDispatcher.dispatchLoginByName(extra, login);
        }
    }

    // 在单独的线程中分发登录请求
    public static void loginAsync(final ThirdPartyLogin thirdPartyLogin, final String name, final String extra,
                                  final Map<String, Object> params) {
        // Requests with no dispatcher, a null login or an empty name are dropped with no callback
        // and no log.
        if (loginDispatcher != null && thirdPartyLogin != null && !TextUtils.isEmpty(name)) {
            // Each call creates its own single-thread executor, shut down once its task has run.
            // On that thread dispatchLogin always runs before dispatchLoginWithParams.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(
                    new Runnable() {
                        @Override
                        public void run() {
                            loginDispatcher.dispatchLogin(thirdPartyLogin, name, extra, params);
                            loginDispatcher.dispatchLoginWithParams(thirdPartyLogin, name, params);
                        }
                    }
            );
            // shutdown lets the queued task finish and then ends the thread, so no executor
            // outlives its request.
            executor.shutdown();
        }
    }

    @Deprecated
    public static void ignoreLogin(ThirdPartyLogin login, String msg) {
    }

    public static void setLogPrinter(LogPrinter printer) {
        // A null printer is ignored, so an installed printer cannot be removed this way.
        if (printer != null) {
            logPrinter = printer;
        }
    }

    public static List<ThirdPartyLogin> getThirdPartyLogins() {
        // Returns the live list itself rather than a copy; it is null before any add.
        return thirdPartyLogins;
    }

    public static void addThirdPartyLogin(ThirdPartyLogin login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        if (thirdPartyLogins == null) {
            thirdPartyLogins = new ArrayList<>();
        }
        log("addThirdPartyLogin :" + login.getName());
        thirdPartyLogins.add(login);
    }

    public static void removeThirdPartyLogin(ThirdPartyLogin login) {
        if (thirdPartyLogins == null) {
            return;
        }
        // Removes only the first entry equal to login, so a login added twice stays registered
        // once.
        thirdPartyLogins.remove(login);
    }

    public static void removeUnavailableLogins() {
        if (thirdPartyLogins != null && thirdPartyLogins.size() > 0) {
            // Builds a new list of the available logins and swaps it in, so a list obtained
            // earlier from getThirdPartyLogins keeps the old entries.
            List<ThirdPartyLogin> tempLoginList = new ArrayList<>();
            for (ThirdPartyLogin login : getThirdPartyLogins()) {
                if (login.isAvailable()) {
                    tempLoginList.add(login);
                }
            }
            thirdPartyLogins = tempLoginList;
        }
    }

    public static ThirdPartyLogin getThirdPartyLogin(String name) {
        if (!TextUtils.isEmpty(name) && thirdPartyLogins != null) {
            for (ThirdPartyLogin login : thirdPartyLogins) {
                // The first match in insertion order wins; an unavailable entry with the name is
                // skipped in favor of a later available one with the same name.
                if (name.equals(login.getName()) && login.isAvailable()) {
                    return login;
                }
            }
        }
        return null;
    }

    /**
     * Returns true as soon as one registered login reports available, and false for a null or
     * empty list.
     */
    public static boolean hasAvailableLogin() {
        if (thirdPartyLogins == null)
            return false;
        for (ThirdPartyLogin login : thirdPartyLogins) {
            if (login.isAvailable())
                return true;
        }
        return false;
    }

    public static OneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }

    public static void setOneKeyLogin(OneKeyLogin oneKeyLogin) {
        ThirdPartyLoginManager.oneKeyLogin = oneKeyLogin;
    }
}
