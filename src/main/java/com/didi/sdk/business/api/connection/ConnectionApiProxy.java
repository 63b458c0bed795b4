/*
 * Process-wide singleton that stands in for ConnectionApi: it looks up an implementation once
 * through the foundation ServiceLoader and forwards every interface method to it with the
 * arguments unchanged. When the lookup yields null, each void method does nothing, each boolean
 * query returns false, and each method returning an object returns null. Callers never need to
 * check for a provider themselves, but they must handle those fallback values. The instance is
 * created lazily in a nested holder class on the first getInstance call.
 */
package com.didi.sdk.business.api.connection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.squareup.wire.Message;

import java.math.BigInteger;

public final class ConnectionApiProxy implements ConnectionApi {

    /**
     * Returns the single instance. The first call loads Holder, and the JVM runs its class
     * initialization once and thread-safely, so the ServiceLoader lookup happens a single time
     * without explicit locking.
     */
    public static final ConnectionApiProxy getInstance() {
        return Holder.INSTANCE;
    }

    // Loaded implementation; every call is a no-op when none is available.
    @SuppressWarnings("ConstantConditions")
    private final ConnectionApi delegate = (ConnectionApi) com.didichuxing.foundation.service.ServiceLoader.load(ConnectionApi.class).get();

    /**
     * The constructor is private so Holder.INSTANCE is the only instance. The delegate field
     * initializer runs here, during Holder's class initialization.
     */
    private ConnectionApiProxy() {
    }

    @Override
    public final void setSession(Session session) {
        if (delegate != null) delegate.setSession(session);
    }

    @Override
    public final Session getSession() {
        // A null result can mean either that no implementation was loaded or that the loaded one
        // has no session.
        return (delegate != null) ? delegate.getSession() : null;
    }

    @Override
    public final void start() {
        if (delegate != null) delegate.start();
    }

    @Override
    public final void connect() {
        if (delegate != null) delegate.connect();
    }

    @Override
    public final void setMuted(boolean mute) {
        if (delegate != null) delegate.setMuted(mute);
    }

    @Override
    public final void resume() {
        if (delegate != null) delegate.resume();
    }

    @Override
    public final boolean isRunning() {
        // The short-circuit && reports false without an implementation and never dereferences
        // delegate.
        return (delegate != null) && delegate.isRunning();
    }

    @Override
    public final void pause() {
        if (delegate != null) delegate.pause();
    }

    @Override
    public final void stop() {
        if (delegate != null) delegate.stop();
    }

    @Override
    public final void destroy() {
        if (delegate != null) delegate.destroy();
    }

    @Override
    public final void release() {
        if (delegate != null) delegate.release();
    }

    /**
     * The callback is forwarded as is, including null; how null is treated is left to the
     * implementation.
     */
    @Override
    public final void registerDPush(com.didi.sdk.dpush.DPushCallback callback) {
        if (delegate != null) delegate.registerDPush(callback);
    }

    @Override
    public final void unregisterDPush(com.didi.sdk.dpush.DPushCallback callback) {
        if (delegate != null) delegate.unregisterDPush(callback);
    }

    /**
     * This overload has the same name as the DPushCallback one above, so a caller passing a
     * literal null must cast to choose.
     */
    @Override
    public final void registerDPush(com.didi.sdk.business.api.connection.PushCallback callback) {
        if (delegate != null) delegate.registerDPush(callback);
    }

    @Override
    public final void unregisterDPush(com.didi.sdk.business.api.connection.PushCallback callback) {
        if (delegate != null) delegate.unregisterDPush(callback);
    }

    @Override
    public final void registerObserver(Observer observer) {
        if (delegate != null) delegate.registerObserver(observer);
    }

    @Override
    public final void unregisterObserver(Observer observer) {
        if (delegate != null) delegate.unregisterObserver(observer);
    }

    @Override
    public final void registerListener(Listener<?> listener) {
        if (delegate != null) delegate.registerListener(listener);
    }

    @Override
    public final void unregisterListener(Listener<?> listener) {
        if (delegate != null) delegate.unregisterListener(listener);
    }

    @Override
    public final void registerTPush(com.didi.sdk.tpush.TPushCallback callback) {
        if (delegate != null) delegate.registerTPush(callback);
    }

    @Override
    public final void unregisterTPush(com.didi.sdk.tpush.TPushCallback callback) {
        if (delegate != null) delegate.unregisterTPush(callback);
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (delegate != null) delegate.registerReceiver(receiver);
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        if (delegate != null) delegate.unregisterReceiver(receiver);
    }

    @Override
    public final BigInteger sendMessage(MsgType msgType, Message msg) {
        // The BigInteger is whatever the implementation returns. Null means either no
        // implementation or a null result from it, so callers that use the value as a message id
        // must check for null first.
        return (delegate != null) ? delegate.sendMessage(msgType, msg) : null;
    }

    @Override
    public final BigInteger sendMessage(int msgType, Message msg) {
        return (delegate != null) ? delegate.sendMessage(msgType, msg) : null;
    }

    @Override
    public final BigInteger sendBinary(int msgType, BinaryMsg msg) {
        return (delegate != null) ? delegate.sendBinary(msgType, msg) : null;
    }

    @Override
    public final BigInteger sendBytes(int msgType, byte[] bytes) {
        // The byte array reference is handed straight to the implementation. Nothing here copies
        // it, so changing the array after the call can affect what the implementation sees.
        return (delegate != null) ? delegate.sendBytes(msgType, bytes) : null;
    }

    @Override
    public final void reconnect() {
        if (delegate != null) delegate.reconnect();
    }

    @Override
    public final void retry() {
        if (delegate != null) delegate.retry();
    }

    @Override
    public final boolean isConnecting() {
        // This returns false without an implementation, just as isConnected and isRunning do.
        // Callers therefore cannot tell "not connecting" from "no service" through these queries.
        return (delegate != null) && delegate.isConnecting();
    }

    @Override
    public final void sendBroadcast(Intent intent) {
        if (delegate != null) delegate.sendBroadcast(intent);
    }

    @Override
    public final void setAlias(String alias) {
        if (delegate != null) delegate.setAlias(alias);
    }

    @Override
    public final String getConfig(Context context, String configList) {
        // This returns null without an implementation. The context and configList are passed
        // through without any checks.
        return (delegate != null) ? delegate.getConfig(context, configList) : null;
    }

    @Override
    public final void close() {
        if (delegate != null) delegate.close();
    }

    @Override
    public final boolean isConnected() {
        return (delegate != null) && delegate.isConnected();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        if (delegate != null) delegate.setEnabled(enabled);
    }


    /**
     * In the holder idiom, INSTANCE is built when Holder is first referenced, and only getInstance
     * references it.
     */
    private static final class Holder {

        static final ConnectionApiProxy INSTANCE = new ConnectionApiProxy();

    }

}
