/*
 * Holds separate sample methods with no shared fields, so call order does not matter. Seven return
 * a new Date for the current time, one wraps a checked exception in a RuntimeException, four print
 * which way the clock seems to move, two static methods print Hello, and six run an empty ten-step
 * loop.
 */
package com.drarotra.plugin.ui.clock;

import java.util.Date;

public class TimeSamples {
    Date now() {
        // Each call creates a distinct Date holding the current time in milliseconds.
        return new Date();
    }

    Date currentDate() {
        return new Date();
    }

    Date newDate() {
        return new Date();
    }

    Date createDate() {
        return new Date();
    }

    void failWrapped() {
        try {
            // The thrown Exception is caught right away and rethrown unchecked, so this method
            // never returns normally and callers need not declare it.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        return new Date();
    }

    void printTimeDirection() {
        // The baseline reading; each branch compares its own later reading with this value.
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

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    Date currentTime() {
        return new Date();
    }

    /**
     * Like sayHello, it ignores args and only prints Hello.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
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

    Date getNow() {
        return new Date();
    }

    void compareTimestamps() {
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
        // Ten empty iterations, i from 0 to 9; nothing is computed or kept.
        for (int i = 0; i < 10; i++) {
        }
    }

    void loopTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void busyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void emptyLoop() {
        // Same empty ten-step loop as the methods above.
        for (int i = 0; i < 10; i++) {
        }
    }
}
