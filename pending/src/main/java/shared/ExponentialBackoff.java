/*
 * Reconnects an MQTT client after a disconnect that the user did not start. The wait starts at one
 * second, doubles with each attempt up to a two-minute cap, and gets random jitter added on top.
 */
package shared;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

public class ExponentialBackoff implements DisconnectListener {
    private long initialDelay;
    private long maxDelay;

    {
        initialDelay = TimeUnit.SECONDS.toNanos(1L);
        maxDelay = TimeUnit.SECONDS.toNanos(120L);
    }

    @Override
    public void onDisconnected(DisconnectContext context) {
        // User-started disconnects get no reconnect, so an explicit disconnect is never undone
        // here.
        if (context.getSource() != MqttDisconnectSource.USER) {
            Reconnector reconnector = context.getReconnector();
            // The delay is initialDelay times 2^attempts, capped at maxDelay. For example, attempt
            // 3 gives 8 s, while attempt 7 would give 128 s and is capped to 120 s. With an 8 s
            // base, the jitter term falls within about ±2 s.
            long min = (long) Math.min(((double) this.initialDelay) * Math.pow(2.0d, (double) reconnector.getAttempts()), (double) this.maxDelay);
            // random jitter of up to a quarter of the delay, in either direction
            reconnector.reconnect(true).delay(min + ((long) (((((double) min) / 4.0d) / 2.147483647E9d) * ((double) ThreadLocalRandom.current().nextInt()))), TimeUnit.NANOSECONDS);
        }
    }
}
