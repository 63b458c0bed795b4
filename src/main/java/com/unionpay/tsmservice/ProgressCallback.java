/*
 * Binder interface through which a remote side reports an integer progress value.
 */
package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProgressCallback extends IInterface {
  void onProgress(int progress) throws RemoteException;
}
