/*
 * Holds a colour gradient as two parallel arrays, stop positions and colours, where positions[i]
 * belongs with colors[i]. interpolate overwrites this gradient's own arrays with a blend of two
 * source gradients, so this gradient must have at least as many slots as the sources.
 * withPositions resamples this gradient through colorAt, whose binary search needs positions
 * sorted in ascending order.
 */
package o;

import java.util.Arrays;

public class Gradient {
    private final float[] positions;
    private final int[] colors;

    public Gradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Returns the internal array itself, so a caller that writes to it changes this gradient, its
     * equality and its hash.
     */
    public float[] getPositions() {
        return positions;
    }

    public int[] getColors() {
        return colors;
    }

    public int size() {
        return colors.length;
    }

    /**
     * Writes the result into this gradient and returns nothing; step 0 or below copies from, and
     * step 1 or above copies to.
     */
    public void interpolate(Gradient from, Gradient to, float step) {
        if (from.equals(to)) {
            copyFrom(from);
            return;
        }
        if (step <= 0) {
            copyFrom(from);
            return;
        }
        if (step >= 1) {
            copyFrom(to);
            return;
        }

        if (from.colors.length != to.colors.length) {
            throw new IllegalArgumentException(
                    "Cannot interpolate between gradients. Lengths vary ("
                            + from.colors.length + " vs " + to.colors.length + ")");
        }

        // Each stop's position and colour come from helper calls on the matching stops of from and
        // to, together with step.
        for (int i = 0; i < from.colors.length; i++) {
            positions[i] = MediaControllerCompat$MediaControllerImplApi21.Instrument(from.positions[i], to.positions[i], step);
            colors[i] = MediaControllerCompat$Callback$MessageHandler.$values(step, from.colors[i], to.colors[i]);
        }

        // Pad any remaining slots with the last interpolated stop.
        for (int i = from.colors.length; i < positions.length; i++) {
            // For example, with 5 slots here and 3 in the sources, slots 3 and 4 repeat slot 2.
            positions[i] = positions[from.colors.length - 1];
            colors[i] = colors[from.colors.length - 1];
        }
    }

    /**
     * Builds each new colour with colorAt, and the array passed in becomes the new gradient's
     * positions array as it is.
     */
    public Gradient withPositions(float[] positions) {
        int[] colors = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            colors[i] = colorAt(positions[i]);
        }

        return new Gradient(positions, colors);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Gradient gradient = (Gradient) o;
        return Arrays.equals(positions, gradient.positions) && Arrays.equals(colors, gradient.colors);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(positions) + Arrays.hashCode(colors);
    }

    /**
     * Example with positions [0, 0.5, 1] and position 0.25: the search returns -2, so index is 1,
     * fraction is 0.5, and the colour is blended from colors[0] and colors[1]; -0.1 gives
     * colors[0], and 1.2 gives index 3, the last colour.
     */
    private int colorAt(float position) {
        int search = Arrays.binarySearch(positions, position);
        if (search >= 0) {
            return colors[search];
        }

        int index = -(search + 1);

        if (index == 0) {
            return colors[0];
        }

        // An insertion point past the last index clamps to the final colour.
        if (index >= colors.length) {
            return colors[colors.length - 1];
        }

        // fraction is how far the position lies between the two neighbouring stops, from 0 to 1.
        float fraction = (position - positions[index - 1]) / (positions[index] - positions[index - 1]);
        return MediaControllerCompat$Callback$MessageHandler.$values(fraction, colors[index - 1], colors[index]);
    }

    /**
     * Copies only as many slots as from has, so any extra slots in this gradient keep their old
     * values.
     */
    private void copyFrom(Gradient from) {
        for (int i = 0; i < from.colors.length; i++) {
            positions[i] = from.positions[i];
            colors[i] = from.colors[i];
        }
    }
}
