/*
 * Checks the tick timing of ResourcesFlusher when it is stopped and then started again straight
 * away. A listener is added after each start, and ticks are counted in an AtomicInteger that both
 * the listener and the test read.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesFlusherTest {

    /** Stopped while its loop sleeps and started again at once: one loop ticks, so two ticks take two seconds. */
    @Test
    public void startedAgainRightAfterAStopTicksOnceASecond() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        ResourcesFlusher.start();
        ResourcesFlusher.addListener(ticks::incrementAndGet);
        try {
            awaitTicks(ticks, 1);
            ResourcesFlusher.stop();
            // The counter is reset after the stop so that only ticks from the restarted loop are
            // counted.
            ticks.set(0);
            long started = System.nanoTime();
            ResourcesFlusher.start();
            ResourcesFlusher.addListener(ticks::incrementAndGet);

            awaitTicks(ticks, 2);
            long elapsedMs = (System.nanoTime() - started) / 1_000_000;
            assertEquals(2, ticks.get());
            // Two ticks must take at least 2000 ms. Ticks arriving sooner would mean more than one
            // loop was ticking.
            assertTrue("two ticks after " + elapsedMs + " ms", elapsedMs >= 2000);
        } finally {
            ResourcesFlusher.stop();
        }
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds, idling the main looper each round so
     * posted ticks are delivered. On timeout it returns quietly and leaves the asserts to fail.
     */
    private static void awaitTicks(AtomicInteger ticks, int count) throws InterruptedException {
        for (int i = 0; i < 250 && ticks.get() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
