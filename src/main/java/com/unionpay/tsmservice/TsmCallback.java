/*
 * Binder callback interface with start, completion and integer status notifications.
 */
package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface TsmCallback extends IInterface {
  void onStart() throws RemoteException;

  void onComplete() throws RemoteException;

  void onStatus(int status) throws RemoteException;
}
