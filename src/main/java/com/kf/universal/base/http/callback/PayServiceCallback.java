package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/** The result of a pay call: the parsed bean or the error. */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    void onFail(Error error);
}
