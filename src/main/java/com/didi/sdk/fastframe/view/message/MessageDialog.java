/*
 * A dialog fragment that shows a message and keeps it when the fragment is recreated.
 * showWithMessage stores the text, onSaveInstanceState writes it to the bundle, and restoreMessage
 * reads it back and shows it again. A listener set through setCancelListener is called on every
 * dismissal.
 */
package com.didi.sdk.fastframe.view.message;

import android.content.DialogInterface;
import android.os.Bundle;

import com.didi.sdk.view.dialog.BaseDialogFragment;

public class MessageDialog extends BaseDialogFragment {

    private static final String MESSAGE_KEY = "message";
    /**
     * Null until setCancelListener is called; onDismiss skips the callback while it is null.
     */
    private DialogInterface.OnCancelListener cancelListener = null;
    private String message;

    @Override
    public void showWithMessage(String message, boolean cancelable) {
        this.message = message;
        this.setCancelable(cancelable);
        super.showWithMessage(message, cancelable);
    }

    public void setCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(MESSAGE_KEY, message);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreMessage(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        restoreMessage(savedInstanceState);
    }

    /**
     * Does nothing when there is no saved bundle, as on first creation; if the bundle has no
     * message entry, the text becomes null.
     */
    private void restoreMessage(Bundle bundle){
        if (bundle != null) {
            message = bundle.getString(MESSAGE_KEY);
            super.showWithMessage(message, isCancelable());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(getDialog());
        }
    }

}
