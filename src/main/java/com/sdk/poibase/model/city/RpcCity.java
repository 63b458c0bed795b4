package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * 城市数据
 */
public class RpcCity implements Serializable {
}
