/*
 * Groups independent sample methods with no shared state, so they can be called in any order. Five
 * return a new Date for the current time, six throw a checked exception and rethrow it wrapped in
 * a RuntimeException, three print which way the clock seems to move, and five run an empty
 * ten-step loop.
 */
package com.drarotra.plugin.ui.clock;

import java.util.Date;

public class DateSamples {
    /**
     * Each call builds a new Date set to the current time in milliseconds, so two calls never
     * share an object.
     */
    Date now() {
        return new Date();
    }

    void failWrapped() {
        try {
            // The checked Exception is caught at once and wrapped, so callers need no throws
            // clause but never get a normal return; the cause carries the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDate() {
        return new Date();
    }

    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores args and prints Hello; being static, it needs no instance.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void printTimeDirection() {
        // The first reading is the baseline that every later reading in the branches is compared
        // against.
        long start = System.currentTimeMillis();

        // each branch takes a fresh reading and compares it with the first one
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newDate() {
        return new Date();
    }

    Date createDate() {
        return new Date();
    }

    /**
     * Like the other wrapping methods, this always ends by throwing the RuntimeException.
     */
    void failUnchecked() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        return new Date();
    }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeDirection() {
        long start = System.currentTimeMillis();
        // each branch takes a fresh reading and compares it with the first one
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportClock() {
        long start = System.currentTimeMillis();
        // each branch takes a fresh reading and compares it with the first one
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void countToTen() {
        // Runs ten empty iterations, i from 0 to 9, with no effect and no result.
        for (int i = 0; i < 10; ++i) {
        }
    }

    void loopTenTimes() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void spin() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    void busyLoop() {
        // Same ten empty iterations as the loops above.
        for (int i = 0; i < 10; ++i) {
        }
    }
}
