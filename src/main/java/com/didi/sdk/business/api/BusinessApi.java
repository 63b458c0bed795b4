package com.didi.sdk.business.api;

import com.peltelin.driver.app.BaseApplication;

/** App-wide business helpers. */
public final class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    private BusinessApi() {
    }

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    /** Shows the string as a short toast through {@link ToastUtil}; call it on the main thread. */
    public void showToast(int resId) {
        ToastUtil.getInstance().show(BaseApplication.getAppContext().getString(resId));
    }
}
