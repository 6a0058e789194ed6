/*
 * Picks a channel implementation from a requested capacity and an overflow policy.
 * createChannelWithDefaults fills omitted arguments from a bitmask, then delegates to
 * createChannel, which maps special capacity values to dedicated classes and everything else to
 * insetInsets.
 */
package o;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.jvm.functions.Function1;

public final class getDisplayCutout {
    public static WindowInsetsAnimationControllerCompat$Impl createChannelWithDefaults(int i, BufferOverflow bufferOverflow, Function1 callback, int mask) {
        // Each set bit replaces one argument with its default: bit 1 gives capacity 0, bit 2 gives
        // SUSPEND, bit 4 gives no callback; mask 3 turns any call into createChannel(0, SUSPEND,
        // callback).
        if ((mask & 1) != 0) {
            i = 0;
        }
        if ((mask & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((mask & 4) != 0) {
            callback = null;
        }
        return createChannel(i, bufferOverflow, callback);
    }

    public static final <E> WindowInsetsAnimationControllerCompat$Impl<E> createChannel(int i, BufferOverflow bufferOverflow, Function1<? super E, lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper> callback) {
        boolean z = false;
        // Capacity -2 uses a buffer of 1, except with SUSPEND, where the size comes from
        // WindowInsetsAnimationControllerCompat$Impl.valueOf.Instrument().
        if (i == -2) {
            int capacity = 1;
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                WindowInsetsAnimationControllerCompat$Impl.valueOf factory = WindowInsetsAnimationControllerCompat$Impl.a_;
                capacity = WindowInsetsAnimationControllerCompat$Impl.valueOf.Instrument();
            }
            return new insetInsets(capacity, bufferOverflow, callback);
        } else if (i != -1) {
            if (i != 0) {
                if (i != Integer.MAX_VALUE) {
                    // Capacity 1 with DROP_OLDEST reuses the same class as capacity -1; any other
                    // value, such as 8 with SUSPEND, becomes insetInsets(8, SUSPEND, callback).
                    return (i == 1 && bufferOverflow == BufferOverflow.DROP_OLDEST) ? new getInsets(callback) : new insetInsets(i, bufferOverflow, callback);
                }
                // Integer.MAX_VALUE gets its own implementation regardless of the overflow policy.
                return new getStableInsetTop(callback);
            } else if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new getSystemWindowInsetRight(callback);
            } else {
                return new insetInsets(1, bufferOverflow, callback);
            }
        } else {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                z = true;
            }
            if (z) {
                return new getInsets(callback);
            }
            // Capacity -1 accepts only SUSPEND; any other policy ends here.
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        }
    }
}
