/*
 * A test helper that polls a condition every 20 ms and runs the pending main-looper tasks after
 * each sleep, so posted work and task callbacks can finish.
 */
package com.jalmeno.chessps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

// Runs the main looper until the background work of a screen has brought it to the state the test waits for
final class BackgroundWork {

    static void idleUntil(final BooleanSupplier done) throws InterruptedException {
        final long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // If the condition is still false 20 s after the start, the test fails. A condition
            // that is already true returns at once without idling.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
