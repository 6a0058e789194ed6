/*
 * Decrypts zip data in place with a byte-at-a-time key stream held in KeyState. During
 * construction it first checks the password against a 12-byte encryption header.
 */
package o;

import net.lingala.zip4j.exception.ZipException;

public class PasswordDecrypter implements Decrypter {
    private KeyState keyState = new KeyState();

    public PasswordDecrypter(char[] password, long flag2, long flag1, byte[] headerBytes, boolean flag3) throws ZipException {
        initialize(headerBytes, password, flag1, flag2, flag3);
    }

    @Override
    public int decrypt(byte[] data, int start, int stop) throws ZipException {
        // Only negative values are rejected; stop is a byte count, so bytes start through
        // start+stop-1 are processed.
        if (start < 0 || stop < 0) {
            throw new ZipException("one of the input parameters were null in standard decrypt data");
        }
        for (int i = start; i < start + stop; i++) {
            // Each byte is XORed with the current key byte and the plain result then advances the
            // key state, so bytes must be decrypted in order.
            byte b = (byte)((data[i] & 255 ^ this.keyState.keyByte()) & 255);
            this.keyState.update(b);
            data[i] = b;
        }
        return stop;
    }

    // Runs the 12 header bytes through the keys; the last one must match one of the check values.
    private void initialize(byte[] headerBytes, char[] password, long flag1, long flag2, boolean flag3) throws ZipException {
        if (password == null || password.length <= 0) {
            throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
        }
        this.keyState.init(password, flag3);
        byte headerByte = headerBytes[0];
        for (int i = 0; i < 12; i++) {
            if (i + 1 == 12) {
                byte check = (byte) (this.keyState.keyByte() ^ headerByte);
                // The check value is either the top byte of flag2 or the second-lowest byte of
                // flag1.
                if (check != ((byte) ((int) (flag2 >> 24))) && check != ((byte) ((int) (flag1 >> 8)))) {
                    throw new ZipException("Wrong password!", ZipException.Type.WRONG_PASSWORD);
                }
            }
            this.keyState.update((byte)(this.keyState.keyByte() ^ headerByte));
            if (i + 1 != 12) {
                headerByte = headerBytes[i + 1];
            }
        }
    }
}
