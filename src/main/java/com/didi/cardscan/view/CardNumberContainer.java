/*
 * Shows a card number in one EditText that accepts only digits and spaces, with the digits grouped
 * in fours. setCardNumber removes every space and puts one back before each fourth digit.
 * getCardNumber removes whatever spaces the field holds, so grouping and user edits both come back
 * as plain digits.
 */
package com.didi.cardscan.view;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** Shows a card number in groups of four and lets the user correct it. */
public class CardNumberContainer extends LinearLayout {

    private final EditText numberView;

    public CardNumberContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        numberView = new EditText(context);
        // The user can type spaces anywhere, since space is an allowed key; getCardNumber drops
        // them again.
        numberView.setKeyListener(DigitsKeyListener.getInstance("0123456789 "));
        addView(numberView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCardNumber(String cardNumber) {
        String digits = cardNumber.replace(" ", "");
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // The i > 0 check stops a leading space; for example "1234567812345" is shown as "1234
            // 5678 1234 5".
            if (i > 0 && i % 4 == 0) {
                shown.append(' ');
            }
            shown.append(digits.charAt(i));
        }
        numberView.setText(shown);
    }

    /** The number as it stands now, without the spaces. */
    public String getCardNumber() {
        return numberView.getText().toString().replace(" ", "");
    }
}
