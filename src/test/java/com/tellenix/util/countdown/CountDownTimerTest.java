/*
 * Drives CountDownTimer on a Button while Robolectric's main looper is paused, using idleFor to
 * advance virtual time so the ticks run without real waiting. One test lets the whole count run
 * out and checks the label, the enabled state and a single finish callback. The other cancels
 * partway and checks that the button is restored and the callback never fires.
 */
package com.tellenix.util.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerTest {

    @Test
    public void codeButtonCountsDownThenOffersToSendAgain() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        AtomicInteger finished = new AtomicInteger();
        // The arguments are the text to restore, a 35-second count and a 1-second step; the first
        // label, "35s", is the remaining seconds followed by "s".
        CountDownTimer timer = new CountDownTimer(button, "重新获取", 35, 1);
        timer.setCallback(finished::incrementAndGet);

        timer.start();
        assertFalse(button.isEnabled());
        assertEquals("35s", button.getText().toString());

        // Ten virtual seconds after start leave 35 − 10 = 25 seconds, hence "25s", and the button
        // stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("25s", button.getText().toString());
        assertFalse(button.isEnabled());

        // Another 25 seconds makes 35 in total, the full count, so the finish path has run once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
        assertEquals(1, finished.get());
    }

    @Test
    public void cancelReleasesTheButtonWithoutFinishing() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        AtomicInteger finished = new AtomicInteger();
        CountDownTimer timer = new CountDownTimer(button, "重新获取", 35, 1);
        // The cast fixes the method reference's target type as CountDownTimer.OnFinishListener for
        // setCallback.
        timer.setCallback((CountDownTimer.OnFinishListener) finished::incrementAndGet);

        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        timer.cancel();
        // Sixty seconds is well past the 35-second count, so a finish left armed after cancel
        // would have raised the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertTrue(button.isEnabled());
        assertEquals("重新获取", button.getText().toString());
        assertEquals(0, finished.get());
    }
}
