package com.rendanix.fibonacciclock;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** FibonacciClock.getRandomTime, which the quiz shows: every layout it picks adds up. */
public class FibonacciClockTest {

    @Test
    public void everyRandomLayoutAddsUpToTheHourAndTheMinuteSteps() {
        FibonacciClock clock = new FibonacciClock();
        for (int hour = 0; hour <= 13; hour++) {
            for (int steps = 0; steps <= 12; steps++) {
                // enough draws to meet each of the up to four layouts of a sum
                for (int draw = 0; draw < 100; draw++) {
                    String code = clock.getRandomTime(hour, steps);
                    String[] squares = code.split(",");
                    assertEquals(code, 5, squares.length);
                    int hours = 0;
                    int minutes = 0;
                    for (int i = 0; i < 5; i++) {
                        int value = MainActivityTest.VALUES[i];
                        hours += squares[i].matches("[RB]") ? value : 0;
                        minutes += squares[i].matches("[GB]") ? value : 0;
                    }
                    // 0 and 13 hours, 0 and 12 steps have no layout: all white
                    assertEquals(code, hour <= 12 ? hour : 0, hours);
                    assertEquals(code, steps <= 11 ? steps : 0, minutes);
                }
            }
        }
    }
}
