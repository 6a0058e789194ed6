/*
 * Growable float buffer that starts from existing data and appends floats one at a time. size
 * counts the filled slots and the array may be longer. ensureCapacity swaps in a larger copy when
 * needed, and add relies on it before writing at index size. toArray returns only the filled part.
 */
package o;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class FloatBufferBuilder extends PrimitiveBufferBuilder<float[]> {
	private float[] buffer;
	private int size;

	@Override
	public Object result() {
		return toArray();
	}

	public FloatBufferBuilder(float[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
		this.buffer = bufferWithData;
		// The given data counts as already filled, so later adds go after it.
		this.size = bufferWithData.length;
		// Makes the array hold at least 10 slots even when the data is shorter.
		ensureCapacity(10);
	}

	@Override
	public int getSize() {
		return this.size;
	}

	@Override
	public void ensureCapacity(int requiredCapacity) {
		float[] current = this.buffer;
		if (current.length < requiredCapacity) {
			// The new length comes from RangeUtils.coerceAtLeast on the required capacity and
			// twice the current length; existing entries are kept in the copy.
			float[] copy = Arrays.copyOf(current, RangeUtils.coerceAtLeast(requiredCapacity, current.length * 2));
			Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
			this.buffer = copy;
		}
	}

	public final void add(float f) {
		// Capacity is secured through the base class's default-argument helper before writing,
		// because the write below indexes at size.
		PrimitiveBufferBuilder.ensureCapacity$default((PrimitiveBufferBuilder) this, 0, 1, (Object) null);
		float[] current = this.buffer;
		int position = getSize();
		this.size = position + 1;
		current[position] = f;
	}

	public float[] toArray() {
		// Trims to size, so unused slots from growth are not returned.
		float[] copy = Arrays.copyOf(this.buffer, getSize());
		Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
		return copy;
	}
}
