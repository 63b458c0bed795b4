package com.kf.nativelib;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeLibLoader {

    private static AtomicBoolean loading = new AtomicBoolean(false);
     // A call made while another thread is loading waits for it, then loads its own library; a
     // failed load clears the flag, so a later call tries again.
     public static synchronized void loadLibrary(String libName)
     {
         if (loading.compareAndSet(false, true))
         {
             try {
                 System.loadLibrary(libName);
             } finally {
                 loading.set(false);
             }
         }
     }
}
