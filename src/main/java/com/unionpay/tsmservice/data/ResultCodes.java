/*
 * Holds string result codes in four groups: five-digit CODE_ values, one-digit STATE_ values,
 * four-digit RESULT_ values and five-digit RESULT_1000x values. It also has two static converters
 * that map an incoming code string to another code. Both converters compare the input against
 * literals in a fixed chain of ifs and return on the first match. They fall back to prefixing the
 * input with one digit, so any unlisted code still yields an output, and an empty return value
 * marks success in both. Neither converter keeps state or reads the constants declared above.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * Result code constants and conversions between result code formats.
 */
public class ResultCodes {
  /**
   * Each CODE_ constant is a five-digit string whose name repeats its value. convertStatusCode
   * compares against its own literals such as "10017", not these fields, so editing a value here
   * does not change that method's mapping.
   */
  public static final String CODE_10000 = "10000";
  public static final String CODE_10001 = "10001";
  public static final String CODE_10002 = "10002";
  public static final String CODE_10003 = "10003";
  public static final String CODE_10004 = "10004";
  public static final String CODE_10005 = "10005";
  public static final String CODE_10006 = "10006";
  public static final String CODE_10007 = "10007";
  public static final String CODE_10008 = "10008";
  public static final String CODE_10009 = "10009";
  public static final String CODE_10010 = "10010";
  public static final String CODE_10011 = "10011";
  public static final String CODE_10012 = "10012";
  public static final String CODE_10013 = "10013";
  public static final String CODE_10014 = "10014";
  public static final String CODE_10015 = "10015";
  public static final String CODE_10016 = "10016";
  public static final String CODE_10017 = "10017";
  public static final String CODE_10018 = "10018";
  public static final String CODE_10019 = "10019";
  public static final String CODE_10020 = "10020";
  public static final String CODE_10021 = "10021";
  public static final String CODE_10022 = "10022";
  public static final String CODE_10023 = "10023";
  public static final String CODE_10024 = "10024";
  public static final String CODE_10025 = "10025";
  public static final String CODE_10026 = "10026";
  public static final String CODE_10027 = "10027";
  public static final String CODE_10028 = "10028";
  public static final String CODE_10029 = "10029";
  public static final String CODE_10030 = "10030";
  public static final String CODE_10031 = "10031";
  public static final String CODE_10032 = "10032";
  public static final String CODE_10033 = "10033";
  public static final String CODE_10034 = "10034";
  public static final String CODE_10035 = "10035";
  public static final String CODE_10036 = "10036";
  public static final String CODE_10037 = "10037";
  public static final String CODE_10038 = "10038";
  public static final String CODE_10039 = "10039";
  public static final String CODE_10040 = "10040";
  public static final String CODE_10041 = "10041";
  public static final String CODE_10042 = "10042";
  public static final String CODE_10043 = "10043";
  public static final String CODE_10044 = "10044";
  public static final String CODE_10047 = "10047";
  public static final String CODE_10048 = "10048";
  public static final String CODE_10049 = "10049";
  public static final String CODE_10050 = "10050";
  public static final String CODE_10052 = "10052";
  public static final String CODE_10053 = "10053";
  public static final String CODE_10054 = "10054";
  public static final String CODE_10055 = "10055";
  public static final String CODE_10056 = "10056";
  public static final String CODE_10057 = "10057";
  public static final String CODE_10058 = "10058";
  public static final String CODE_10059 = "10059";
  public static final String CODE_10060 = "10060";
  public static final String CODE_10061 = "10061";

  /**
   * STATE_ values are the single digits "0" to "4"; neither converter in this class reads them.
   */
  public static final String STATE_0 = "0";
  public static final String STATE_1 = "1";
  public static final String STATE_2 = "2";
  public static final String STATE_3 = "3";
  public static final String STATE_4 = "4";

