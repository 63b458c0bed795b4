package com.kf.nativelib;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeLibLoader {

    private static AtomicBoolean loading = new AtomicBoolean(false);
     public static void loadLibrary(String libName)
     {
         // A call made while another thread is loading returns at once, without loading.
         if (loading.compareAndSet(false, true))
         {
             System.loadLibrary(libName);
             loading.set(false);
         }
     }
}
