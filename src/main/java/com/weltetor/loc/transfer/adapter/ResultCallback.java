/*
 * Callback for a transfer outcome: onSuccess gets the result string, onError gets a message.
 */
package com.weltetor.loc.transfer.adapter;

public interface ResultCallback {

    void onSuccess(String transferredResult);

    void onError(String errorMessage);
}
