/*
 * Binder result callback that sits between the service and an app ResultCallback. For each result
 * Bundle it restores the plain "result" text, stamps the Bundle with the interface id and forwards
 * it; onMessage calls pass straight through.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.data.Constant;

final class ResultCallbackWrapper extends ResultCallbackStub {
  final TsmService service;
  private final ResultCallback callback;
  private final int interfaceId;

  private ResultCallbackWrapper(TsmService service, ResultCallback callback, int interfaceId) {
    this.service = service;
    this.callback = callback;
    this.interfaceId = interfaceId;
  }

  /**
   * Delegates to the private constructor and ignores its byte argument.
   */
  ResultCallbackWrapper(TsmService service, ResultCallback callback, int interfaceId, byte unused) {
    this(service, callback, interfaceId);
  }

  private void dispatchToCallback(Bundle result) throws RemoteException {
    // With a null callback the result is dropped. Otherwise interfaceId is written into the
    // caller's Bundle in place, overwriting any existing value, before forwarding.
    if (callback != null) {
      result.putInt("interfaceId", interfaceId);
      callback.onResult(result);
    }
  }

  @Override
  public final void onResult(Bundle data) throws RemoteException {
    String encodedText = data.getString("result");
    // A missing or empty result is forwarded with only the interface id added, and decrypt is not
    // called.
    if (TextUtils.isEmpty(encodedText)) {
      dispatchToCallback(data);
      return;
    }

    // The result is decrypted by the service, then Base64-decoded.
    String decodedText =
        new String(Base64.decode(service.decrypt(encodedText), Base64.DEFAULT),
            Constant.CHARSET);
    // The decoded text replaces the encrypted value in the same Bundle before it is forwarded.
    data.putString("result", decodedText);
    dispatchToCallback(data);
  }

  @Override
  public final void onMessage(String module, String command) throws RemoteException {
    if (callback != null) callback.onMessage(module, command);
  }
}
