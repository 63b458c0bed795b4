/*
 * Lists the one-tap login suppliers, each tagged with a fixed integer that getStateNum returns.
 */
package com.didi.thirdpartylogin.base;

/**
 * desc: 一键登录供应商标识
 */
public enum OneKey {
    CHANNEL_ONE_KEY_ALI(1),
    CHANNEL_SHAN_YAN(2),
    CHANNEL_MOB(3),
    ;

    private int stateNum;

    OneKey(int stateNum) {
        this.stateNum = stateNum;
    }

    public int getStateNum() {
        return stateNum;
    }
}
