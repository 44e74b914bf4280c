/*
 * Checks the clock samples from a caller's side. Both entry points must print exactly one greeting
 * line each, the date call must return a new Date from inside the call's time window, and the
 * failing call must throw a RuntimeException whose cause is a plain Exception.
 */
package com.drarotra.plugin.ui.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.junit.Test;

/** The public call of the clock samples and their date and failure calls, as a caller sees them. */
public class ClockSamplesTest {
    @Test
    public void sayHelloPrintsOneLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Redirecting System.out into a buffer captures the greetings; the finally restores the
        // real stream even if a call throws, so later output is not lost.
        System.setOut(new PrintStream(buf, true));
        try {
            DateSamples.sayHello(new String[0]);
            // A null argument array must be accepted as well as an empty one.
            TimeSamples.sayHello(null);
        } finally {
            System.setOut(out);
        }
        assertEquals("Hello" + System.lineSeparator() + "Hello" + System.lineSeparator(), buf.toString());
    }

    @Test
    public void dateCallGivesTheMomentOfTheCall() {
        long before = System.currentTimeMillis();
        DateSamples samples = new DateSamples();
        Date first = samples.now();
        Date second = samples.now();
        long after = System.currentTimeMillis();
        // assertNotSame requires two distinct Date objects, so a cached instance would fail.
        assertNotSame(first, second);
        assertTrue(first.getTime() >= before && second.getTime() <= after);
        assertFalse(second.before(first));
    }

    @Test
    public void failureComesWrapped() {
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TimeSamples().failWrapped());
        // Comparing classes with equals requires exactly Exception; a subclass as the cause would
        // fail.
        assertEquals(Exception.class, e.getCause().getClass());
        assertEquals("Failed", e.getCause().getMessage());
    }
}
