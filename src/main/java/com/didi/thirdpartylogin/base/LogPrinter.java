/*
 * Output target that ThirdPartyLoginManager.log forwards non-empty log text to.
 */
package com.didi.thirdpartylogin.base;

public interface LogPrinter {

    void print(String tag);
}