  /**
   * RESULT_ values are four-digit strings. convertStatusCode treats the value of RESULT_0000,
   * "0000", as success and matches the value of RESULT_0045 directly.
   */
  public static final String RESULT_0000 = "0000";
  public static final String RESULT_0001 = "0001";
  public static final String RESULT_0002 = "0002";
  public static final String RESULT_0003 = "0003";
  public static final String RESULT_0004 = "0004";
  public static final String RESULT_0005 = "0005";
  public static final String RESULT_0006 = "0006";
  public static final String RESULT_0007 = "0007";
  public static final String RESULT_0008 = "0008";
  public static final String RESULT_0009 = "0009";
  public static final String RESULT_0010 = "0010";
  public static final String RESULT_0011 = "0011";
  public static final String RESULT_0012 = "0012";
  public static final String RESULT_0013 = "0013";
  public static final String RESULT_0014 = "0014";
  public static final String RESULT_0015 = "0015";
  public static final String RESULT_0016 = "0016";
  public static final String RESULT_0017 = "0017";
  public static final String RESULT_0018 = "0018";
  public static final String RESULT_0019 = "0019";
  public static final String RESULT_0020 = "0020";
  public static final String RESULT_0021 = "0021";
  public static final String RESULT_0022 = "0022";
  public static final String RESULT_0023 = "0023";
  public static final String RESULT_0024 = "0024";
  public static final String RESULT_0025 = "0025";
  public static final String RESULT_0026 = "0026";
  public static final String RESULT_0027 = "0027";
  public static final String RESULT_0028 = "0028";
  public static final String RESULT_0029 = "0029";
  public static final String RESULT_0030 = "0030";
  public static final String RESULT_0031 = "0031";
  public static final String RESULT_0032 = "0032";
  public static final String RESULT_0033 = "0033";
  public static final String RESULT_0034 = "0034";
  public static final String RESULT_0035 = "0035";
  public static final String RESULT_0036 = "0036";
  public static final String RESULT_0040 = "0040";
  public static final String RESULT_0041 = "0041";
  public static final String RESULT_0042 = "0042";
  public static final String RESULT_0043 = "0043";
  public static final String RESULT_0044 = "0044";
  public static final String RESULT_0045 = "0045";
  public static final String RESULT_0046 = "0046";
  public static final String RESULT_0047 = "0047";
  public static final String RESULT_0048 = "0048";
  public static final String RESULT_0049 = "0049";
  public static final String RESULT_0050 = "0050";
  public static final String RESULT_0051 = "0051";
  public static final String RESULT_0052 = "0052";
  public static final String RESULT_0053 = "0053";
  public static final String RESULT_0054 = "0054";
  public static final String RESULT_0055 = "0055";
  public static final String RESULT_0056 = "0056";
  public static final String RESULT_1003 = "1003";

  /**
   * RESULT_10000 to RESULT_10004 hold the same strings as CODE_10000 to CODE_10004, so a compared
   * value cannot show which group it came from.
   */
  public static final String RESULT_10000 = "10000";
  public static final String RESULT_10001 = "10001";
  public static final String RESULT_10002 = "10002";
  public static final String RESULT_10003 = "10003";
  public static final String RESULT_10004 = "10004";

    // Maps a third-party SDK code to a "2"-prefixed code; "" means success.
    public static String convertThirdPartyCode(String arg) {
        // The empty check comes first, so null never reaches the "2" + arg fallback, which would
        // otherwise build "2null". Both null and "" map to "20000".
        if(TextUtils.isEmpty(arg)) {
            return "20000";
        }
        // Six zeros mean success here and give the empty string, whereas convertStatusCode treats
        // four zeros as success.
        if("000000".equalsIgnoreCase(arg)) {
            return "";
        }
        // Matching ignores case, so "third_party_sdk_0001" also gives "20001".
        if("THIRD_PARTY_SDK_0001".equalsIgnoreCase(arg)) {
            return "20001";
        }
        // The second and third SDK codes map to 20044 and 20045 rather than continuing from 20001.
        if("THIRD_PARTY_SDK_0002".equalsIgnoreCase(arg)) {
            return "20044";
        }
        if("THIRD_PARTY_SDK_0003".equalsIgnoreCase(arg)) {
            return "20045";
        }
        // Any other input gets a "2" prefix. For example, "0001" becomes "20001", the same output
        // as THIRD_PARTY_SDK_0001, and "E12" becomes "2E12".
        return "2" + arg;
    }

