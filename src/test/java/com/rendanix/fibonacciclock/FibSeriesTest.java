/*
 * Drives the Fibonacci series screen through its plus, minus and show buttons and checks the list
 * of terms it shows.
 */
package com.rendanix.fibonacciclock;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Fibonacci series screen. */
@RunWith(RobolectricTestRunner.class)
public class FibSeriesTest {

    @Test
    public void showListsTheTermsForN() {
        FibSeries fib = Robolectric.buildActivity(FibSeries.class).setup().get();
        fib.btnMinus.performClick();
        fib.btnShow.performClick();
        assertEquals("0. 0", fib.tvFibSeries.getText().toString());

        // That minus left n at 0, so five plus and one minus give 4, listed as terms 1 to 4, each
        // line ending in a newline.
        for (int i = 0; i < 5; i++) {
            fib.btnPlus.performClick();
        }
        fib.btnMinus.performClick();
        assertEquals("fib(4)", fib.tvFibN.getText().toString());
        fib.btnShow.performClick();
        assertEquals("1. 1\n2. 1\n3. 2\n4. 3\n", fib.tvFibSeries.getText().toString());
    }
}
