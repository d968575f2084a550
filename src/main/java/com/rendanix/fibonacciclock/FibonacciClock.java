/*
 * Turns an hour and a count of five-minute steps into colours for five squares worth 1, 1, 2, 3
 * and 5. For each number it picks at random one of several listed square sets whose values add up
 * to it. Each method fills an "up" slot per square for the hour (red or white) and a "down" slot
 * per square for the minutes (green or white), then merges each pair into one letter and joins the
 * five letters with commas in square order. getRandomTime works from the hour and step count it is
 * given, while getTimeInFibonacciClock first reads the system clock, folds the hour into 0 to 12
 * and divides the minute by five. The methods share no state, and each call builds its own Random
 * and slots, so two calls for the same time can return different strings.
 */
package com.rendanix.fibonacciclock;

import java.util.Calendar;
import java.util.Random;

/**
 * Declares no fields, so an instance carries nothing between calls and the two methods can be
 * called in any order, or at the same time from several threads, without affecting each other.
 */
public class FibonacciClock {

    // The five squares have the values 1, 1, 2, 3 and 5. Hours light a square red ("R"),
    // minutes (in steps of five) light it green ("G"); a square used by both is blue ("B"),
    // an unused one white ("W"). The result lists the five squares separated by commas.
    public String getRandomTime(int hour, int minute) {
        // Both arguments become decimal strings and are matched against literal case labels, so
        // only hours 1 to 12 and minute counts 1 to 11 light any square. Any other value, such as
        // 0, a negative number or a minute count of 12, falls to a default that leaves those
        // squares white. The minute argument is matched directly against 1 to 11, so it is taken
        // as a number of five-minute steps: 7 lights squares summing to 7, which is 35 minutes.
        String hr = "";
        String min = "";
        // A fresh unseeded Random is made on every call, so which of the equal-sum square sets is
        // shown varies from call to call and a given result cannot be reproduced.
        Random r = new Random();
        // The ten slots pair an hour mark (up) and a minute mark (down) for squares 1 to 5, whose
        // values are 1, 1, 2, 3 and 5 in that order. Every branch of the two switches below
        // assigns all five slots of its half, including the squares it leaves unlit, so no slot is
        // still empty when the pairs are merged.
        String l1up = "";
        String l1down = "";
        String l2up = "";
        String l2down = "";
        String l3up = "";
        String l3down = "";
        String l4up = "";
        String l4down = "";
        String l5up = "";
        String l5down = "";
        hr = Integer.toString(hour);
        min = Integer.toString(minute);

        // Each hour case draws an index with nextInt(n), where n is the number of square sets
        // listed for that hour, so every listed set is equally likely. Adding or removing a set
        // means changing that bound to match, or the new case is never drawn or an old index goes
        // to the inner default.
        try {
            switch (hr) {
                // Twelve is the only hour that needs every square, since 1 + 1 + 2 + 3 + 5 = 12,
                // so there is no draw and all five hour slots are red.
                case "12": {
                    l1up = "R";
                    l2up = "R";
                    l3up = "R";
                    l4up = "R";
                    l5up = "R";
                    break;
                }
                // Eleven has two forms, each leaving out one of the two 1-squares: squares 2, 3, 4
                // and 5 give 1 + 2 + 3 + 5 = 11, and squares 1, 3, 4 and 5 give the same sum.
                case "11": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l2up = "R";
                            l3up = "R";
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l3up = "R";
                            l4up = "R";
                            l5up = "R";
                            l2up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Ten is either squares 3, 4 and 5 (2 + 3 + 5) or squares 1, 2, 4 and 5 (1 + 1 + 3
                // + 5). Each branch also sets its unlit squares to W, so a red slot never carries
                // over between branches.
                case "10": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3up = "R";
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l2up = "R";
                            l4up = "R";
                            l5up = "R";
                            l3up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Nine has three listed forms, hence nextInt(3): 1 + 3 + 5 with square 1, the same
                // sum with square 2 in place of square 1, or 1 + 1 + 2 + 5 using squares 1, 2, 3
                // and 5.
                case "9": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1up = "R";
                            l4up = "R";
                            l5up = "R";
                            l2up = "W";
                            l3up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            l3up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l2up = "R";
                            l3up = "R";
                            l5up = "R";
                            l4up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Eight is 3 + 5 (squares 4 and 5), or 1 + 2 + 5 using either 1-square (squares 1,
                // 3, 5 or squares 2, 3, 5). Here the draw runs 0 to 2, unlike the minute table,
                // whose eight case draws 1 to 3.
                case "8": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l3up = "R";
                            l5up = "R";
                            l2up = "W";
                            l4up = "W";
                            break;
                        case 2:
                            l2up = "R";
                            l3up = "R";
                            l5up = "R";
                            l1up = "W";
                            l4up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Seven is drawn from two listed sets: 2 + 5 (squares 3 and 5) and 1 + 1 + 2 + 3
                // (squares 1 to 4, leaving the 5-square white).
                case "7": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3up = "R";
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            l4up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l2up = "R";
                            l3up = "R";
                            l4up = "R";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Six has four listed forms, so the bound is 4: 1 + 5 with square 2 or with square
                // 1, or 1 + 2 + 3 with square 1 or with square 2 beside squares 3 and 4.
                case "6": {
                    int i = r.nextInt(4);
                    switch (i) {
                        case 0:
                            l2up = "R";
                            l5up = "R";
                            l1up = "W";
                            l3up = "W";
                            l4up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l5up = "R";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l3up = "R";
                            l4up = "R";
                            l2up = "W";
                            l5up = "W";
                            break;
                        case 3:
                            l2up = "R";
                            l3up = "R";
                            l4up = "R";
                            l1up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;

                    }
                    break;
                }
                // Five is the 5-square alone, 2 + 3 (squares 3 and 4), or 1 + 1 + 3 (squares 1, 2
                // and 4).
                case "5": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            break;
                        case 1:
                            l3up = "R";
                            l4up = "R";
                            l1up = "W";
                            l2up = "W";
                            l5up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l2up = "R";
                            l4up = "R";
                            l3up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Four is 1 + 3 with square 1 or with square 2 beside square 4, or 1 + 1 + 2 using
                // squares 1, 2 and 3.
                case "4": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1up = "R";
                            l4up = "R";
                            l2up = "W";
                            l3up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l4up = "R";
                            l1up = "W";
                            l3up = "W";
                            l5up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l2up = "R";
                            l3up = "R";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Three is the 3-square alone (square 4), or 1 + 2 with square 2 or square 1
                // beside square 3.
                case "3": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l4up = "R";
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l3up = "R";
                            l1up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l3up = "R";
                            l2up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Two is either the 2-square (square 3) alone or both 1-squares together.
                case "2": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3up = "R";
                            l1up = "W";
                            l2up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l2up = "R";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // One lights just one of the two 1-squares, each with even odds; the other four
                // hour slots stay white.
                case "1": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l1up = "R";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l1up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }

                    break;
                }
                // Any other string, such as "0" or "13", leaves every hour slot white.
                // getTimeInFibonacciClock reaches this branch during the hour after midnight,
                // because it keeps hour 0 as 0.
                default: {
                    l1up = "W";
                    l2up = "W";
                    l3up = "W";
                    l4up = "W";
                    l5up = "W";

                    break;
                }
            }
        } catch (Exception e) {
            // If anything in the hour switch throws, the whole hour half is reset to white, so the
            // merge below still finds only R or W in these slots.
            l1up = "W";
            l2up = "W";
            l3up = "W";
            l4up = "W";
            l5up = "W";
        }

        // The minute half uses the same square sets as the hours, with G marking a lit square. Its
        // case labels stop at "11", so a count of 0 or of 12 and above lights no minute square.
        try {
            switch (min) {
                // Eleven steps (55 minutes) is the largest count with a case: squares 2, 3, 4 and
                // 5 or squares 1, 3, 4 and 5, each summing to 11.
                case "11": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l2down = "G";
                            l3down = "G";
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l3down = "G";
                            l4down = "G";
                            l5down = "G";
                            l2down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }


                    break;
                }
                // Ten steps (50 minutes) uses the same two sets as hour ten: 2 + 3 + 5 or 1 + 1 +
                // 3 + 5.
                case "10": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3down = "G";
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";

                            break;
                        case 1:
                            l1down = "G";
                            l2down = "G";
                            l4down = "G";
                            l5down = "G";
                            l3down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Nine steps (45 minutes) has three forms, as hour nine does: squares 1, 4, 5,
                // squares 2, 4, 5, or squares 1, 2, 3, 5.
                case "9": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1down = "G";
                            l4down = "G";
                            l5down = "G";
                            l2down = "W";
                            l3down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            l3down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l2down = "G";
                            l3down = "G";
                            l5down = "G";
                            l4down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                case "8": {
                    // Here the draw is shifted by one, giving 1 to 3, and the case labels are 1 to
                    // 3 to match. Squares 4 and 5, squares 1, 3, 5 and squares 2, 3, 5 each sum to
                    // 8, which is 40 minutes.
                    int i = r.nextInt(3) + 1;
                    switch (i) {
                        case 1:
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l3down = "G";
                            l5down = "G";
                            l2down = "W";
                            l4down = "W";
                            break;
                        case 3:
                            l2down = "G";
                            l3down = "G";
                            l5down = "G";
                            l1down = "W";
                            l4down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Seven steps (35 minutes): 2 + 5 using squares 3 and 5, or 1 + 1 + 2 + 3 using
                // squares 1 to 4.
                case "7": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3down = "G";
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";
                            l4down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l2down = "G";
                            l3down = "G";
                            l4down = "G";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Six steps (30 minutes) has four forms, hence nextInt(4): 1 + 5 with either
                // 1-square, or 1 + 2 + 3 with either 1-square.
                case "6": {
                    int i = r.nextInt(4);
                    switch (i) {
                        case 0:
                            l2down = "G";
                            l5down = "G";
                            l1down = "W";
                            l3down = "W";
                            l4down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l5down = "G";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l3down = "G";
                            l4down = "G";
                            l2down = "W";
                            l5down = "W";
                            break;
                        case 3:
                            l2down = "G";
                            l3down = "G";
                            l4down = "G";
                            l1down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Five steps (25 minutes): the 5-square alone, squares 3 and 4 (2 + 3), or squares
                // 1, 2 and 4 (1 + 1 + 3).
                case "5": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            break;
                        case 1:
                            l3down = "G";
                            l4down = "G";
                            l1down = "W";
                            l2down = "W";
                            l5down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l2down = "G";
                            l4down = "G";
                            l3down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Four steps (20 minutes): 1 + 3 with square 1 or square 2 beside square 4, or 1 +
                // 1 + 2 using squares 1, 2 and 3.
                case "4": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1down = "G";
                            l4down = "G";
                            l2down = "W";
                            l3down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l4down = "G";
                            l1down = "W";
                            l3down = "W";
                            l5down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l2down = "G";
                            l3down = "G";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Three steps (15 minutes): square 4 alone, or square 3 with square 2 or with
                // square 1.
                case "3": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l4down = "G";
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l3down = "G";
                            l1down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l3down = "G";
                            l2down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Two steps (10 minutes): the 2-square alone or both 1-squares.
                case "2": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3down = "G";
                            l1down = "W";
                            l2down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l2down = "G";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // One step (5 minutes) lights one of the two 1-squares in green, each with even
                // odds.
                case "1": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l1down = "G";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l1down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                case "00": {
                    l1down = "W";
                    l2down = "W";
                    l3down = "W";
                    l4down = "W";
                    l5down = "W";
                    break;
                }
                // Any other string, including "0" and "12", sets every minute slot to white.
                default: {
                    l1down = "W";
                    l2down = "W";
                    l3down = "W";
                    l4down = "W";
                    l5down = "W";
                    break;
                }
            }
        } catch (Exception e) {
            // A throw in the minute switch resets only the minute half; the hour marks already
            // chosen above are kept.
            l1down = "W";
            l2down = "W";
            l3down = "W";
            l4down = "W";
            l5down = "W";
        }
        // The five checks below merge each square's two marks: red with green gives B, red alone
        // R, green alone G, and anything else W. Slots are compared with ==, which matches here
        // because each slot is assigned one of the same string literals and identical literals
        // share one instance. Any new value put into a slot must also be one of these literals.
        String timeString = "";

        // Square 1 (value 1). For example, hour 1 drawn as square 1 together with one step drawn
        // as square 1 makes this square "B,".
        if (l1up == "R" && l1down == "G")
            timeString += "B,";
        else if (l1up == "R" && l1down == "W")
            timeString += "R,";
        else if (l1up == "W" && l1down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // Square 2 (value 1), merged by the same rules as square 1; hour 2 drawn as both 1-squares
        // with one step on square 2 makes it "B,".
        if (l2up == "R" && l2down == "G")
            timeString += "B,";
        else if (l2up == "R" && l2down == "W")
            timeString += "R,";
        else if (l2up == "W" && l2down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // Square 3 (value 2). Hour 10 drawn as squares 1, 2, 4, 5 leaves this slot white, so a
        // green minute mark turns it to "G,".
        if (l3up == "R" && l3down == "G")
            timeString += "B,";
        else if (l3up == "R" && l3down == "W")
            timeString += "R,";
        else if (l3up == "W" && l3down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // Square 4 (value 3), the square marked "W" by the hour when nine is drawn as squares 1,
        // 2, 3 and 5.
        if (l4up == "R" && l4down == "G")
            timeString += "B,";
        else if (l4up == "R" && l4down == "W")
            timeString += "R,";
        else if (l4up == "W" && l4down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // The last square (value 5) adds no comma, so the result always has five letters and four
        // commas. For example, "R,W,B,G,R" reads as hour 1 + 2 + 5 = 8 and minutes (2 + 3) × 5 =
        // 25.
        if (l5up == "R" && l5down == "G")
            timeString += "B";
        else if (l5up == "R" && l5down == "W")
            timeString += "R";
        else if (l5up == "W" && l5down == "G")
            timeString += "G";
        else
            timeString += "W";

        // The caller gets the joined string; nothing is kept in the object, so the draw is lost
        // once the method returns.
        return timeString;
    }

    /**
     * Reads the current local time through Calendar.getInstance() and feeds it through the same
     * hour and minute tables as getRandomTime. It repeats those tables rather than calling
     * getRandomTime, so a change to one method's square sets must be copied into the other to keep
     * them in step.
     */
    public String getTimeInFibonacciClock() {
        String hr = "";
        String min = "";
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23. Hours above 12 lose 12, so 13 becomes 1 and 23 becomes 11,
        // while 12 stays 12 and 0 stays 0. A 0 matches no hour case and leaves the hour squares
        // white.
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int hour = hourOfDay > 12 ? hourOfDay - 12 : hourOfDay;
        int minute = calendar.get(Calendar.MINUTE);

        // Integer division drops the remainder: minute 37 gives 7 steps, shown as 35 minutes, and
        // minutes 0 to 4 give "0", which lights no minute square.
        hr = Integer.toString(hour);
        // minutes are shown in steps of five
        min = Integer.toString(minute / 5);
        // Same ten up and down slots as in getRandomTime, one pair per square with values 1, 1, 2,
        // 3, 5. Every branch below assigns all five slots of its half before they are merged.
        String l1up = "";
        String l1down = "";
        String l2up = "";
        String l2down = "";
        String l3up = "";
        String l3down = "";
        String l4up = "";
        String l4down = "";
        String l5up = "";
        String l5down = "";
        // Made after the clock is read and used for both the hour and the minute draws, so the two
        // choices come from one random sequence.
        Random r = new Random();
        // The hour here is 0 to 12, so every case from "1" to "12" can occur and only "0" reaches
        // the default.
        try {
            switch (hr) {
                // 12 o'clock or 24:00-style midday: all five squares red, since their values add
                // up to 12.
                case "12": {
                    l1up = "R";
                    l2up = "R";
                    l3up = "R";
                    l4up = "R";
                    l5up = "R";
                    break;
                }
                // At 11 or 23 o'clock one of the two 1-squares is left out, leaving 1 + 2 + 3 + 5
                // = 11.
                case "11": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l2up = "R";
                            l3up = "R";
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l3up = "R";
                            l4up = "R";
                            l5up = "R";
                            l2up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Ten or 22 o'clock: squares 3, 4, 5 (2 + 3 + 5) or squares 1, 2, 4, 5 (1 + 1 + 3
                // + 5), drawn with nextInt(2).
                case "10": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3up = "R";
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l2up = "R";
                            l4up = "R";
                            l5up = "R";
                            l3up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Nine or 21 o'clock: 1 + 3 + 5 with either 1-square, or 1 + 1 + 2 + 5, so the
                // bound is 3.
                case "9": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1up = "R";
                            l4up = "R";
                            l5up = "R";
                            l2up = "W";
                            l3up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            l3up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l2up = "R";
                            l3up = "R";
                            l5up = "R";
                            l4up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Eight or 20 o'clock: 3 + 5, or 1 + 2 + 5 with either 1-square; the draw is 0 to
                // 2 here but 1 to 3 in the minute table's eight case.
                case "8": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l4up = "R";
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l3up = "R";
                            l5up = "R";
                            l2up = "W";
                            l4up = "W";
                            break;
                        case 2:
                            l2up = "R";
                            l3up = "R";
                            l5up = "R";
                            l1up = "W";
                            l4up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Seven or 19 o'clock: squares 3 and 5 (2 + 5) or squares 1 to 4 (1 + 1 + 2 + 3).
                case "7": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3up = "R";
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            l4up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l2up = "R";
                            l3up = "R";
                            l4up = "R";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Six or 18 o'clock: four sets, so nextInt(4), covering 1 + 5 and 1 + 2 + 3 with
                // each of the two 1-squares.
                case "6": {
                    int i = r.nextInt(4);
                    switch (i) {
                        case 0:
                            l2up = "R";
                            l5up = "R";
                            l1up = "W";
                            l3up = "W";
                            l4up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l5up = "R";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l3up = "R";
                            l4up = "R";
                            l2up = "W";
                            l5up = "W";
                            break;
                        case 3:
                            l2up = "R";
                            l3up = "R";
                            l4up = "R";
                            l1up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Five or 17 o'clock: the 5-square, squares 3 and 4, or squares 1, 2 and 4.
                case "5": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l5up = "R";
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            break;
                        case 1:
                            l3up = "R";
                            l4up = "R";
                            l1up = "W";
                            l2up = "W";
                            l5up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l2up = "R";
                            l4up = "R";
                            l3up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Four or 16 o'clock: squares 1 and 4, squares 2 and 4, or squares 1, 2 and 3.
                case "4": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1up = "R";
                            l4up = "R";
                            l2up = "W";
                            l3up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l4up = "R";
                            l1up = "W";
                            l3up = "W";
                            l5up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l2up = "R";
                            l3up = "R";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Three or 15 o'clock: square 4 alone, squares 2 and 3, or squares 1 and 3.
                case "3": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l4up = "R";
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l3up = "R";
                            l1up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        case 2:
                            l1up = "R";
                            l3up = "R";
                            l2up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // Two or 14 o'clock: square 3 alone or squares 1 and 2.
                case "2": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3up = "R";
                            l1up = "W";
                            l2up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l1up = "R";
                            l2up = "R";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }
                    break;
                }
                // One or 13 o'clock: square 1 or square 2, with even odds.
                case "1": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l1up = "R";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        case 1:
                            l2up = "R";
                            l1up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                        default:
                            l1up = "W";
                            l2up = "W";
                            l3up = "W";
                            l4up = "W";
                            l5up = "W";
                            break;
                    }

                    break;
                }
                // Taken only for "0", the hour folded from midnight, so the hour squares stay
                // white until 1 o'clock.
                default: {
                    l1up = "W";
                    l2up = "W";
                    l3up = "W";
                    l4up = "W";
                    l5up = "W";

                    break;
                }
            }
        } catch (Exception e) {
            // A throw in the hour switch whitens the hour half, so the merge still sees R or W in
            // each slot.
            l1up = "W";
            l2up = "W";
            l3up = "W";
            l4up = "W";
            l5up = "W";
        }

        // The step count here is 0 to 11, so every case from "1" to "11" can occur and the default
        // takes "0", the first four minutes of each hour.
        try {
            switch (min) {
                // Minutes 55 to 59 give 11 steps: squares 2 to 5 or squares 1, 3, 4, 5, each
                // summing to 11.
                case "11": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l2down = "G";
                            l3down = "G";
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l3down = "G";
                            l4down = "G";
                            l5down = "G";
                            l2down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }


                    break;
                }
                // Minutes 50 to 54: 2 + 3 + 5 or 1 + 1 + 3 + 5.
                case "10": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3down = "G";
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";

                            break;
                        case 1:
                            l1down = "G";
                            l2down = "G";
                            l4down = "G";
                            l5down = "G";
                            l3down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 45 to 49: three sets summing to 9, drawn with nextInt(3).
                case "9": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1down = "G";
                            l4down = "G";
                            l5down = "G";
                            l2down = "W";
                            l3down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            l3down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l2down = "G";
                            l3down = "G";
                            l5down = "G";
                            l4down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                case "8": {
                    // The draw is shifted to 1 to 3 to match these case labels. Minutes 40 to 44
                    // then show squares 4 and 5, squares 1, 3, 5, or squares 2, 3, 5.
                    int i = r.nextInt(3) + 1;
                    switch (i) {
                        case 1:
                            l4down = "G";
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l3down = "G";
                            l5down = "G";
                            l2down = "W";
                            l4down = "W";
                            break;
                        case 3:
                            l2down = "G";
                            l3down = "G";
                            l5down = "G";
                            l1down = "W";
                            l4down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 35 to 39: 2 + 5 or 1 + 1 + 2 + 3.
                case "7": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3down = "G";
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";
                            l4down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l2down = "G";
                            l3down = "G";
                            l4down = "G";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 30 to 34: four sets summing to 6, hence the bound of 4.
                case "6": {
                    int i = r.nextInt(4);
                    switch (i) {
                        case 0:
                            l2down = "G";
                            l5down = "G";
                            l1down = "W";
                            l3down = "W";
                            l4down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l5down = "G";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l3down = "G";
                            l4down = "G";
                            l2down = "W";
                            l5down = "W";
                            break;
                        case 3:
                            l2down = "G";
                            l3down = "G";
                            l4down = "G";
                            l1down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 25 to 29: 5, 2 + 3 or 1 + 1 + 3.
                case "5": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l5down = "G";
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            break;
                        case 1:
                            l3down = "G";
                            l4down = "G";
                            l1down = "W";
                            l2down = "W";
                            l5down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l2down = "G";
                            l4down = "G";
                            l3down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 20 to 24: 1 + 3 with either 1-square, or 1 + 1 + 2.
                case "4": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l1down = "G";
                            l4down = "G";
                            l2down = "W";
                            l3down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l4down = "G";
                            l1down = "W";
                            l3down = "W";
                            l5down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l2down = "G";
                            l3down = "G";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 15 to 19: the 3-square alone, or the 2-square with either 1-square.
                case "3": {
                    int i = r.nextInt(3);
                    switch (i) {
                        case 0:
                            l4down = "G";
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l3down = "G";
                            l1down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        case 2:
                            l1down = "G";
                            l3down = "G";
                            l2down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 10 to 14: the 2-square alone or both 1-squares.
                case "2": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l3down = "G";
                            l1down = "W";
                            l2down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l1down = "G";
                            l2down = "G";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                // Minutes 5 to 9: a single green 1-square, either square 1 or square 2.
                case "1": {
                    int i = r.nextInt(2);
                    switch (i) {
                        case 0:
                            l1down = "G";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        case 1:
                            l2down = "G";
                            l1down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                        default:
                            l1down = "W";
                            l2down = "W";
                            l3down = "W";
                            l4down = "W";
                            l5down = "W";
                            break;
                    }

                    break;
                }
                case "00": {
                    l1down = "W";
                    l2down = "W";
                    l3down = "W";
                    l4down = "W";
                    l5down = "W";
                    break;
                }
                // Reached for "0", minutes 0 to 4, which leaves every minute slot white.
                default: {
                    l1down = "W";
                    l2down = "W";
                    l3down = "W";
                    l4down = "W";
                    l5down = "W";
                    break;
                }
            }

        } catch (Exception e) {
            // A throw in the minute switch resets only the minute slots; the hour marks chosen
            // above are kept.
            l1down = "W";
            l2down = "W";
            l3down = "W";
            l4down = "W";
            l5down = "W";
        }
        // The merge is the same as in getRandomTime and relies on the slots holding the same
        // literals. For example, at 14:52 the hour is 2 and 52 / 5 = 10. If the draws pick squares
        // 1 and 2 for the hour and squares 3, 4, 5 for the minutes, the result is "R,R,G,G,G".
        String timeString = "";

        // Square 1: B when both hour and minute use it, otherwise R, G or W from whichever mark it
        // has.
        if (l1up == "R" && l1down == "G")
            timeString += "B,";
        else if (l1up == "R" && l1down == "W")
            timeString += "R,";
        else if (l1up == "W" && l1down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // Square 2, the second 1-square; at midnight with minutes under five both halves are white
        // and this yields "W,".
        if (l2up == "R" && l2down == "G")
            timeString += "B,";
        else if (l2up == "R" && l2down == "W")
            timeString += "R,";
        else if (l2up == "W" && l2down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // Square 3 (value 2), merged with the same four-way check.
        if (l3up == "R" && l3down == "G")
            timeString += "B,";
        else if (l3up == "R" && l3down == "W")
            timeString += "R,";
        else if (l3up == "W" && l3down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // Square 4 (value 3), merged with the same four-way check.
        if (l4up == "R" && l4down == "G")
            timeString += "B,";
        else if (l4up == "R" && l4down == "W")
            timeString += "R,";
        else if (l4up == "W" && l4down == "G")
            timeString += "G,";
        else
            timeString += "W,";

        // The final square (value 5) is appended without a comma, keeping five letters and four
        // commas in every result.
        if (l5up == "R" && l5down == "G")
            timeString += "B";
        else if (l5up == "R" && l5down == "W")
            timeString += "R";
        else if (l5up == "W" && l5down == "G")
            timeString += "G";
        else
            timeString += "W";

        // Returns a new string built on each call; the same clock time can give a different string
        // on the next call.
        return timeString;
    }
}
