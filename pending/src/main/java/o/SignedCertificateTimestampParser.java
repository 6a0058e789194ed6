/*
 * Extracts the signed certificate timestamps stored in an X.509 certificate extension. parse
 * fetches the raw extension value, skips its first two bytes and hands the rest to parseScts.
 * parseScts reads an outer length, then reads length-prefixed entries and decodes each with
 * SctDecoder while more than two bytes remain. The decoded timestamps are returned as a list.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SignedCertificateTimestampParser
{
    // Reads the signed certificate timestamp list extension of the certificate.
    public static final List<SignedCertificateTimestamp> parse(final X509Certificate x509Certificate) throws IOException {
        Intrinsics.checkNotNullParameter(x509Certificate, "<this>");
        final byte[] extensionValue = x509Certificate.getExtensionValue("1.3.6.1.4.1.11129.2.4.2");
        // getExtensionValue returns null when the certificate lacks this extension, so that case
        // fails at this check.
        Intrinsics.checkNotNullExpressionValue(extensionValue, "bytes");
        return parseScts(ByteArrays.copyOfRange(extensionValue, 2, null, 2));
    }
    
    private static final List<SignedCertificateTimestamp> parseScts(final byte[] array) throws IOException {
        final ArrayList list = new ArrayList();
        final InputStream inputStream = new ByteArrayInputStream(array);
        final InputStream inputStream2 = inputStream;
        // The outer list length is read and discarded. The loop below is driven by the bytes left
        // in the stream instead.
        ListMenuItemView.readLength(inputStream2);
        while (inputStream.available() > 2) {
            final byte[] entry = ListMenuItemView.readLengthPrefixed(inputStream2);
            final SctDecoder instance = SctDecoder.INSTANCE;
            list.add(SctDecoder.decode(new ByteArrayInputStream(entry)));
        }
        return CollectionsKt.toList((Iterable) list);
    }
}
