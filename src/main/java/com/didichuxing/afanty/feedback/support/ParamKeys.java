package com.didichuxing.afanty.feedback.support;

/**
 * Holds the shared string constants for this package: short request or payload keys, plus a few
 * non-key values. LOG_TAG is the tag OmegaLog writes under. CHARSET_NAME is a charset name for
 * encoding, not a key. FILE_PROVIDER_SUFFIX is a suffix rather than a full authority.
 */
public class ParamKeys {

  public final static String LOG_TAG = "omegasdk";
  public final static String SI = "si";
  public final static String MI = "mi";
  public final static String SEQ = "seq";
  public final static String RID = "rid";
  public final static String OID = "oid";
  public final static String PLATFORM_TYPE = "pt";
  public static final String OS_VERSION = "ov";
  public static final String APP_VERSION = "av";
  public static final String CARRIER = "carrier";
  public static final String FILE_PROVIDER_SUFFIX = ".mas.feedback.fileProvider";

  public static final String BUSINESS_ID = "businessId";
  public static final String IS_DEBUG = "isDebug";
  public static final String CITY_ID = "cityId";
  public static final String UID = "uid";
  public static final String CUSTOM_INFO = "custom_info";
  public static final String MSG_ID = "msgid";

  public static final String APP_NAME = "an";
  public static final String APP_VERSION_NAME = "avn";
  public static final String OS_VERSION_NAME = "ovn";

  /**
   * OID_ALIAS has the same value as OID, so both constants address one map entry, and a later put
   * under either one overwrites the other.
   */
  public static final String OID_ALIAS = "oid";
  public static final String HUIDUID = "huiduid";
  public static final String SS = "ss";
  public static final String LOGCAT = "logcat";
  public static final String NETWORK_TYPE = "nt";
  /**
   * Holds a standard charset name that can be passed to APIs taking a charset string.
   */
  public static final String CHARSET_NAME = "UTF-8";

  public static final String LANG = "lang";
  public static final String FEEDBACK_SEQ = "f_seq";
  public static final String SCREENSHOTS = "screenshots";
  public static final String NAV = "nav";
  public static final String IMSI = "imsi";
  public static final String KEY_B = "b";
  public static final String KEY_M = "m";
  public static final String OT = "ot";
  public static final String PCC = "pcc";
  public static final String CCC = "ccc";
  public static final String SMI = "smi";
}
