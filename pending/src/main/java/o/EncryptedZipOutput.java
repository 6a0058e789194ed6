/*
 * Wraps the parent encrypting stream and supplies its encrypter: createStream builds a
 * ListViewCompat from the password, a key from computeKey and the boolean flag, writes that
 * object's InstrumentAction() bytes through writeHeader, then returns it. Every write overload
 * ends in the three-argument form, which passes straight to the parent.
 */
package o;

import java.io.IOException;

import net.lingala.zip4j.model.ZipParameters;

class EncryptedZipOutput extends EncryptingOutputStream {
    @Override
    protected ImageViewCompat$Api21Impl createEncrypter(ZipParameters zipParameters, char[] cArr, boolean z) throws IOException {
        return createStream(zipParameters, cArr, z);
    }

    public EncryptedZipOutput(EntryOutputStream javaVersionState, ZipParameters zipParameters, char[] cArr, boolean z) throws IOException {
        super(javaVersionState, zipParameters, cArr, z);
    }

    protected ListViewCompat createStream(ZipParameters zipParameters, char[] cArr, boolean z) throws IOException {
        long key = computeKey(zipParameters);
        ListViewCompat traceInfo = new ListViewCompat(cArr, key, z);
        writeHeader(traceInfo.InstrumentAction());
        return traceInfo;
    }

    @Override
    public void write(int i) throws IOException {
        // The cast to byte keeps only the low 8 bits, so 0x1FF is written as 0xFF.
        write(new byte[]{(byte) i});
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        super.write(bArr, i, i2);
    }

    private static long computeKey(ZipParameters zipParameters) {
        if (!zipParameters.NodeInfo()) {
            return zipParameters.ag$a();
        }
        // Only the low 16 bits of the Instrument result are kept, then moved into bits 16 to 31,
        // so 0x12345 becomes 0x2345 and then 0x23450000.
        return (ScrollerCompat.Instrument(zipParameters.HaptikSDK$a()) & 0xffffL) << 16;
    }
}
