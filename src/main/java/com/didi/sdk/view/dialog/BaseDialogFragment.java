package com.didi.sdk.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/** A dialog fragment that shows a message; the text may be set before or after it is shown. */
public class BaseDialogFragment extends DialogFragment {

    private String message;

    public void showWithMessage(String message, boolean cancelable) {
        this.message = message;
        setCancelable(cancelable);
        Dialog dialog = getDialog();
        if (dialog instanceof ProgressDialog) {
            ((ProgressDialog) dialog).setMessage(message);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        return dialog;
    }
}
