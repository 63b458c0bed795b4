package com.didi.sdk.business.view.toast;

import com.didi.sdk.business.api.BusinessApi;

/** Static toasts; the same as {@link BusinessApi#showToast(int)}. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(int resId) {
        BusinessApi.getInstance().showToast(resId);
    }
}
