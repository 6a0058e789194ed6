/*
 * An immutable record of a timestamp, dimensions, two flags, two ratios and a count. Nested value
 * classes group the width and height and the two booleans. Every field is final and is set only by
 * the constructor, which does no null or range checks.
 */
package o;

public class Snapshot {

    public static class Dimensions {
        public final int width;
        public final int height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class Flags {
        public final boolean first;
        public final boolean second;

        public Flags(boolean first, boolean second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     Timestamp of this snapshot
     */
    public final long timestamp;

    public final Snapshot.Dimensions dimensions;

    public final Snapshot.Flags flags;

    public final double ratioX;

    public final double ratioY;

    public final int count;

    public Snapshot(final long timestamp, final Dimensions dimension, final Flags flags,
                    final double ratioX, final double ratioY, int count) {
        this.timestamp = timestamp;
        this.dimensions = dimension;
        this.flags  = flags;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.count  = count;
    }

    /**
     Returns whether this snapshot's timestamp is before the given one.

     @param date The time to compare with.
     **/

    public boolean isBefore(long date) {
        // The comparison is strict: a timestamp of 100 gives false for isBefore(100) and true for
        // isBefore(101).
        return this.timestamp < date;
    }
}
