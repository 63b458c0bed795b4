/*
 * Reports each step of the bank-card scan flow, and each recognition outcome, as a named analytics
 * event through the Omega SDK, using one shared instance. Callers get that instance from
 * getInstance and call the matching track method at each step; no state is kept between calls.
 */
package com.didi.cardscan;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class BankCardTracker {

    /**
     * The holder class defers creating the instance until getInstance first touches it, and JVM
     * class initialization runs that creation once even across threads.
     */
    private static class InstanceHolder {
        private static BankCardTracker instance = new BankCardTracker();
    }

    private BankCardTracker() {

    }

    public static BankCardTracker getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 进入OCR页面
     */
    public void trackEnterOcrPage() {
        Omega.trackEvent("addBankCard_enter_OCR_page");
    }

    /**
     * 点击切换按钮
     */
    public void trackSwitchClick() {
        Omega.trackEvent("addBankCard_click_switchBtn");
    }

    /**
     * OCR识别成功, 显示卡号
     */
    public void trackShowOcrDialog() {
        Omega.trackEvent("addBankCard_show_OcrcardNoModal");
    }

    /**
     * 点击OCR确认按钮
     */
    public void trackConfirmClick() {
        Omega.trackEvent("addBankCard_click_OcrcardNo_confirmBtn");
    }

    /**
     * 记录识别效果
     * @param success   true 成功
     * @param time      时长
     */
    public void trackOcrResult(boolean success, long time) {
        Map<String, Object> map = new HashMap<>();
        // Success is sent as 1 and failure as 0; time is passed through unchanged.
        map.put("state", success ? 1 : 0);
        map.put("time", time);
        Omega.trackEvent("addBankCard_ocr_result", map);
    }

}
