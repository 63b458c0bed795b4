/*
 * Sends info and error messages to the Android log under ParamKeys.LOG_TAG.
 */
package com.didichuxing.afanty.feedback.support;

import android.util.Log;

public class OmegaLog {

  public static void i(String msg) {
    Log.i(ParamKeys.LOG_TAG, msg);
  }

  public static void e(String msg) {
    Log.e(ParamKeys.LOG_TAG, msg);
  }
}
