/*
 * Supplies header names mapped to string values on request.
 */
package com.kf.universal.base.params.provider;

import java.util.HashMap;

public interface HeaderProvider {

    HashMap<String, String> getHeaders();
}
