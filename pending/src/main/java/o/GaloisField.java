/*
 * Builds exponent and logarithm tables for arithmetic over a field of size elements, and provides
 * six preset instances. The constructor fills expTable by repeated doubling reduced with
 * primitive, then inverts it into logTable, so multiply and inverse become index arithmetic while
 * add is plain XOR. getZero and buildMonomial hand out addAction values tied to this field,
 * sharing one zero instance.
 */
package o;

public final class GaloisField {
    public static final GaloisField GF256;
    public static final GaloisField GF16;
    public static final GaloisField GF64;
    public static final GaloisField GF4096;
    public static final GaloisField GF1024;
    public static final GaloisField GF256Alt;
    private final int primitive;
    private final int size;
    private final int firstRoot;
    private final int[] expTable;
    private final int[] logTable;
    private final addAction zero;
    static {
        GF4096 = new GaloisField(0x1069, 1 << 12, 1);
        GF1024 = new GaloisField(0x409, 1 << 10, 1);
        GF64 = new GaloisField(0x00043, 1 << 6, 1);
        GF16 = new GaloisField(0x00013, 1 << 4, 1);
        GF256 = new GaloisField(0x11D, 1 << 8, 0);
        GF256Alt = new GaloisField(0x12D, 1 << 8, 1);
    }

    public GaloisField(int primitive, int size, int b) {
        this.primitive = primitive;
        this.size = size;
        this.firstRoot = b;
        this.expTable = new int[size];
        this.logTable = new int[size];
        {
            int x = 1;
            for(int i = 0; i < size; i++) {
                this.expTable[i] = x;
                x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
                // Once doubling reaches size, XOR with primitive folds the overflow back and the
                // mask keeps x below size; in GF16, 8 doubles to 16, 16^0x13 is 3, and 3&15 stays
                // 3.
                if(x >= size) {
                    x ^= primitive;
                    x &= size-1;
                }
            }
        }
        // Only exponents 0 to size-2 are recorded, the same range that multiply's modulo size-1
        // produces.
        for(int i = 0; i < size-1; i++) {
            this.logTable[this.expTable[i]] = i;
      }
      //  logTable[0] == 0 but this should never be used
        int[] _zero = { 0 };
        zero = new addAction(this, _zero);
        int[] _one = { 1 };
        new addAction(this, _one);
    }
    addAction getZero() {
        return zero;
    }

    /**
     * A zero coefficient returns the shared zero; otherwise the array has degree+1 slots, with the
     * coefficient in index 0 and zeros after it.
     */
    addAction buildMonomial(int degree, int coefficient) {
        if(degree < 0) {
            throw new IllegalArgumentException();
        }
        if(coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree+1];
        coefficients[0] = coefficient;
        return new addAction(this, coefficients);
    }
    static int add(int a, int b) {
        return a ^ b;
    }
    int exp(int a) {
        return this.expTable[a];
    }

    int log(int a) {
        if(a == 0) {
            throw new IllegalArgumentException();
        }
        return this.logTable[a];
    }

    int inverse(int a) {
        if(a == 0) {
            throw new ArithmeticException();
        }
        // Uses exponent size-1-log(a), so that adding log(a) gives size-1, which multiply's modulo
        // reduces to exponent 0.
        return this.expTable[this.size - this.logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if(a == 0 || b == 0) {
            return 0;
        }
        // Zero operands are handled above because they have no logarithm; in GF256, logs 200 and
        // 100 give 300 % 255 = 45.
        return this.expTable[(this.logTable[a] + this.logTable[b])%(this.size-1)];
    }

    public int firstRoot() {
        return this.firstRoot;
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive)+','+this.size+')';
    }

}
