/*
 * Scans the given text for codes, turns each known code into an image span 20 dp square, and
 * returns the same SpannableString with the spans added.
 */
package com.tellenix.bokecc_live_new.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.tellenix.bokecc_live_new.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the live chat's emoji codes "[em_N]" as pictures: each code in the text gets an image span
 * of emoji N. Unknown numbers stay as text.
 */
public class EmojiParser {
    private static final Pattern CODE = Pattern.compile("\\[em_(\\d+)\\]");
    private static final int[] EMOJIS = {R.drawable.live_em_1, R.drawable.live_em_2, R.drawable.live_em_3};

    public static SpannableString parse(Context context, SpannableString text) {
        // Converts 20 dp to pixels: a density of 3.0 gives 60 by 60 bounds.
        int size = (int) (context.getResources().getDisplayMetrics().density * 20);
        Matcher matcher = CODE.matcher(text);
        while (matcher.find()) {
            int index;
            try {
                // Codes are one-based: "[em_2]" gives index 1, which is live_em_2. A digit run too
                // large for an int throws and is skipped.
                index = Integer.parseInt(matcher.group(1)) - 1;
            } catch (NumberFormatException e) {
                continue;
            }
            // "[em_0]" gives -1 and "[em_4]" gives 3, which is past the three drawables, so both
            // stay as text.
            if (index < 0 || index >= EMOJIS.length) {
                continue;
            }
            Drawable emoji = ContextCompat.getDrawable(context, EMOJIS[index]);
            emoji.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(emoji), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
