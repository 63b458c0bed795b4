/*
 * Exposes JavaScript-callable methods to a hybrid web page; each one ends the hosting Activity
 * with RESULT_OK and an Intent describing what the page chose. Coupon selection and cancellation
 * store state in two fields and both go through finishWithResult, so the extras sent back reflect
 * the latest call. The deduction and refresh handlers build their own Intents instead. No handler
 * invokes its callback.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.didi.onehybrid.jsbridge.JsCallback;
import com.didi.onehybrid.jsbridge.JsMethod;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

public class PayHybridModule extends BaseHybridModule {

    private final String TAG = PayHybridModule.class.getSimpleName();
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    private String mTicketId;
    /**
     * Stays 0 until selectedCoupon stores a value from the page.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridableContainer) {
        super(hybridableContainer);
    }

    @JsMethod(name = "selectedCoupon")
    public void selectedCoupon(JSONObject jo, JsCallback callback) {

        // optString gives an empty string when "coupon_id" is absent, and optInt below gives 0 for
        // a missing flag.
        mTicketId = jo.optString("coupon_id");
        selectBestCombination = jo.optInt("select_best_combination");
        finishWithResult();
    }

    @JsMethod(name = "cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject jo, JsCallback callback) {
        mTicketId = "";
        finishWithResult();
    }

    @JsMethod(name = "selectDeduction")
    public void selectDeduction(JSONObject object, JsCallback callback) {
        Intent intent = new Intent();
        // The page's whole JSON argument is forwarded as one string extra, unparsed.
        intent.putExtra("param_change_dachejin", object.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }

    @JsMethod(name = "refreshPayInfo")
    public void refreshPayInfo(JSONObject object, JsCallback callback) {
        LogUtil.fi(TAG, "refreshPayInfo");
        Intent intent = new Intent();
        intent.putExtra("param_refresh_payinfo", true);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();

    }

    /**
     * Packs the stored id and flag under two fixed extra keys that the launching Activity reads,
     * then closes the page.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("para_coupons_select", mTicketId);
        intent.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, intent);
        mHybridContainer.getActivity().finish();
    }
}
