/*
 * Holds the name, salt bytes and iteration limit that CipherImpl reads. The no-argument form
 * leaves name and data null with a limit of 1000, and the four-argument form drops its second
 * string.
 */
package o;

public class DerivationParams {
    protected String name;
    protected byte[] data;
    protected int limit;

    public DerivationParams() {
        this.name = null;
        this.data = null;
        this.limit = 1000;
    }

    public DerivationParams(String name, String ignored, byte[] value, int limit) {
        this(name, value, limit);
    }

    public DerivationParams(String name, byte[] value, int limit) {
        this.name = name;
        this.data = value;
        this.limit = limit;
    }

    public int getLimit() {
        return this.limit;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getName() {
        return this.name;
    }
}
