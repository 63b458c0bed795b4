/*
 * Holds the string constants that the login components use as tracking event names and as keys for
 * the values attached to those events. The groups follow the Chinese comments: generic page
 * events, detailed error codes, one-tap token checks, number-prefetch results and per-channel
 * prefetch reports. The values are fixed literals, so changing one changes the name under which
 * data is reported, not just the Java identifier.
 */
package com.didi.thirdpartylogin.base;

public class LoginTrackKeys {

    //通用事件追踪，点击页面 events
    public static final  String pageviewKey = "pageview";
    public static final  String clickKey = "click";
    public static final  String errnoKey = "errno";
    public static final  String sceneKey = "scene";
    //埋点详细错误码
    public static final String akeyTokenElKey = "passport_akey_token_el";
    //手机号预取数据上报 一键登录组件中手机号预取数据上报
    public static final String  prenumberElKey = "passport_prenumber_el";
    public static final  String tokenFromKey = "token_from";
    public static final  String prenumberSceneKey = "prenumber_scene";
    public static final  String elapseKey = "elapse";

    //校验token事件 event
    public static final  String checkSwKey = "pub_pas_one_click_login_check_sw";
    public static final  String tokenOkSwKey = "pub_pas_one_click_login_token_ok_sw";
    public static final  String tokenWrgSwKey = "pub_pas_one_click_login_token_wrg_sw";
    public static final  String checkWrgSwKey  = "pub_pas_one_click_login_checkwrg_sw";

    //预取号事件
    public static final  String prefetchNumberOkSwKey  = "pub_one_click_login_prefetch_numberok_sw";
    public static final  String prefetchNumberWrgSwKey = "pub_one_click_login_prefetch_numberwrg_sw";
    //预取号跳过
    public static final  String prenumberBtKey = "pub_passport_prenumber_bt";
    public static final  String preStateKey = "pre_state";

    //预取号状态上报
    public static final  String prefetchNumberStateKey = "prefetch_number_state";
    public static final  String supplierKey = "supplier";
    public static final  String costKey = "cost";

    //预取照各渠道日志上报
    public static final  String  eventKey = "event";
    public static final  String waterKey = "woater";
    //预取照各渠道日志新增上报 预取号原始数据上报 上报运营商取号
    public static final String prefetchNumberKey  = "prefetch_number";
    //运营商取号耗时
    public static final  String costLegacyKey = "cost";

}
