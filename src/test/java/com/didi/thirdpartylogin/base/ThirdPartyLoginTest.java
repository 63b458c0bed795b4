/*
 * Exercises the login channel registry and the request path through a stub channel. Channel
 * reports a fixed availability, stores the callback it is given and queues the thread that called
 * login. A test can therefore block until the request arrives and see which thread it ran on. The
 * registry is used through static methods, and each test registers its channels under names of its
 * own.
 */
package com.didi.thirdpartylogin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.didi.thirdpartylogin.base.result.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    static class Channel extends ThirdPartyLogin {
        final boolean available;
        /**
         * Filled by login() with the calling thread; the test polls it to wait for the request.
         */
        final LinkedBlockingQueue<Thread> logins = new LinkedBlockingQueue<>();

        Channel(String name, boolean available) {
            super(name);
            this.available = available;
        }

        @Override
        public String getVendor() {
            return "v";
        }

        @Override
        public String getName() {
            return channelKey;
        }

        @Override
        public void login(Activity activity, LoginCallback cb) {
            // Keeps the callback in the inherited field that notifySuccess and notifyFailure
            // report to.
            callback = cb;
            logins.add(Thread.currentThread());
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public boolean isAvailable() {
            return available;
        }
    }

    @Test
    public void channelsAreFoundByNameAndUnavailableOnesRemoved() {
        Channel on = new Channel("t-on", true);
        Channel off = new Channel("t-off", false);
        ThirdPartyLoginManager.addThirdPartyLogin(on);
        ThirdPartyLoginManager.addThirdPartyLogin(off);
        // Lookup by name returns the registered instance only when it is available. The
        // unavailable one reads as null while still registered, until removeUnavailableLogins
        // drops it from the list.
        assertSame(on, ThirdPartyLoginManager.getThirdPartyLogin("t-on"));
        assertNull(ThirdPartyLoginManager.getThirdPartyLogin("t-off"));
        ThirdPartyLoginManager.removeUnavailableLogins();
        assertFalse(ThirdPartyLoginManager.getThirdPartyLogins().contains(off));
    }

    @Test
    public void requestReachesTheNamedChannelOffTheMainThreadAndResultComesOnce() throws Exception {
        Channel channel = new Channel("t-req", true);
        ThirdPartyLoginManager.addThirdPartyLogin(channel);
        // start() hands the request to the named channel. The poll waits up to 10 seconds for
        // login to run, and the check confirms it did not run on the main thread.
        new LoginRequest("t-req").addParam("k", 1).start(channel);
        Thread thread = channel.logins.poll(10, TimeUnit.SECONDS);
        assertNotSame(Looper.getMainLooper().getThread(), thread);

        List<String> results = new ArrayList<>();
        // Replacing the callback after login lets the test record what the channel reports.
        channel.callback = new LoginCallback() {
            @Override
            public void onLoginSuccess(LoginResult result) {
            }

            @Override
            public void onLoginFailure(Exception e) {
                results.add("failure");
            }

            @Override
            public void onLoginSuccess(String vendor, String accessToken) {
                results.add(vendor + ":" + accessToken);
            }
        };
        // A success followed by a failure yields one entry, because the later notification is not
        // passed on after the first result.
        channel.notifySuccess("v", "tok");
        channel.notifyFailure(new Exception());
        assertEquals(List.of("v:tok"), results);
    }
}
