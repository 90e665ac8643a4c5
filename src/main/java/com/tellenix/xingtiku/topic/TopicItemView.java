/*
 * Thin subclass of CircleNumberView that forwards every constructor argument. Only this package
 * can create it.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;

public class TopicItemView extends CircleNumberView {
    TopicItemView(Context context, String paperIndex, int index, int itemSize, int circleWidth,
                  int textSize, int textColor) {
        super(context, paperIndex, index, itemSize, circleWidth, textSize, textColor);
    }
}
