/*
 * Gives each thread one lazily created setFirstHorizontalBias instance that is held through a
 * SoftReference. If the instance is missing or has been cleared, getBuffer() makes a new one and
 * stores it for that thread.
 */
package o;

import java.lang.ref.SoftReference;

public class ReusableBufferHolder {
    private static final setHorizontalGap bufferTracker;
    protected static final ThreadLocal<SoftReference<setFirstHorizontalBias>> bufferRef;

    public static setFirstHorizontalBias getBuffer() {
        SoftReference<setFirstHorizontalBias> curr = bufferRef.get();
        setFirstHorizontalBias buffers = curr == null ? null : curr.get();
        if (buffers == null) {
            buffers = new setFirstHorizontalBias();
            setHorizontalGap tracker = bufferTracker;
            // When tracking is on, the tracker builds the reference, so the buffer can be tracked;
            // when it is off, a plain SoftReference is used.
            bufferRef.set(tracker != null ? tracker.valueOf(buffers) : new SoftReference<>(buffers));
        }
        return buffers;
    }

    static {
        // Tracking is turned on only when this system property equals exactly "true" at the time
        // the class is loaded.
        bufferTracker = "true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers")) ? setHorizontalGap.$values() : null;
        bufferRef = new ThreadLocal<>();
    }
}
