/*
 * Checks that MessageDialog keeps its message through activity recreation, and that dismissing the
 * dialog calls its cancel listener once. The message and non-cancelable flag are set before show.
 * After recreate the restored fragment is looked up by its tag "msg", and its dialog window is
 * searched for the text. The shows helper walks the view tree to find a TextView with that text.
 */
package com.didi.sdk.fastframe.view.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void showsTheMessageAfterRecreationAndTellsOfCancel() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        MessageDialog dialog = new MessageDialog();
        dialog.showWithMessage("Loading", false);
        // Uses the platform FragmentManager; executePendingTransactions makes the dialog exist
        // before its window is inspected.
        dialog.show(controller.get().getFragmentManager(), "msg");
        controller.get().getFragmentManager().executePendingTransactions();
        assertTrue(shows(dialog.getDialog().getWindow().getDecorView(), "Loading"));
        // The false passed to showWithMessage makes the dialog non-cancelable.
        assertFalse(dialog.isCancelable());

        // Recreating rebuilds the fragment from saved state, so the message must survive that
        // round trip.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialog again = (MessageDialog) controller.get().getFragmentManager().findFragmentByTag("msg");
        assertTrue(shows(again.getDialog().getWindow().getDecorView(), "Loading"));

        AtomicInteger cancels = new AtomicInteger();
        again.setCancelListener(d -> cancels.incrementAndGet());
        // Dismissing counts as a cancel here: the listener fires once after the looper runs.
        again.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels.get());
    }

    /**
     * Depth-first search of the view tree; contentEquals compares against any CharSequence, so
     * styled text matches too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
