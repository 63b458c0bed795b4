package com.didi.nav.sdk.common.assistant;

/**
 * 检索页回调
 */
public interface SugPageCallBack {
}
