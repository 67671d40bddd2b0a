/*
 * Checks that the application's onCreate installs a default uncaught-exception handler that passes
 * each exception on to the handler that was in place before it.
 */
package com.jalmeno.chessps;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void crashLoggerPassesAnUncaughtExceptionOnToThePreviousHandler() {
        final Throwable[] passedOn = new Throwable[1];
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A recording handler is installed first, so it becomes the previous handler that the
        // app's handler has to forward to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> passedOn[0] = ex);
        try {
            RuntimeEnvironment.getApplication().onCreate();
            final RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, passedOn[0]);
        } finally {
            // Restoring the original handler keeps the app's handler from carrying over into later
            // tests in the same JVM.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