    // Maps a service code to its status code; unmapped codes get a "1" prefix, "" means success.
    public static String convertStatusCode(String arg) {
        // Null or empty input skips every comparison and returns "00000" from the last line.
        if (!TextUtils.isEmpty(arg)) {
            // Only the four-digit "0000" counts as success. "000000" falls through to the prefix
            // rule and becomes "1000000".
            if ("0000".equals(arg)) {
                return "";
            }
            // Comparisons use equals, so they are exact and case-sensitive. Every key in the chain
            // is distinct, so the order of the checks changes no result; a duplicate key added
            // later would never be reached.
            if ("10001".equals(arg)) {
                return "00001";
            }
            if ("10017".equals(arg)) {
                return "00004";
            }
            if ("10019".equals(arg)) {
                return "00005";
            }
            if ("10022".equals(arg)) {
                return "00006";
            }
            if ("10023".equals(arg)) {
                return "00007";
            }
            if ("10018".equals(arg)) {
                return "00008";
            }
            if ("10024".equals(arg)) {
                return "00009";
            }
            if ("10021".equals(arg)) {
                return "00010";
            }
            if ("10020".equals(arg)) {
                return "00011";
            }
            if ("10028".equals(arg)) {
                return "00012";
            }
            // "10001" above and "10004", "10010" and "10016" here all collapse to "00001", so the
            // output cannot tell these four inputs apart.
            if ("10004".equals(arg)) {
                return "00001";
            }
            if ("10010".equals(arg)) {
                return "00001";
            }
            if ("10016".equals(arg)) {
                return "00001";
            }
            // The mapped numbers do not follow input order: "10027" gives "00033" while "10029"
            // gives "00023".
            if ("10027".equals(arg)) {
                return "00033";
            }
            if ("10029".equals(arg)) {
                return "00023";
            }
            if ("10030".equals(arg)) {
                return "00024";
            }
            if ("10031".equals(arg)) {
                return "00035";
            }
            if ("10032".equals(arg)) {
                return "00025";
            }
            if ("10033".equals(arg)) {
                return "00034";
            }
            if ("10034".equals(arg)) {
                return "00029";
            }
            if ("10035".equals(arg)) {
                return "00030";
            }
            if ("10036".equals(arg)) {
                return "00032";
            }
            if ("10037".equals(arg)) {
                return "00026";
            }
            if ("10038".equals(arg)) {
                return "00027";
            }
            if ("10039".equals(arg)) {
                return "00028";
            }
            if ("10040".equals(arg)) {
                return "00036";
            }
            if ("10042".equals(arg)) {
                return "00054";
            }
            // This key is the four-character "0045", the value of RESULT_0045, so only that exact
            // string maps to "00046".
            if ("0045".equals(arg)) {
                return "00046";
            }
            if ("10052".equals(arg)) {
                return "00053";
            }
            if ("10048".equals(arg)) {
                return "00048";
            }
            if ("10046".equals(arg)) {
                return "00049";
            }
            if ("10047".equals(arg)) {
                return "00047";
            }
            if ("10049".equals(arg)) {
                return "00051";
            }
            if ("10050".equals(arg)) {
                return "00052";
            }
            if ("10051".equals(arg)) {
                return "00050";
            }
            // Unmapped non-empty codes get a "1" prefix. "10002" becomes "110002", and the
            // four-digit "0001" becomes "10001", which equals the value of CODE_10001.
            return "1" + arg;
        }
        return "00000";
    }
}
