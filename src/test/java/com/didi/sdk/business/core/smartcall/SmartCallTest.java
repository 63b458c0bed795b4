/*
 * Checks that the SmartCall singleton keeps the hooks from the config it was initialized with; a
 * null status uploader is accepted. A config without a view is rejected with
 * IllegalArgumentException, and the hooks from the earlier call stay in place. The instance is
 * process-wide, so whatever this test leaves set persists for later code.
 */
package com.didi.sdk.business.core.smartcall;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.didi.sdk.business.core.smartcall.api.controller.ICreateSmartCallView;
import com.didi.sdk.business.core.smartcall.api.controller.IOpenNotification;
import com.didi.sdk.business.core.smartcall.api.controller.IUploadCallStatus;
import com.didi.sdk.business.core.smartcall.api.controller.SmartCall;
import com.didi.sdk.business.core.smartcall.api.controller.SmartCallConfig;

import org.junit.Test;

/**
 * Plain JUnit without Robolectric: SmartCall is driven only through its interfaces here.
 */
public class SmartCallTest {

    @Test
    public void keepsTheHooksAndRefusesAConfigWithoutView() {
        ICreateSmartCallView view = new ICreateSmartCallView() { };
        IOpenNotification notification = () -> { };
        SmartCall call = SmartCall.getInstance();
        call.initialize(new SmartCallConfig(view, null, notification));
        assertSame(view, call.getSmartView());
        assertNull(call.getCallStatus());
        assertSame(notification, call.getOpenNotification());

        // Even though this config brings a status uploader, the missing view makes the whole call
        // fail without replacing any stored hook.
        assertThrows(IllegalArgumentException.class,
                () -> call.initialize(new SmartCallConfig(null, new IUploadCallStatus() { }, null)));
        assertSame(view, call.getSmartView());
        assertNull(call.getCallStatus());
        assertSame(notification, call.getOpenNotification());
    }
}
