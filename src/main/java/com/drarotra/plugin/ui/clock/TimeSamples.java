package com.drarotra.plugin.ui.clock;

import java.util.Date;

public class TimeSamples {
    /**
     * Every call builds a new Date holding the current time to the millisecond, so two calls can
     * return different values.
     */
    Date now() {
        Date date0 = new Date();
        return date0;
    }

    Date currentDate() {
        Date date1 = new Date();
        return date1;
    }

    Date newDate() {
        Date date2 = new Date();
        return date2;
    }

    Date createDate() {
        Date date4 = new Date();
        return date4;
    }

    /**
     * Always throws: the checked Exception becomes the cause of an unchecked RuntimeException, so
     * no throws clause is needed.
     */
    void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date today() {
        Date date6 = new Date();
        return date6;
    }

    /**
     * System.currentTimeMillis is a wall clock that can jump back when system time changes, and
     * two readings within one millisecond are equal.
     */
    void printTimeDirection() {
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

    /**
     * Same three-way check as printTimeDirection, with its own starting reading.
     */
    void checkTimeDirection() {
        long start8 = System.currentTimeMillis();

        // each branch takes a fresh reading and compares it with the first one
        if (System.currentTimeMillis() < start8) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start8) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The args array is never read; it only prints one line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    Date currentTime() {
        Date date11 = new Date();
        return date11;
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    void reportClock() {
        long start15 = System.currentTimeMillis();

        // each branch takes a fresh reading and compares it with the first one
        if (System.currentTimeMillis() < start15) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start15) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date getNow() {
        Date date16 = new Date();
        return date16;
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

    /**
     * Runs exactly ten empty passes, i from 0 to 9, with no effect.
     */
    void countToTen() {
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
        for (int i = 0; i < 10; i++) {
        }
    }
}
