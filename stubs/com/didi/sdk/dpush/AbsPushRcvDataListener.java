package com.didi.sdk.dpush;

/**
 * Stand-in for the push SDK's (DPush) data receiver: a receiver takes the messages of one message
 * type that the push server delivers.
 */
public abstract class AbsPushRcvDataListener {

    /** The message type this receiver takes. */
    public abstract int getMsgType();

    /** Called with the bytes of each delivered message of {@link #getMsgType()}. */
    public abstract void onReceiveData(byte[] data);
}
