/*
 * Plays the quiz from end to end: game_fc shows a layout, the test reads the squares back into an
 * hour and a minute step and sets the time picker to them, and the intent started by confirm
 * carries the verdict and the typed time that game_fc2 then shows. The other tests build the
 * result screen from a fixed intent and follow its Home button to MainActivity, including when the
 * interstitial is still loading or has failed to load.
 */
package com.rendanix.fibonacciclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The quiz: game_fc asks, game_fc2 gives the verdict. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void rightAndWrongAnswersReachTheResultScreen() {
        game_fc game = Robolectric.buildActivity(game_fc.class).setup().get();
        // the framework's minute wheel shows 00 to 55 as the indices 0 to 11
        assertEquals(11, game.minutePicker.getMaxValue());
        // Index 3 shows 15, so a picker minute is a count of five-minute steps and is multiplied
        // by 5 for the text.
        assertEquals("15", game.minutePicker.getDisplayedValues()[3]);

        int[] shown = MainActivityTest.readSquares(game);
        // Uses the clock label's form: squares that sum to 3 hours and 3 steps give 3h : 15m.
        String time = shown[0] + "h : " + shown[1] * 5 + "m";
        game.timePicker.setHour(shown[0]);
        game.timePicker.setMinute(shown[1]);
        game.btnConfirm.performClick();
        Intent right = shadowOf(game).getNextStartedActivity();
        assertEquals("1", right.getStringExtra("game_result"));
        assertEquals(time, right.getStringExtra("u_time"));

        // shown[1] % 11 + 1 always differs from a value in 0 to 11: 0 gives 1, 10 gives 11, and 11
        // gives 1.
        game.timePicker.setMinute(shown[1] % 11 + 1);
        game.btnConfirm.performClick();
        Intent wrong = shadowOf(game).getNextStartedActivity();
        assertEquals("0", wrong.getStringExtra("game_result"));

        // The right answer's intent is passed to game_fc2 unchanged, and its squares must read
        // back to the same sums.
        game_fc2 result = Robolectric.buildActivity(game_fc2.class, right).setup().get();
        assertEquals("You are Correct :)", result.TxtResult.getText().toString());
        assertEquals("Correct Time :\n" + time, result.txtGTime.getText().toString());
        assertArrayEquals(shown, MainActivityTest.readSquares(result));
        result.btnPlayAgain.performClick();
        assertEquals(game_fc.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        game_fc2 lost = Robolectric.buildActivity(game_fc2.class, wrong).setup().get();
        assertEquals("You are Incorrect :(", lost.TxtResult.getText().toString());
        assertEquals("You read it : " + wrong.getStringExtra("u_time"), lost.txtUTime.getText().toString());
        assertTrue(!wrong.getStringExtra("u_time").equals(time));
    }

    /**
     * Builds game_fc2 from a hand-made intent with a win, the time twice and the code R,W,R,G,W,
     * whose red 1 and 2 make 3 hours and whose green 3 makes 3 steps, or 15 minutes.
     */
    static game_fc2 resultScreen() {
        Intent intent = new Intent().putExtra("game_result", "1").putExtra("g_time", "3h : 15m")
                .putExtra("u_time", "3h : 15m").putExtra("str_right_time", "R,W,R,G,W");
        return Robolectric.buildActivity(game_fc2.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity also takes the intent off Robolectric's queue, so each screen can be
     * checked only once.
     */
    static void assertAtTheClock(game_fc2 result) {
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeGoesToTheClockThroughTheInterstitial() {
        game_fc2 result = resultScreen();
        // The first tap starts no activity and the second reaches the clock, so two taps are
        // needed while the ad is loaded.
        result.btnHome.performClick();
        assertNull(shadowOf(result).getNextStartedActivity());
        result.btnHome.performClick();
        assertAtTheClock(result);
    }

    @Test
    public void homeGoesToTheClockWhenTheAdIsLateOrFails() throws Exception {
        // Reflection swaps the screen's private ad for one that reports a load still running,
        // which the shown InterstitialAd never does, since its isLoading always returns false.
        Field ad = game_fc2.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        game_fc2 late = resultScreen();
        ad.set(late, new InterstitialAd(late) {
            @Override
            public boolean isLoading() { // a load that has not finished
                return true;
            }
        });
        late.btnHome.performClick();
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
        assertAtTheClock(late);

        game_fc2 failed = resultScreen();
        // Reads back the listener that game_fc2 registered on its ad and reports a failed load
        // with code 3 to it; the screen answers with a toast and goes to the clock.
        Field listener = InterstitialAd.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        ((AdListener) listener.get(ad.get(failed))).onAdFailedToLoad(3); // the SDK reports a failed load
        assertEquals("error code: 3", ShadowToast.getTextOfLatestToast());
        assertAtTheClock(failed);
    }
}
