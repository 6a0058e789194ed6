/*
 * Immutable record of a tag, a header length and a data length, compared and hashed by all three
 * fields; getTotalLength gives the whole span as header plus data.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ASN1Header {
    private final ASN1Tag tag;
    private final int headerLength;
    private final int dataLength;

    public ASN1Header(ASN1Tag tag, int headerLength, int dataLength) {
        this.tag = tag;
        this.headerLength = headerLength;
        this.dataLength = dataLength;
    }

    public final ASN1Tag getTag() {
        return this.tag;
    }

    public final int getHeaderLength() {
        return this.headerLength;
    }

    /**
     * Sum of both lengths, e.g. header 2 and data 10 give 12; the data length alone has no getter
     * and equals getTotalLength() minus getHeaderLength().
     */
    public final int getTotalLength() {
        return this.headerLength + this.dataLength;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ASN1Header)) {
            return false;
        }
        ASN1Header other = (ASN1Header) obj;
        if (!Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        if (this.headerLength != other.headerLength) {
            return false;
        }
        return this.dataLength == other.dataLength;
    }

    public int hashCode() {
        return (((this.tag.hashCode() * 31) + this.headerLength) * 31) + this.dataLength;
    }

    public String toString() {
        return "ASN1Header(tag=" + this.tag + ", headerLength=" + this.headerLength + ", dataLength=" + this.dataLength + ')';
    }
}
