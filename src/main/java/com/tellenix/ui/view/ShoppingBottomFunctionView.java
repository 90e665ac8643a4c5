/*
 * Builds the bar in code from two equal halves: the price text and a buy button. The button starts
 * disabled and has no action until bindOrder gives it an order. It then shows that order's price
 * and, on click, opens the payment flow through the Activity found under the view's context.
 */
package com.tellenix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellenix.func.shop.order.OrderDoorBell;
import com.tellenix.func.shop.order.OrderPayLauncher;

import java.util.Locale;

/**
 * The bottom bar of a product page: the product's price and a buy button that opens the order
 * page for it.
 */
public class ShoppingBottomFunctionView extends LinearLayout {
    private final TextView priceView;
    private final Button buyButton;

    public ShoppingBottomFunctionView(Context context) {
        this(context, null);
    }

    public ShoppingBottomFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        priceView = new TextView(context);
        priceView.setTextColor(0xFFFF5722);
        priceView.setGravity(Gravity.CENTER);
        buyButton = new Button(context);
        buyButton.setText("立即购买");
        buyButton.setEnabled(false);
        // Zero width with weight 1 splits the row evenly between the two children.
        addView(priceView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buyButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Shows the order's price; the buy button opens its order page when {@code buyable}. */
    public void bindOrder(final OrderDoorBell order, boolean buyable) {
        // Locale.CHINA fixes the decimal point, e.g. a price of 12.5 shows as ¥12.50.
        priceView.setText(String.format(Locale.CHINA, "¥%.2f", order.getPrice()));
        buyButton.setEnabled(buyable);
        // Each bind replaces the listener, so a click opens the order bound last.
        buyButton.setOnClickListener(v -> OrderPayLauncher.start(activity(getContext()), order));
    }

    private static Activity activity(Context context) {
        // Steps down through wrapped contexts until it reaches an Activity or a context that wraps
        // nothing further.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
