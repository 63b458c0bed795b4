/*
 * Declares the long-connection service contract: lifecycle control, state queries, registration of
 * several callback kinds, and four ways to send a message, each returning a BigInteger. The nested
 * ResultCode groups the int codes used with it. The annotation marks the interface as a provider
 * type, and the proxy in this package resolves an implementation by passing this interface to the
 * foundation ServiceLoader.
 */
package com.didi.sdk.business.api.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * 长连接
 */
@com.didichuxing.foundation.service.annotation.ServiceProvider
public interface ConnectionApi {

    /**
     * Int codes are grouped by prefix: STATE_, EVENT_, CMD_ and TYPE_. Within each group the
     * values are distinct, and the groups' ranges (0 to 4, 2000 to 2089, 111 to 303, 13 to 54) do
     * not overlap, so one int can be tested against all of them without a clash.
     */
    interface ResultCode {
        public static final int STATE_NONE       = 0;
        public static final int STATE_IDLE       = 1;
        public static final int STATE_CONNECTED  = 2;
        public static final int STATE_CONNECTING = 3;
        public static final int STATE_CLOSED     = 4;

        /**
         * The EVENT_ values are not declared in numeric order: START is 2070 while RESUME,
         * declared earlier, is 2071. Compare against the named constant and never rely on position
         * in this list.
         */
        public static final int EVENT_OPEN          = 2000;
        public static final int EVENT_CLOSED        = 2001;
        public static final int EVENT_CONNECTED     = 2002;
        public static final int EVENT_MESSAGE       = 2050;
        public static final int EVENT_ALERT         = 2051;
        public static final int EVENT_ERROR         = 2060;
        public static final int EVENT_RESUME        = 2071;
        public static final int EVENT_SYNC          = 2074;
        public static final int EVENT_PAUSE         = 2072;
        public static final int EVENT_START         = 2070;
        public static final int EVENT_UPDATE        = 2075;
        public static final int EVENT_SUSPEND       = 2076;
        public static final int EVENT_RECOVER       = 2089;
        public static final int EVENT_RECONNECT     = 2073;

        public static final int CMD_BIND            = 111;
        public static final int CMD_LOGOUT          = 202;
        public static final int CMD_RECEIVE         = 301;
        public static final int CMD_SEND            = 303;

        /**
         * The TYPE_ codes are also unordered. A new code in any group should be checked against
         * every group so the values stay unique.
         */
        public static final int TYPE_PING           = 22;
        public static final int TYPE_DATA           = 13;
        public static final int TYPE_ACK            = 54;
        public static final int TYPE_NOTIFY         = 35;
    }

    /**
     * 开始
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 连接
     */
    void connect();

    /**
     * 关闭
     */
    void close();

    /**
     * 暂停
     */
    void pause();

    /**
     * 恢复
     */
    void resume();

    /**
     * 释放资源
     */
    void release();

    /**
     * 重试
     */
    void retry();

    void destroy();

    void setEnabled(boolean enabled);

    void setMuted(boolean mute);

    boolean isRunning();

    boolean isConnected();

    /**
     * @return 是否正在连接
     */
    boolean isConnecting();

    void reconnect();

    void sendBroadcast(Intent intent);

    void registerReceiver(BroadcastReceiver receiver);

    void unregisterReceiver(BroadcastReceiver receiver);

    void setAlias(String alias);

    Session getSession();

    void setSession(Session session);

    String getConfig(Context context, String configList);

    /**
     * 注册推送消息监听
     * @param callback 具体回调
     */
    void registerDPush(com.didi.sdk.dpush.DPushCallback callback);

    /**
     * 反注册推送消息监听
     * @param callback 具体回调
     */
    void unregisterDPush(com.didi.sdk.dpush.DPushCallback callback);

    /**
     * This overload shares its name with the DPushCallback overload above. Both take a reference
     * type, so a bare null argument will not compile without a cast to pick one.
     */
    void registerDPush(com.didi.sdk.business.api.connection.PushCallback callback);

    void unregisterDPush(com.didi.sdk.business.api.connection.PushCallback callback);

    /**
     * TPushCallback registration is separate from both DPush overloads, so each kind needs its own
     * unregister call.
     */
    void registerTPush(com.didi.sdk.tpush.TPushCallback callback);

    void unregisterTPush(com.didi.sdk.tpush.TPushCallback callback);

    void registerObserver(Observer observer);

    void unregisterObserver(Observer observer);

    /**
     * The wildcard lets a Listener of any type argument be registered or unregistered through the
     * same method.
     */
    void registerListener(Listener<?> listener);

    void unregisterListener(Listener<?> listener);

    /**
     * 发送消息
     * @param msgType   msg type
     * @param msg       msg
     */
    BigInteger sendMessage(MsgType msgType, Message msg);

    /**
     * 发送消息
     * @param msgType   msg type
     * @param msg       msg
     */
    BigInteger sendMessage(int msgType, Message msg);

    /**
     * 发送消息（二进制封装的proto buff数据）
     * @param msgType   msg type
     * @param msg       msg
     */
    BigInteger sendBinary(int msgType, BinaryMsg msg);

    /**
     * 发送消息（原始二级制数据）
     * @param msgType   msg type
     * @param bytes     msg bytes
     */
    BigInteger sendBytes(int msgType, byte[] bytes);

}
