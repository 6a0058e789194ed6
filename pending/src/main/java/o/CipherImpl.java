/*
 * Derives a byte string of a requested length from a password. The encoded password becomes the
 * key of a block function. Each output block is built by feeding the salt plus a block counter
 * through that function limit times and XORing every result together. Salt, iteration count and
 * function name come from the DerivationParams given at construction. A BlockFunction passed in is
 * used as is; otherwise generate makes one from the params name on its first call.
 */
package o;

public class CipherImpl {
    private DerivationParams compat;
    private BlockFunction engine;

    public CipherImpl(DerivationParams params) {
        this(params, null);
    }

    public CipherImpl(DerivationParams params, BlockFunction function) {
        this.compat = params;
        this.engine = function;
    }

    // A length of 0 produces exactly one block.
    public byte[] generate(char[] password, int maxLength, boolean charsetFlag) {
        // setKey must run first, since it creates the engine when none was given and the blockSize
        // call below needs that engine.
        setKey(PasswordEncoder.encode(password, charsetFlag));
        byte[] salt = compat.getData();
        int limit = compat.getLimit();
        if (maxLength == 0) {
            maxLength = engine.blockSize();
        }
        return keystream(engine, salt, limit, maxLength);
    }

    private void setKey(byte[] key) {
        if (engine == null) {
            engine = new AlgorithmFunction(compat.getName());
        }
        engine.init(key);
    }

    private byte[] keystream(BlockFunction function, byte[] value, int needed, int maxLength) {
        if (value == null) {
            value = new byte[0];
        }
        int blockSize = function.blockSize();
        int rounds = divideRoundUp(maxLength, blockSize);
        byte[] data = new byte[(blockSize * rounds)];
        int offset = 0;
        for (int blockIndex = 1; blockIndex <= rounds; blockIndex++) {
            fillBlock(data, offset, function, value, needed, blockIndex);
            offset += blockSize;
        }
        // Whole blocks are returned as is; for blockSize 20 and maxLength 32, rounds is 2 and 32
        // minus 20 is 12, below 20, so only the first 32 of the 40 bytes are copied out.
        if (maxLength - ((rounds - 1) * blockSize) >= blockSize) {
            return data;
        }
        byte[] output = new byte[maxLength];
        System.arraycopy(data, 0, output, 0, maxLength);
        return output;
    }

    private static int divideRoundUp(int dividend, int divisor) {
        return (dividend / divisor) + (dividend % divisor > 0 ? 1 : 0);
    }

    private void fillBlock(byte[] output, int offset, BlockFunction function, byte[] salt, int iterations, int blockIndex) {
        int flip = function.blockSize();
        byte[] digested = new byte[flip];
        byte[] merged = new byte[(salt.length + 4)];
        System.arraycopy(salt, 0, merged, 0, salt.length);
        writeInt(merged, salt.length, blockIndex);
        // Each pass feeds the previous output back into the function and XORs it into digested;
        // with zero iterations the block stays all zeros.
        for (int i = 0; i < iterations; i++) {
            merged = function.apply(merged);
            xor(digested, merged);
        }
        System.arraycopy(digested, 0, output, offset, flip);
    }

    private static void xor(byte[] target, byte[] value) {
        for (int i = 0; i < target.length; i++) {
            target[i] = (byte) (target[i] ^ value[i]);
        }
    }

    // Writes the value as four big-endian bytes.
    protected void writeInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value / 16777216);
        target[offset + 1] = (byte) (value / 65536);
        target[offset + 2] = (byte) (value / 256);
        target[offset + 3] = (byte) value;
    }
}
