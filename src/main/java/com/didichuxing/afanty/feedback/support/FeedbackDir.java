/*
 * Creates the feedback folder under the app cache dir at init; getDir returns null until init gets
 * a non-null context.
 */
package com.didichuxing.afanty.feedback.support;

import android.content.Context;

import java.io.File;

public class FeedbackDir {

  private static File dir;

  public static void init(Context context) {
    if(context == null) {
      return;
    }
    File cacheDir = context.getCacheDir();
    dir = new File(cacheDir, "feedback");
    ensureDir(dir);
  }

  public static File getDir() {
    return dir;
  }

  public static void ensureDir(File dir) {
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }

}
