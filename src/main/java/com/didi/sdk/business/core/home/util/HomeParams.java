/*
 * Collects the home module's shared constants: key names for extras, messages and stored settings,
 * a few fixed addresses, integer codes and defaults, and base URLs. The literal String and int
 * fields are compile-time constants, so the compiler copies them into every caller, and changing
 * one means recompiling the code that uses it. The six URL fields at the end are not constants.
 * They are computed once, when the interface is first initialized.
 */
package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.HostApi;

public interface HomeParams {
    public static final String actionGetPayment = "ACTION_GET_PAYMENT";
    public static final String actionRunningOrderResult = "action_running_order_result";
    public static final String apiUrl = "api_url";
    public static final String apiV2OtherUrl = "api_v2_other_url";
    public static final String apiV2Url = "api_v2_url";
    public static final String devFileName = "driver_dev.txt";
    public static final String emptyText = "";
    public static final String extraPhone = "extra_phone";
    public static final String feeDetailUrl = "fee_detail_url";
    public static final String msgActionAnnounce = "msg_action_announce";
    public static final String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";
    public static final String msgPay = "msg_pay";
    public static final String paramCollectInfo = "param_collect_info";
    public static final String paramEndChargeResponse = "params_end_charge_response";
    public static final String paramFromLat = "params_from_lat";
    public static final String paramFromLng = "params_from_lng";
    public static final String paramGoBack = "params_go_back";
    public static final String paramGopickNewOrder = "params_gopick_new_order";
    public static final String paramMsg = "params_msg";
    public static final String paramNewOrder = "params_new_order";
    public static final String paramOid = "params_oid";
    public static final String paramOids = "params_oids";
    public static final String paramOrderType = "params_order_type";
    public static final String paramPayStatus = "params_pay_status";
    public static final String paramPayTypeText = "params_pay_type_txt";
    public static final String paramPoi = "params_poi";
    public static final String paramRunningOrderResult = "param_running_order_result";
    public static final String paramScene = "params_scene";
    public static final String paramTts = "params_tts";
    public static final String passportUrl = "passport_url";
    /**
     * These two login addresses are used exactly as written. They are not passed through HostApi
     * like the base URLs at the end.
     */
    public static final String preLoginUrl = "https://prepassport.service.example/passport/login/";
    public static final String pullType = "pull_type";
    /**
     * pushHost and serverIp hold literal values, while pushIp, pushPort and pushToken hold only
     * key names under which such values are stored or passed.
     */
    public static final String pushHost = "dpush.platform.example";
    public static final String pushIp = "push_ip";
    public static final String pushPort = "push_port";
    public static final String pushToken = "push_token";
    public static final String qaPassportLoginUrl = "http://passport.qatest.corp.example:80/passport/login/";
    public static final int requestLimit = 100;
    public static final String servStandardUrl = "serv_standard_url";
    public static final String serverIp = "203.0.113.3";
    public static final String showDialogCard = "show_dialog_card";
    /**
     * Each of these codes carries its number in its name, so if a value changes, the name must
     * change with it or it will no longer match.
     */
    public static final int requestCode260 = 260;
    public static final int requestCode450 = 450;
    public static final int requestCode276 = 276;
    public static final int requestCode280 = 280;
    public static final int oneCode = 1;
    public static final int specialCode25443 = 25443;
    public static final int requestCode283 = 283;
    public static final int requestCode312 = 312;
    public static final int requestCode313 = 313;
    public static final int requestCode258 = 258;
    public static final int typeCode3 = 3;
    /**
     * noValue and zeroValue name the sentinels -1 and 0, so callers can compare against a name
     * instead of a bare number.
     */
    public static final int noValue = -1;
    public static final int zeroValue = 0;
    public static final int defaultOne = 1;
    public static final int defaultTen = 10;

    // Base URLs resolved through the host API.
    public static final String driverApiUrl = HostApi.getInstance().resolveUrl("api.platform.example/biz-api/v1/driver/");
    public static final String hermesApiUrl = HostApi.getInstance().resolveUrl("api.platform.example/biz-api/v1/hermes/");
    public static final String apiV1Url = HostApi.getInstance().resolveUrl("api.platform.example/biz-api/v1/");
    public static final String apiV2OtherBaseUrl = HostApi.getInstance().resolveUrl("api.platform.example/biz-api/v2/other/");
    public static final String epassportHost = HostApi.getInstance().resolveUrl("epassport.platform.example");
    public static final String payHost = HostApi.getInstance().resolveUrl("pay.platform.example");
}
