/*
 * Holds the string keys and integer codes of this package as compile-time constants, plus one
 * UTF-8 Charset that is built when the class initializes. Static final fields set from literals
 * are copied into every class that reads them, so a changed value takes effect elsewhere only
 * after those classes are recompiled. Several keys share one string value and several int groups
 * share numbers, so an equal value does not mean the same role.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * The class is not declared final, but the private constructor at the end leaves outside code no
 * constructor to call, so it can neither create an instance nor subclass it; every member is used
 * statically.
 */
public class ParamKeys {
    /**
     * Values are exact, case-sensitive strings. Most are camelCase, but a few break that pattern:
     * CREDIT, DEBIT and OK are in capitals, Del is capitalized, discount_value and rel_value use
     * snake_case, and _cardListStatus and _keyboard begin with an underscore.
     */
    public static final String ABNORMAL_OTHER_REASON = "accountAbnormalOtherReason";
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_NORMAL = "accountNormal";
    public static final String ACCOUNT_STATUS = "accountStatus";
    public static final String ACTION_TYPE = "actionType";
    /**
     * ACTION_TYPE_0 to ACTION_TYPE_2, like the other int groups named by number below, are named
     * after their own values, so the name tells nothing beyond the number itself.
     */
    public static final int ACTION_TYPE_0 = 0;
    public static final int ACTION_TYPE_1 = 1;
    public static final int ACTION_TYPE_2 = 2;
    public static final String ACTIVITY_PACKAGE_NAME = "activityPackageName";
    public static final String ACTIVITY_PATH = "activityPath";
    public static final String AMOUNT = "amount";
    public static final String APK_DOWNLOAD_URL = "apkDownloadUrl";
    public static final String APK_ICON = "apkIcon";
    public static final String APK_NAME = "apkName";
    public static final String APK_PACKAGE_NAME = "apkPackageName";
    public static final String APK_SIGN = "apkSign";
    public static final String APP_AID = "appAid";
    public static final String APP_ICON = "appIcon";
    public static final String APP_NAME = "appName";
    public static final String APP_VERSION = "appVersion";
    public static final String AVAILABLE = "available";
    public static final String CALLBACK = "callback";
    public static final String CALLBACK_FLAG = "callbackFlag";
    public static final String CALL_CENTER_NUMBER = "callCenterNumber";
    public static final String CARD_CAPABILITY = "cardCapability";
    public static final String CARD_INFO = "cardInfo";
    /**
     * CARD_KIND_0 to CARD_KIND_4 are five consecutive values from 0 to 4 with no gap.
     */
    public static final int CARD_KIND_0 = 0;
    public static final int CARD_KIND_1 = 1;
    public static final int CARD_KIND_2 = 2;
    public static final int CARD_KIND_3 = 3;
    public static final int CARD_KIND_4 = 4;
    /**
     * Both keys begin with an underscore, and '_cardListStatusNew' extends '_cardListStatus', so a
     * startsWith test on the shorter value also matches the longer one.
     */
    public static final String CARD_LIST_STATUS = "_cardListStatus";
    public static final String CARD_LIST_STATUS_NEW = "_cardListStatusNew";
    public static final String CARD_NUMBER = "cardNumber";
    public static final String CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String CARD_STATUS = "cardStatus";
    public static final String CARD_TYPE = "cardType";
    /**
     * CODE_1000 to CODE_1004 and CODE_2000 to CODE_2002 form two runs. CODE_1000 equals
     * KEYBOARD_TYPE_1000 and REQUEST_CODE_1000, and CODE_1001 equals KEYBOARD_TYPE_1001, so an int
     * compared with a constant from a different group still matches whenever the numbers agree.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_47 = 47;
    public static final String COL = "col";
    public static final String CONFIRM_BTN_HEIGHT = "confirmBtnHeight";
    public static final String CONFIRM_BTN_OUT_PADDING_RIGHT = "confirmBtnOutPaddingRight";
    public static final String CONFIRM_BTN_WIDTH = "confirmBtnWidth";
    public static final String CONTENT = "content";
    public static final String CREDIT = "CREDIT";
    public static final String CURRENCY_CODE = "currencyCode";
    public static final String DEBIT = "DEBIT";
    public static final String DEL = "Del";
    public static final String DEL_BG_BITMAP = "delBgBitmap";
    public static final String DEL_BG_COLOR = "delBgColor";
    public static final String DEL_BG_NINE_PATCH = "delBgNinePatch";
    public static final String DEL_FORE_BITMAP = "delForeBitmap";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DISABLED = "disabled";
    public static final String DISCOUNT_AMOUNT = "discountAmount";
    public static final String DISCOUNT_VALUE = "discount_value";
    public static final String DONE_BG_BITMAP = "doneBgBitmap";
    public static final String DONE_BG_COLOR = "doneBgColor";
    public static final String DONE_BG_NINE_PATCH = "doneBgNinePatch";
    public static final String DONE_FORE_BITMAP = "doneForeBitmap";
    public static final String DONE_RIGHT = "doneRight";
    public static final String DPAN = "dpan";
    public static final String EMAIL = "email";
    public static final String ENABLED = "enabled";
    public static final String ENABLE_DISMISS_ON_CONFIRM_CLICK = "enableDismissOnConfirmClick";
    public static final String ENABLE_DISMISS_ON_OUTSIDE_TOUCH = "enableDismissOnOutsideTouch";
    public static final String ENABLE_LIGHT_STATUS_BAR = "enableLightStatusBar";
    public static final String ENABLE_OK_BTN = "enableOKBtn";
    public static final String ENCRYPT_DATA = "encryptData";
    /**
     * The name ENCRYPT_SE_ID leaves out the 'rsa' that begins its value, while
     * ENCRYPT_SE_ID_BY_SM2 maps to 'sm2EncryptSeId'; the two values differ only in that prefix.
     */
    public static final String ENCRYPT_SE_ID = "rsaEncryptSeId";
    public static final String ENCRYPT_SE_ID_BY_SM2 = "sm2EncryptSeId";
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_DESC = "errorDesc";
    public static final String EXPIRATION_DATE = "expirationDate";
    public static final String EXTRA_INFO = "extraInfo";
    /**
     * FLAG_01, FLAG_FALSE and FLAG_TRUE hold the same strings as VALUE_01, VALUE_0 and VALUE_1, so
     * String.equals treats each pair as interchangeable. The '01' values keep their leading zero,
     * so '01' never equals '1'.
     */
    public static final String FLAG_01 = "01";
    public static final String FLAG_FALSE = "0";
    public static final String FLAG_TRUE = "1";
    public static final String FPAN = "fpan";
    public static final String GET_CARD_INFO_CHANNELS = "getCardInfoChannels";
    public static final String GUIDE_TYPE = "guideType";
    public static final String GUIDE_TYPE_NONE = "guideTypeNone";
    public static final String GUIDE_TYPE_UNION_PAY = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_VENDOR_PAY = "guideTypeVendorPay";
    public static final String HEIGHT = "height";
    public static final String HOST_HASH = "hostHash";
    public static final String HOST_PACKAGE_NAME = "hostPackageName";
    public static final String ICC_DATA = "iccData";
    public static final String INFO = "info";
    public static final String INNER_INTERFACE_FLAG = "innerInterfaceFlag";
    public static final String INNER_PADDING_BOTTOM = "innerPaddingBottom";
    public static final String INNER_PADDING_LEFT = "innerPaddingLeft";
    public static final String INNER_PADDING_RIGHT = "innerPaddingRight";
    public static final String INNER_PADDING_TOP = "innerPaadingTop";
    /**
     * INTERFACE_ID and INTERFACE_ID_KEY hold the same string, as do MERCHANT_ID and
     * MERCHANT_ID_KEY, PHONE_NUMBER and PHONE_NUMBER_KEY, and RESULT and RESULT_KEY; either name
     * of a pair gives the identical key.
     */
    public static final String INTERFACE_ID = "interfaceId";
    public static final String INTERFACE_ID_KEY = "interfaceId";
    public static final String IS_AUDIO = "isAudio";
    public static final String IS_DEFAULT_POSITION = "isDefaultPosition";
    public static final String IS_QR_CARD = "isQRCard";
    public static final String IS_START_IN_FOREGROUND = "isStartInForeground";
    public static final String IS_VIBRATE = "isVibrate";
    public static final String ISSUER_ID = "issuerId";
    public static final String ISSUER_NAME = "issuerName";
    /**
     * The value includes the leading dot, so String.endsWith with it matches 'x.jar' but not a
     * name that merely ends in 'jar'.
     */
    public static final String JAR_SUFFIX = ".jar";
    public static final String JAR_VERSION_CODE = "jarVersionCode";
    public static final String KEYBOARD = "_keyboard";
    public static final String KEYBOARD_BG_BITMAP = "keyboardBgBitmap";
    public static final String KEYBOARD_BG_COLOR = "keyboardBgColor";
    public static final String KEYBOARD_BG_NINE_PATCH = "keyboardBgNinePatch";
    public static final int KEYBOARD_TYPE_1000 = 1000;
    public static final int KEYBOARD_TYPE_1001 = 1001;
    /**
     * KEY_TYPE_0 to KEY_TYPE_3 are four consecutive values from 0 to 3.
     */
    public static final int KEY_TYPE_0 = 0;
    public static final int KEY_TYPE_1 = 1;
    public static final int KEY_TYPE_2 = 2;
    public static final int KEY_TYPE_3 = 3;
    public static final String LABEL = "label";
    public static final String LAST_DIGITS = "lastDigits";
    public static final String LOGGED_IN = "loggedIn";
    public static final String LOGIN_STATUS = "loginStatus";
    public static final String MAC = "mac";
    public static final String MAC_KEY_INDEX = "macKeyIndex";
    public static final String MERCHANT_ID = "merchantId";
    public static final String MERCHANT_ID_KEY = "merchantId";
    public static final String MERCHANT_NAME = "merchantName";
    public static final String MESSAGE_DATE = "messageDate";
    public static final String MESSAGE_ID = "messageId";
    public static final String MESSAGE_PRIORITY = "messagePriority";
    /**
     * MODE_0 to MODE_2 are three consecutive values from 0 to 2.
     */
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final String MPAN = "mpan";
    public static final String MPAN_ID = "mpanId";
    public static final String MPAN_STATUS = "mpanStatus";
    public static final String NFC_STATUS = "nfcStatus";
    public static final String NFC_WITHOUT_SE = "nfcWithoutSE";
    public static final String NFC_WITH_SE = "nfcWithSE";
    public static final String NO_NFC = "noNfc";
    public static final String NOT_LOGGED_IN = "notLoggedIn";
    public static final String NUMBER_KEY_COLOR = "numberKeyColor";
    public static final String NUM_BG_BITMAP = "numBgBitmap";
    public static final String NUM_BG_COLOR = "numBgColor";
    public static final String NUM_BG_NINE_PATCH = "numBgNinePatch";
    public static final String NUM_FORE_BITMAPS = "numForeBitmaps";
    public static final String NUM_SIZE = "numSize";
    public static final String OK = "OK";
    public static final String OP_STATUS = "opStatus";
    public static final String ORDER_AMOUNT = "orderAmount";
    public static final String ORDER_NO = "orderNo";
    public static final String ORDER_NUMBER = "orderNumber";
    public static final String OTP_EXPIRATION_DATE = "otpExpirationDate";
    public static final String OUT_PADDING_BOTTOM = "outPaddingBottom";
    public static final String OUT_PADDING_LEFT = "outPaddingLeft";
    public static final String OUT_PADDING_RIGHT = "outPaddingRight";
    public static final String OUT_PADDING_TOP = "outPaddingTop";
    public static final String PACKAGE_NAME = "packageName";
    /**
     * PADDING_3, PADDING_10 and PADDING_20 are bare ints; no unit is attached to them here.
     */
    public static final int PADDING_10 = 10;
    public static final int PADDING_20 = 20;
    public static final int PADDING_3 = 3;
    public static final String PARAMS = "params";
    public static final String PASSWORD_FOR_PAY_STATUS = "passwordForPayStatus";
    /**
     * The value ends with '_', so text joined onto it by plain concatenation starts right after
     * the underscore.
     */
    public static final String PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    public static final String PAY_AMOUNT = "payAmount";
    public static final String PAY_WITH_NFC_STATUS = "payWithNFCStatus";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String PHONE_NUMBER_KEY = "phoneNumber";
    public static final String PROGRESS_CALLBACK_FLAG = "progressCallbackFlag";
    public static final String PROMOTION_ID = "promotionId";
    public static final String QUOTA = "quota";
    public static final String QUERY_ID = "queryId";
    public static final String REL_VALUE = "rel_value";
    public static final int REQUEST_CODE_1000 = 1000;
    public static final String RESULT = "result";
    /**
     * RESULT_CODE_0 down to RESULT_CODE_MINUS_8 cover every integer from 0 to -8 with no gap; none
     * of them is positive.
     */
    public static final int RESULT_CODE_0 = 0;
    public static final int RESULT_CODE_MINUS_1 = -1;
    public static final int RESULT_CODE_MINUS_2 = -2;
    public static final int RESULT_CODE_MINUS_3 = -3;
    public static final int RESULT_CODE_MINUS_4 = -4;
    public static final int RESULT_CODE_MINUS_5 = -5;
    public static final int RESULT_CODE_MINUS_6 = -6;
    public static final int RESULT_CODE_MINUS_7 = -7;
    public static final int RESULT_CODE_MINUS_8 = -8;
    public static final String RESULT_KEY = "result";
    public static final String ROOT_FLAG = "rootFlag";
    public static final String ROW = "row";
    public static final String SCENE = "scene";
    public static final String SECRET_KEY = "secretKey";
    public static final String SECURE_HEIGHT = "secureHeight";
    public static final String SECURE_WIDTH = "secureWidth";
    public static final String SESSION_ID = "sessionId";
    public static final String SESSION_KEY = "sessionKey";
    public static final String SETUP_COMPLETE = "setupComplete";
    public static final String SETUP_IN_COMPLETE = "setupInComplete";
    public static final String SE_ID = "seId";
    public static final String SIGNATURE = "signature";
    public static final String SIGNED_DATA = "signedData";
    public static final String SIGN_KEY_INDEX = "signKeyIndex";
    public static final String SIM_NO = "simNo";
    public static final String SIM_NO_2 = "simNo2";
    public static final String SIM_NUM = "simNum";
    /**
     * SIZE_3, SIZE_6, SIZE_12 and SIZE_245 are bare numbers. SIZE_3 has the same value as
     * PADDING_3, TYPE_3, CARD_KIND_3 and KEY_TYPE_3, so only the name tells their uses apart.
     */
    public static final int SIZE_12 = 12;
    public static final int SIZE_245 = 245;
    public static final int SIZE_3 = 3;
    public static final int SIZE_6 = 6;
    public static final String SRC_PACKAGE_NAME = "srcPackageName";
    public static final String START_ACTIVITY = "startActivity";
    public static final String START_ACTIVITY_FLAG = "startActivityFlag";
    /**
     * START_ACTIVITY_NONE is -1 and START_ACTIVITY_YES is 1; no constant here stands for 0, so 0
     * matches neither of them.
     */
    public static final int START_ACTIVITY_NONE = -1;
    public static final int START_ACTIVITY_YES = 1;
    public static final String START_X = "startX";
    public static final String START_Y = "startY";
    /**
     * STATUS_1 and STATUS_2 are the only two status numbers defined; no STATUS_0 exists.
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final String SUPPORT_CARD_ATTR = "supportCardAttr";
    public static final String TAG = "tag";
    public static final String TITLE = "title";
    public static final String TITLE_BG_BITMAP = "titleBgBitmap";
    public static final String TITLE_BG_COLOR = "titleBgColor";
    public static final String TITLE_BG_NINE_PATCH = "titleBgNinePatch";
    public static final String TITLE_COLOR = "titleColor";
    public static final String TITLE_DRAWABLE_PADDING = "titleDrawablePadding";
    public static final String TITLE_DROP_BITMAP = "titleDropBitmap";
    public static final String TITLE_FONT = "titleFont";
    public static final String TITLE_HEIGHT = "titleHeight";
    public static final String TITLE_ICON_BITMAP = "titleIconBitmap";
    public static final String TITLE_SIZE = "titleSize";
    public static final String TOKEN = "token";
    public static final String TOKEN_ID = "tokenId";
    public static final String TRANS_DATE = "transDate";
    public static final String TRANS_ID = "transId";
    public static final String TRANS_TYPE = "transType";
    public static final String TSM_CLIENT_PACKAGE_NAME = "com.miui.tsmclient";
    /**
     * TYPE_0 through TYPE_19 run without a gap, followed by the outliers TYPE_111 and
     * TYPE_MINUS_1; a range test from 0 to 19 covers the first run but not those two.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_111 = 111;
    public static final int TYPE_MINUS_1 = -1;
    /**
     * The value 'vendorPayStatusForBankApp' begins with the value of VENDOR_PAY_STATUS, so a
     * startsWith test on 'vendorPayStatus' matches both keys.
     */
    public static final String UNION_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";
    public static final String UNSUPPORTED_DESC = "unsupportedDesc";
    public static final String USER_ID_CARD = "userIDCard";
    public static final String USER_NAME = "userName";
    public static final String USER_REAL_NAME = "userRealName";
    public static final String VALUE = "value";
    public static final String VALUE_0 = "0";
    public static final String VALUE_00 = "00";
    public static final String VALUE_01 = "01";
    public static final String VALUE_1 = "1";
    public static final String VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String VENDOR_PAY_NAME = "vendorPayName";
    public static final String VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String VENDOR_XIAOMI = "Xiaomi";
    public static final String VERIFY_METHOD = "verifyMethod";
    public static final String VERIFY_MSG = "verifyMsg";
    public static final String VERIFY_STATUS = "verifyStatus";
    /**
     * Each version string uses fixed-width, zero-padded two-digit fields, so for these values
     * String.compareTo gives the same order as comparing the numbers: '01.00.02' sorts before
     * '01.00.19', and so on up to '01.00.40'. A field with three digits would break that match.
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_38 = "01.00.38";
    public static final String VERSION_01_00_40 = "01.00.40";
    public static final String WALLET_PHONE_NO = "walletPhoneNo";
    public static final String WEBSITE = "website";
    public static final String WIDTH = "width";
    public static final String WINDOW_SIZE = "windowSize";
    /**
     * ZERO_FILL is a single run of '0' characters with no separators, so any substring of it taken
     * from index 0 is again all zeros.
     */
    public static final String ZERO_FILL = "0000000000000000000000";
    /**
     * Charset.forName runs once, when ParamKeys is first initialized. Charset names are
     * case-insensitive, and every Java platform must support UTF-8, so this lookup does not throw;
     * it returns the same charset as StandardCharsets.UTF_8. Reading only the String or int
     * constants does not start that initialization, because the compiler copies those values into
     * the callers.
     */
    public static final Charset UTF_8 = Charset.forName("utf-8");

    /**
     * Private and empty: no instance of ParamKeys is ever created.
     */
    private ParamKeys() {
    }
}
