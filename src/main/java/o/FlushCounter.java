/*
 * Mutable holder pairing a count, starting at 0, with a FlushResult that starts as SUCCESS.
 */
package o;

import com.facebook.appevents.FlushResult;
import kotlin.jvm.internal.Intrinsics;

public final class FlushCounter {
	private int count;
	private FlushResult result = FlushResult.SUCCESS;

	public final int getCount() {
		return this.count;
	}

	public final void setCount(int i) {
		this.count = i;
	}

	public final void setResult(FlushResult flushResult) {
        // Null is rejected, so getResult never returns null.
        Intrinsics.checkNotNullParameter(flushResult, "<set-?>");
		this.result = flushResult;
	}

	public final FlushResult getResult() {
		return this.result;
	}
}
