/*
 * Thin subclass of CircleStrokeDrawable that passes every constructor argument through unchanged.
 * Only classes in this package can construct it.
 */
package com.tellenix.xingtiku.topic;

import android.content.Context;

public class TopicItemLegacyView extends CircleStrokeDrawable {
    TopicItemLegacyView(Context context, String paperIndex, int index, int itemSize,
                        int circleWidth, int textSize, int textColor) {
        super(context, paperIndex, index, itemSize, circleWidth, textSize, textColor);
    }
}
