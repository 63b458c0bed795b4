package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the sign-in (account) service: "not signed in" until a run or a test calls
 * {@link #signIn}. The getters keep the service's obfuscated names: token, driver id, phone,
 * ticket.
 */
public final class hundredthirtybbocjh {

    /** Told of each change of the sign-in state. */
    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }

    private static final hundredthirtybbocjh ACCOUNT = new hundredthirtybbocjh();

    private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean login;
    private volatile String token = "";
    private volatile String driverId = "";
    private volatile String phone = "";
    private volatile String ticket = "";

    private hundredthirtybbocjh() {
    }

    /** The account. */
    public static hundredthirtybbocjh hundredthirtytcwvcce() {
        return ACCOUNT;
    }

    /** Token. */
    public String hundredthirtyfbumlxt() {
        return token;
    }

    /** Driver id. */
    public String hundredthirtyryonzwi() {
        return driverId;
    }

    /** Phone number. */
    public String hundredthirtyunsdpf() {
        return phone;
    }

    /** Ticket. */
    public String hundredthirtypvmoxijb() {
        return ticket;
    }

    public boolean isLogin() {
        return login;
    }

    public void signIn(String token, String driverId, String phone, String ticket) {
        this.token = token;
        this.driverId = driverId;
        this.phone = phone;
        this.ticket = ticket;
        login = true;
        for (LoginStateListener listener : listeners) {
            listener.onLoginStateChanged(true);
        }
    }

    public void signOut() {
        token = "";
        driverId = "";
        phone = "";
        ticket = "";
        login = false;
        for (LoginStateListener listener : listeners) {
            listener.onLoginStateChanged(false);
        }
    }

    public void addLoginStateListener(LoginStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
