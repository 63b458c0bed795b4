/*
 * Callback that receives a WebComponent so it can configure it.
 */
package com.kf.universal.base.params.provider;

import com.kf.universal.base.web.WebComponent;

/**
 * 初始Web的接口
 */
public interface Initializer {
    void initialize(WebComponent web);
}
