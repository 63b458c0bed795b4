/*
 * Robolectric tests of the card-scan dialogs, the scan-frame geometry and OCR tracking. Each test
 * gets a freshly set-up Activity and an empty Omega event record. The tests check three things: a
 * result dialog shows the number in groups of four and returns the edited number without spaces;
 * the permission dialog cannot be cancelled and accepts a null listener; the frame is placed
 * correctly for a 640x480 preview.
 */
package com.didi.cardscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.widget.EditText;

import com.didi.cardscan.result.ScanResult;
import com.didi.cardscan.view.CardNumberContainer;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardScanTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared for each test, so the indices 0 and 1 below refer only to events recorded in
        // that test.
        Omega.clearTrackedEvents();
    }

    @Test
    public void scanResultDialogConfirmsTheEditedNumber() {
        List<String> calls = new ArrayList<>();
        CardScanDialogs.ScanResultCallback callback = new CardScanDialogs.ScanResultCallback() {
            @Override
            public void onConfirm(String cardNum) {
                calls.add(cardNum);
            }

            @Override
            public void onClose() {
                calls.add("closed");
            }
        };
        CardScanDialogs.showScanResultDialog(activity, new ScanResult(), callback);
        // A ScanResult without a card number shows no dialog, and since none has been shown yet in
        // this test, getLatestDialog stays null.
        assertNull(ShadowDialog.getLatestDialog());

        ScanResult result = new ScanResult();
        // Padded with spaces to show that the dialog trims the number before grouping it in fours.
        result.cardNumber = " 6222020200112233 ";
        CardScanDialogs.showScanResultDialog(activity, result, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CardNumberContainer container = dialog.findViewById(R.id.dialog_scan_result_container);
        EditText number = (EditText) container.getChildAt(0);
        assertEquals("6222 0202 0011 2233", number.getText().toString());
        // Only the last digit is changed, so the callback must receive the user's edit with spaces
        // stripped, not the scanned number.
        number.setText("6222 0202 0011 2234");
        dialog.findViewById(R.id.dialog_scan_result_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("6222020200112234"), calls);
        // Showing the dialog records its show event first; the confirm click's event comes second.
        assertEquals("addBankCard_show_OcrcardNoModal", Omega.getTrackedEvents().get(0).getEventId());
        assertEquals("addBankCard_click_OcrcardNo_confirmBtn", Omega.getTrackedEvents().get(1).getEventId());
    }

    @Test
    public void permissionDialogCannotBeCancelledAndEachButtonCallsItsListener() {
        List<String> clicks = new ArrayList<>();
        CardScanDialogs.showPermissionErrorDialog(activity, v -> clicks.add("cancel"), v -> clicks.add("confirm"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.dialog_permission_error_cancel).performClick();
        assertFalse(dialog.isShowing());

        // A null cancel listener is accepted; only the confirm click adds an entry, so the list
        // ends as cancel then confirm.
        CardScanDialogs.showPermissionErrorDialog(activity, null, v -> clicks.add("confirm"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_permission_error_confirm).performClick();
        assertEquals(Arrays.asList("cancel", "confirm"), clicks);
    }

    @Test
    public void scanFrameAndOcrResult() {
        // The frame is 572 by 204 and centred: (640 - 572) / 2 = 34 on the left and (480 - 204) /
        // 2 = 138 on top.
        assertEquals(new Rect(34, 138, 606, 342), ScanFrame.computeFrame(640, 480));
        BankCardTracker.getInstance().trackOcrResult(true, 1200L);
        Event event = Omega.getTrackedEvents().get(0);
        assertEquals("addBankCard_ocr_result", event.getEventId());
        // A successful scan is recorded as state 1, with the duration as a long time attribute.
        assertEquals(1, event.getAllAttrs().get("state"));
        assertEquals(1200L, event.getAllAttrs().get("time"));
    }
}
