/*
 * Builds its children in code: three text views of 18, 13 and 13 sp and a progress bar, stacked
 * vertically and centred. Each text view stays hidden until it gets non-empty text, so the button
 * shows only the lines that were set. setState only recolours the background and the texts.
 * isLoading reads the spinner's visibility, so startLoading and stopLoading alone hold the loading
 * state.
 */
package com.didi.sdk.business.core.broadorder.view.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A broad-order button: a title, a message and a sub-message (the countdown) under it, and a
 * spinner while its request is loading. State 1 is the main action, 0 the secondary one.
 */
public class BroadOrderButton extends LinearLayout {
    /**
     * ARGB colours. State 1 gets COLOR_MAIN with white text; any other value gets COLOR_SECONDARY
     * with black text.
     */
    private static final int COLOR_MAIN = 0xFFFF7A1A;
    private static final int COLOR_SECONDARY = 0xFFE0E0E0;

    private final TextView textView;
    private final TextView msgView;
    private final TextView subMsgView;
    private final ProgressBar progress;

    public BroadOrderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        textView = addText(18);
        msgView = addText(13);
        subMsgView = addText(13);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress);
        // Starts with the secondary look.
        setState(0);
    }

    /**
     * Views are added in call order, which fixes the stack: title, message, sub-message, then the
     * spinner.
     */
    private TextView addText(int sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public void setState(int state) {
        setBackgroundColor(state == 1 ? COLOR_MAIN : COLOR_SECONDARY);
        int textColor = state == 1 ? Color.WHITE : Color.BLACK;
        textView.setTextColor(textColor);
        msgView.setTextColor(textColor);
        subMsgView.setTextColor(textColor);
    }

    /**
     * resId must name a string resource; otherwise getString throws Resources.NotFoundException.
     */
    public void setText(int resId) {
        show(textView, getContext().getString(resId));
    }

    public void setMsg(String msg) {
        show(msgView, msg);
    }

    public void setSubMsg(String subMsg) {
        show(subMsgView, subMsg);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the line as GONE, so it takes no space. For example,
        // setSubMsg("") removes the countdown line.
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void startLoading() {
        progress.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        progress.setVisibility(GONE);
    }

    /**
     * No separate flag is kept; the spinner's visibility is the loading state.
     */
    public boolean isLoading() {
        return progress.getVisibility() == View.VISIBLE;
    }
}
