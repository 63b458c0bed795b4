package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the sign-in (account) service: "not signed in" until a run or a test calls
 * {@link #signIn}.
 */
public final class AccountService {

    /** Told of each change of the sign-in state. */
    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }

    private static final AccountService ACCOUNT = new AccountService();

    private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean login;
    private volatile String token = "";
    private volatile String driverId = "";
    private volatile String phone = "";
    private volatile String ticket = "";

    private AccountService() {
    }

    /** The account. */
    public static AccountService getInstance() {
        return ACCOUNT;
    }

    public String getToken() {
        return token;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPhone() {
        return phone;
    }

    public String getTicket() {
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
