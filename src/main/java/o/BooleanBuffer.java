/*
 * Stores booleans as 0/1 bytes written in order by add, then repeat returns a copy in which each
 * stored byte appears factor times.
 */
package o;

final class BooleanBuffer {
    private final byte[] data;
    private int position;

    BooleanBuffer(int size) {
        this.data = new byte[size];
        this.position = 0;
    }

    private void setBit(int index, boolean value) {
        this.data[index] = value ? (byte) 1 : 0;
    }

    /**
     * Writes value count times from position onward; going past the constructor's size throws
     * ArrayIndexOutOfBoundsException.
     */
    void add(boolean value, int count) {
        for (int i = 0; i < count; i++) {
            int index = this.position;
            this.position = index + 1;
            setBit(index, value);
        }
    }

    byte[] repeat(int factor) {
        int length = this.data.length * factor;
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            // Integer division maps each output index to its source; with factor 3, indices 0-2
            // copy data[0] and 3-5 copy data[1].
            result[i] = this.data[i / factor];
        }
        return result;
    }
}
