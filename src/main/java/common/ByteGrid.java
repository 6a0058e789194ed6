/*
 * A fixed-size grid of bytes stored row by row as bits[y][x], with get and set by (x, y), fill,
 * and a text dump.
 */
package common;

import java.util.Arrays;

public final class ByteGrid {
    private final byte[][] bits;
    private final int width;
    private final int height;

    public ByteGrid(int width, int height) {
        // Height is the outer dimension, so callers pass (x, y) but the array is indexed [y][x].
        // Coordinates outside the grid throw ArrayIndexOutOfBoundsException.
        bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public byte get(int x, int y) {
        return bits[y][x];
    }

    /**
     * Returns the live internal array, so writes through it change the grid.
     */
    public byte[][] bits() {
        return bits;
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, so 256 is stored as 0 and 255 is stored as -1.
        bits[y][x] = (byte) value;
    }

    public void set(int x, int y, boolean z) {
        bits[y][x] = (byte) (z ? 1 : 0);
    }

    public void fill(byte value) {
        for (byte[] row : bits) {
            Arrays.fill(row, value);
        }
    }

    @Override
    public String toString() {
        // Reserves two characters per cell plus 2. The per-row newlines are not counted, and the
        // builder grows as needed.
        StringBuilder sb = new StringBuilder((width * 2 * height) + 2);
        for (int i = 0; i < height; i++) {
            byte[] row = bits[i];
            for (int j = 0; j < width; j++) {
                byte b = row[j];
                // Each cell prints two characters: " 0" for 0, " 1" for 1, and two spaces for any
                // other value. For example, the row {0, 1, 2} prints " 0 1  " followed by a
                // newline.
                if (b != 0) {
                    if (b != 1) {
                        sb.append("  ");
                    } else {
                        sb.append(" 1");
                    }
                } else {
                    sb.append(" 0");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
