/*
 * Builds the two modal dialogs of the card scan flow: a camera permission error prompt, and a
 * prompt that shows the recognized card number. Each inflates a layout and wires its buttons to
 * dismiss the dialog first, then call the caller's listener or callback when one was given. Both
 * turn off cancelling and outside-touch dismissal, so the buttons are the way to close them. The
 * result dialog also logs its show and confirm events through BankCardTracker.
 */
package com.didi.cardscan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.didi.cardscan.result.ScanResult;
import com.didi.cardscan.view.CardNumberContainer;

public class CardScanDialogs {

    /**
     * Receives what the user did in the result dialog; each method runs after the dialog has
     * already been dismissed.
     */
    public interface ScanResultCallback {

        /**
         * 确定之后, 返回正确的卡号
         */
        void onConfirm(String cardNum);

        /**
         * 点击Close之后
         */
        void onClose();
    }

    /**
     * 相机权限不足提示
     */
    public static void showPermissionErrorDialog(Context context, OnClickListener cancelListener,
            OnClickListener confirmListener) {
        // create() builds the dialog without showing it, so the view and the flags below can be
        // set before show() at the end.
        final AlertDialog permissionErrorDialog = new AlertDialog.Builder(context).create();

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_camera_permission_error, null);
        // Both listeners may be null; the dialog still closes on either button.
        dialogView.findViewById(R.id.dialog_permission_error_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionErrorDialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });

        dialogView.findViewById(R.id.dialog_permission_error_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionErrorDialog.dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

        permissionErrorDialog.setView(dialogView);
        permissionErrorDialog.setCancelable(false);
        permissionErrorDialog.setCanceledOnTouchOutside(false);
        permissionErrorDialog.show();

    }

    /**
     * 识别成功, 展示结果
     */
    public static void showScanResultDialog(Context context, ScanResult result, final ScanResultCallback callback) {
        // Nothing is shown or tracked when there is no result or the card number is null or empty.
        if (result == null || TextUtils.isEmpty(result.cardNumber)) {
            return;
        }

        BankCardTracker.getInstance().trackShowOcrDialog();

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bank_scan_result, null);

        if (result.image != null) {
            ((ImageView) view.findViewById(R.id.dialog_scan_result_image)).setImageBitmap(result.image);
        }

        final CardNumberContainer cardNumberContainer = view.findViewById(R.id.dialog_scan_result_container);
        // Leading and trailing whitespace from the recognizer is dropped before display.
        cardNumberContainer.setCardNumber(result.cardNumber.trim());

        view.findViewById(R.id.dialog_scan_result_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BankCardTracker.getInstance().trackConfirmClick();
                if (callback != null) {
                    // Reads the number back from the container at click time rather than reusing
                    // result.cardNumber.
                    callback.onConfirm(cardNumberContainer.getCardNumber());
                }
            }
        });

        view.findViewById(R.id.dialog_scan_result_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onClose();
                }
            }
        });

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the first back press; repeated back events fall through
                // to default handling, which cannot cancel a non-cancelable dialog.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });

        dialog.show();
    }

}
