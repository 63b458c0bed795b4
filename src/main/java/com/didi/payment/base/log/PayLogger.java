/*
 * Logs a warning under the module tag, with the tag as a prefix of the message.
 */
package com.didi.payment.base.log;

import android.util.Log;

public class PayLogger {
    public static void warn(String module, String tag, String msg) {
        Log.w(module, tag + ": " + msg);
    }
}
