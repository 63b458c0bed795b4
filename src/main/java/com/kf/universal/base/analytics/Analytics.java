/*
 * Holds the string constants for analytics: event names in EventIds and parameter keys in
 * ParamKeys, which EventTracker uses to fill event attributes. The constants carry no logic. Every
 * value is a fixed string, so the classes only serve as shared names between the code that reports
 * events and the tracking call.
 */
package com.kf.universal.base.analytics;

public class Analytics {

    /**
     * Event names passed as the key to EventTracker.trackEvent. By the existing notes, names
     * ending in _sw report an exposure (something shown) and names ending in _ck report a click.
     * Most start with kf_, but the four cashier names start with fin_pay_. Renaming any constant's
     * value changes the event name that is sent.
     */
    public static class EventIds {
        public static final String PAY_DEFAULT_CHANNEL                      = "kf_pay_default_channel"; // 默认支付方式上报点
        public static final String PAY_GOODS_ICON_CK                        = "kf_pay_goods_icon_ck"; //ID 产品图标 点击
        public static final String PAY_GOODS_TAG_SW                         = "kf_pay_goods_tag_sw";// 商品标签曝光
        public static final String PAY_IT_SUCCESS_SW                        = "kf_pay_payIt_success_sw"; // ID 支付成功页 曝光
        public static final String PAY_PAYIT_CK                             = "kf_pay_payIt_ck"; //ID 防呆栏 支付按钮 点击
        public static final String PAY_FEEWARNING_CK                        = "kf_pay_feewarning_ck"; //ID 防呆栏- 确定： 点击
        public static final String PAY_FEEWARNING_SW                        = "kf_pay_feewarning_sw"; //ID 防呆栏 曝光
        public static final String PAY_PAYWAY_CK                            = "kf_pay_payWay_ck"; //ID 支付方式弹层- 确认 点击
        public static final String PAY_PAGE_BILL_CK                         = "kf_pay_page_bill_ck"; //ID 账单模块- 详情icon 点击
        public static final String PAY_PAGE_BILL_REFUND_CK                  = "kf_pay_page_bill_refund_ck"; //ID 账单模块- 申请退款 点击
        public static final String PAY_BILL_SW                              = "kf_pay_bill_sw"; //ID 账单模块- 曝光
        /**
         * Unlike the kf_ entries, the cashier events from here to the selectbox click use the
         * fin_pay_ prefix.
         */
        public static final String PAY_XZYF_CASHIER_SW                      = "fin_pay_xzyf_cashier_sw";// 续租月付支付页 曝光
        public static final String PAY_XZYF_CASHIER_CONTRACT_SW             = "fin_pay_xzyf_cashier_contract_sw";//续租月付 合同 曝光
        /**
         * Click counterpart of the contract exposure event above.
         */
        public static final String PAY_XZYF_CASHIER_CONTRACT_CK             = "fin_pay_xzyf_cashier_contract_ck";
        public static final String PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK     = "fin_pay_xzyf_cashier_policy_selectbox_ck"; //续租月付 点击
        public static final String END_PRICE_QUESTIONS_CK                   = "kf_end_price_questions_ck"; //ID 疑问icon 点击
        public static final String END_PRICE_QUESTIONS_SW                   = "kf_end_price_questions_sw"; //ID 疑问icon 曝光
        public static final String END_PRICE_EXPLAIN_CK                     = "kf_end_price_explain_ck"; //ID 查看更多 点击
        public static final String END_PRICE_EXPLAIN_SW                     = "kf_end_price_explain_sw"; //ID 查看更多 曝光
        /**
         * The bubble events below come in groups per tab: an _sw exposure and one or more _ck
         * clicks for item, confirm or agree actions.
         */
        public static final String BUBBLE_PREPAY_ITEM_CK                    = "kf_bubble_prePay_item_ck"; //ID 续租tab 点击
        public static final String BUBBLE_PREPAY_SW                         = "kf_bubble_prePay_sw"; //ID 续租tab 曝光
        public static final String BUBBLE_PREPAY_OK_CK                      = "kf_bubble_prePay_ok_ck"; //ID 续租确认tab 点击
        public static final String BUBBLE_PREPAY_MONTHPAY_SW                = "kf_bubble_prePay_monthPay_sw"; //ID 续租确认tab 曝光
        public static final String BUBBLE_PREPAY_AGREE_CK                   = "kf_bubble_prePay_agree_ck"; //ID 续租确认tab 勾选点击
        public static final String BUBBLE_PAYWAY_ITEM_CK                    = "kf_bubble_payWay_item_ck"; //ID 支付方式tab 点击
        public static final String BUBBLE_PAYWAY_OK_CK                      = "kf_bubble_payWay_ok_ck"; //ID 支付方式tab 确认点击
        public static final String BUBBLE_PAYWAY_SW                         = "kf_bubble_payWay_sw"; //ID 支付方式tab 曝光
        public static final String ECONOMIC_CARD_SW                         = "kf_pay_economic_card_sw"; //ID 经济卡列表页 曝光
        public static final String ECONOMIC_CARD_BUTTON_CK                  = "kf_pay_economic_card_button_ck"; //ID 经济卡列表页 开通经济卡点击
    }

    /**
     * Keys for the parameter map passed with an event. Whenever pay parameters are set,
     * EventTracker itself fills BUSINESS_ID, ORDER_ID, ORDER_STATUS, CAR_LEVEL and SOURCE from
     * them. A caller's own values under these five keys are then overwritten, and the other keys
     * are left for callers to fill.
     */
    public static class ParamKeys {

        // 是否大圆卡
        public static final String IS_FULL_SCREEN           = "is_full_screen";
        public static final String BUSINESS_ID              = "business_id";
        public static final String ORDER_ID                 = "order_id";
        public static final String ORDER_STATUS             = "order_status";
        public static final String PAY_MODEL                = "pay_model";
        public static final String PAY_TYPE                 = "pay_type";
        public static final String STATUS                   = "status";
        // 支付通道
        public static final String PAY_CHANNEL              = "pay_channel";
        // 支付方式位置
        public static final String TYPE                     = "type";
        // 支付方式id
        public static final String DETAIL_ID                = "detail_id";
        /**
         * The value is carlevel without an underscore, unlike the other multi-word keys.
         */
        public static final String CAR_LEVEL                = "carlevel";
        public static final String CASH_SHOW_STATUS         = "cash_show_status";
        // 支付场景
        public static final String SCENE                    = "scene";
        // 实名信息弹窗-是否同意
        public static final String REALNAME_STATUS          = "realname_status";
        // 实名信息弹窗-身份姓名
        public static final String REALNAME_NAME            = "realname_name";
        public static final String AUTHORIZATION_STATUS     = "authorization_status"; // 加签授权状态
        public static final String CONTRACT_NAME            = "contract_name"; // 加签合同名称
        /**
         * EventTracker sends 1 here for prepay payments and the pay parameters' source otherwise.
         */
        public static final String SOURCE                   = "source";
        public static final String TITLE                    = "title"; // 页面标题
        public static final String BILL_STATUS              = "bill_status"; //账单状态
        public static final String FEE_TIP_TYPE             = "fee_tip_type"; //费用说明tip类型
        public static final String DEFAULT_CHECKBOX         = "default_checkbox"; //是否默认勾选支付协议
        public static final String SKU_ID   = "sku_id";
        public static final String SKU_TYPE  = "sku_type";
    }
}
