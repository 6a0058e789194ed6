/*
 * Wraps a byte array and compares slices by content. Both equals and hashCode pass the same data,
 * offset and length to ByteRanges, so slices that are equal also hash alike.
 */
package shared;

public class ByteSlice {
	protected final byte[] data;
	
	public ByteSlice(byte[] data) {
		super();
		this.data = data;
	}
	
	public int size() {
		// With the base offset of 0 a 16-byte array gives size 16; subclasses may override offset
		// and length.
		return length() - offset();
	}
	
	protected int length() {
		return data.length;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof ByteSlice)) {
			return false;
		}
		ByteSlice other = (ByteSlice) obj;
		return ByteRanges.rangeEquals(data, offset(), length(), other.data, other.offset(), other.length());
	}
	
	@Override
	public final int hashCode() {
		return ByteRanges.rangeHashCode(data, offset(), length());
	}
	
	protected int offset() {
		return 0;
	}
}
