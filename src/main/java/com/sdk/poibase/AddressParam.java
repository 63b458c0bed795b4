package com.sdk.poibase;

/**
 * 地址选择参数
 */
public class AddressParam extends CommonParam {
}
