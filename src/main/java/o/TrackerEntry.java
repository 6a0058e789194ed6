package o;

import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.Log;

/**
 * The value a tracker view was given in its layout (attribute 0 of its attribute set); tracking
 * records when that value was first drawn.
 */
public final class TrackerEntry {
    private String value;
    private long trackedAt = -1L;

    /** Reads the value and recycles the attributes. */
    public void init(TypedArray array) {
        if (array == null) {
            return;
        }
        try {
            if (array.length() > 0) {
                value = array.getString(0);
            }
        } finally {
            array.recycle();
        }
    }

    public String readValue() {
        return value;
    }

    public long getTrackedAt() {
        return trackedAt;
    }

    public void track() {
        trackedAt = SystemClock.elapsedRealtime();
        Log.d("TrackerEntry", value + " drawn at " + trackedAt + "ms");
    }
}
