/*
 * Shows an order as three stacked text views built in code: the description at 14 sp, then the
 * start and the destination at 18 sp. bind copies the order's texts into them and can be called
 * again for each new order.
 */
package com.didi.sdk.business.core.broadorder.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;

/** The order card: the order's description, its start and its destination. */
public class OrderCardInfoView extends LinearLayout {
    private final TextView descView;
    private final TextView startView;
    private final TextView destView;

    public OrderCardInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        descView = addText(14);
        startView = addText(18);
        destView = addText(18);
    }

    private TextView addText(int sp) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        addView(view);
        return view;
    }

    /**
     * order must be non-null. Its null text fields simply show as empty.
     */
    public void bind(BroadOrder order) {
        descView.setText(order.mOrderDesc);
        startView.setText(order.mStartName);
        destView.setText(order.mDestName);
    }
}
