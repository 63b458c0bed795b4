/*
 * Checks one JSON request against the service state and tags its head with the interface id. It
 * then hands head, contents, result listener and progress callback to TsmService.sendRequest and
 * returns that call's int result unchanged.
 */
package com.unionpay.tsmservice;

import android.os.RemoteException;

import com.unionpay.tsmservice.request.json.JsonRequest;
import com.unionpay.tsmservice.result.json.JsonResultListener;

import org.json.JSONObject;

final class RemoteCallTask {
  final TsmService service;
  private final int interfaceId;
  private final String packageName;
  private final JsonRequest request;
  private final JsonResultListener callback;
  private final ProgressCallback progressCallback;

  public RemoteCallTask(TsmService service, int interfaceId, String packageName,
      JsonRequest request,
      JsonResultListener callback, ProgressCallback progressCallback) {
    this.service = service;
    this.interfaceId = interfaceId;
    this.packageName = packageName;
    this.request = request;
    this.callback = callback;
    this.progressCallback = progressCallback;
  }

  // Returns -8 if the service is not usable for this package, -3 if the request is invalid.
  public final int execute() throws RemoteException {
    if (!service.isConnected() || !service.isPackageAllowed(packageName)) {
      return -8;
    }

    // This check runs only after the service check passes, so a service that is not connected
    // yields -8 even for an invalid request or a null listener.
    if (!request.isValid() || (callback == null)) {
      return -3;
    }

    final JSONObject contents;
    final JSONObject head;
    try {
      contents = request.getContents();
      head = request.getHead();
      // The interface id is written into the head object before sending. Any exception from
      // getContents, getHead or this put is printed and turned into -3, and sendRequest is then
      // never called.
      head.put("interfaceId", interfaceId);
    } catch (Exception e) {
      e.printStackTrace();
      return -3;
    }

    return service
        .sendRequest(head, contents, callback, progressCallback);
  }
}
