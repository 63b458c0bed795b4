/*
 * A plain enum with one constant; unlike the other enums here, it carries no wire value.
 */
package com.didi.sdk.foundation.protobuf;

/**
 * 业务来源
 */
public enum SourceType {
    SourceTypeHonghu
}
